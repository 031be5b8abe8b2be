/*
 * Builds the request for the first page of shop notices. The shop identity comes from the merchant
 * whose key equals the current merchant type name.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class ShopNoticeListParamsBean extends BaseHairuoParams {

    public ShopNoticeListParamsBean() {
        Item item = new Item();

        MerchantItem merchantItem;
        String merchantType = MerchantNewDataManager.getInstance().getMerchantTypeName();
        // The type name serves as the lookup key; if no merchant matches, appId, subAppId and
        // shopId stay 0.
        merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(merchantType);
        if (merchantItem != null) {
            item.appId = merchantItem.appId;
            item.subAppId = merchantItem.subAppId;
            item.shopId = merchantItem.getShopId();
        }

        // Fixed to status 1, page 1 and five notices per page, so only one short page is
        // requested.
        item.status = 1;
        item.pageNum = 1;
        item.pageSize = 5;
        // Stores the filled Item in the inherited item field.
        this.item = item;
    }

    public static class Item extends BaseHairuoParams.Item {

        /**
         * 来源
         */
        public int source = 3;

        /**
         * 是否置顶
         */
        public int noticeTop = 0;

        /**
         * 推送状态
         */
        public int status;

        /**
         * 页码
         */
        public int pageNum;

        /**
         * 每页条数
         */
        public int pageSize;

        public long appId;
        public long subAppId;
        public long shopId;
    }
}
