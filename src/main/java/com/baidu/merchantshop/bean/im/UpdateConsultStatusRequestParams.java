/*
 * Request params that inherit the merchant appId, subAppId and shopId filled in by the
 * BaseHairuoParams constructor. They replace the default item with a subclass that carries the
 * consult status update fields.
 */
package com.baidu.merchantshop.bean.im;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class UpdateConsultStatusRequestParams extends BaseHairuoParams {

    /**
     * The shopId argument goes only into the item; the inherited top-level shopId keeps the
     * merchant's value.
     */
    public UpdateConsultStatusRequestParams(long shopId,
                                            String serviceId,
                                            long optId,
                                            int serviceStatus,
                                            int operateType,
                                            int terminalType) {

        // Runs after the inherited constructor, so the item built there is discarded. The new item
        // still keeps the base Item defaults for osType, appType, app version and version code,
        // and its ids list stays null.
        item = new Item(shopId, serviceId, optId, serviceStatus, operateType, terminalType);
    }

    /**
     * Its fields are private with getters and setters, unlike the public fields of the base Item.
     */
    public static class Item extends BaseHairuoParams.Item {
        private long shopId;
        private String serviceId;
        private long optId;
        private int serviceStatus;
        /**
         * The only constructor always overwrites this initial 0 with its argument.
         */
        private int operateType = 0;
        private int terminalType;

        public Item(long shopId, String serviceId, long optId, int serviceStatus, int operateType, int terminalType) {
            this.shopId = shopId;
            this.serviceId = serviceId;
            this.optId = optId;
            this.serviceStatus = serviceStatus;
            this.operateType = operateType;
            this.terminalType = terminalType;
        }

        public int getOperateType() {
            return operateType;
        }

        public long getOptId() {
            return optId;
        }

        public String getServiceId() {
            return serviceId;
        }

        public int getServiceStatus() {
            return serviceStatus;
        }

        public long getShopId() {
            return shopId;
        }

        public int getTerminalType() {
            return terminalType;
        }

        public void setOperateType(int operateType) {
            this.operateType = operateType;
        }

        public void setOptId(long optId) {
            this.optId = optId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceStatus(int serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public void setTerminalType(int terminalType) {
            this.terminalType = terminalType;
        }
    }
}
