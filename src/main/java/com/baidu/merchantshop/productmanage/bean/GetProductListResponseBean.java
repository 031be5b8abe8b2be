/*
 * Response for one product list page: data wraps the returned product list together with a total
 * reported by the server. Each Product carries its state, shelf status, price, stock, categories,
 * audit rejection reasons, auto-reform records, applicable shops and service labels. getTotalNum
 * counts the products actually returned rather than reading data.totalNum. AuditReason joins its
 * PartReasonVo entries into display text in two formats, and getStateName maps the numeric
 * spuState to a Chinese label.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

/**
 * 商品列表响应Bean
 */
public class GetProductListResponseBean extends BaseHairuoBean {

    public Data data;

    /**
     * Returns the size of data.list, so a page of 20 products gives 20 even if data.totalNum
     * reports 135; it returns 0 whenever isEmpty is true.
     */
    public int getTotalNum() {
        return isEmpty() ? 0 : data.list.size();
    }

    /**
     * True for a missing data object, a missing list or an empty list, so when it is false
     * data.list can be read without null checks.
     */
    public boolean isEmpty() {
        return data == null || data.list == null || data.list.size() == 0;
    }

    public static class Data implements INonProguard {
        public List<Product> list;
        /**
         * Total reported by the server, kept apart from the number of items in list.
         */
        public int totalNum;
    }

    public static class Product implements INonProguard {
        public String spuId;                       // 商品ID

        public String name;                        // 商品名字

        public int scene;                          // 适用场景

        public String thumbnail;                   // 商品图片

        public int spuState;                       // 商品状态 -1 未知 1 已上架 2 已下架 3 待发布 4 审核拒绝 5 审核中 6 审核通过 7 商品真草稿 10 售磬

        public int onShelf;                        // 是否在架 1 在架 0 未在架

        public Category[] category;                // 分类信息

        public double price;                       // 展位销售价格

        public long restStock;                     // 可售库存

        public String updateTime;                  // 更新时间

        public int sendExchangeCode;               // 是否需要送兑换码 0 不需要 1 需要

        public int type;                           // 商品类型

        public int isRepeatAudit;                  // 是否允许重复提交审核 1:是、0:否

        public long shopId;

        public int rejectNeedOperate;

        public AuditReason auditReason;

        public int autoReformStatus;

        public boolean isOnlineByAutoReform;

        public int productAutoReformStatus;

        public List<AutoInformInfo> autoInformInfos;

        public long realSale;

        public ApplyShopInfo[] applyShopList;

        public ServiceLabels[] serviceLabels;

        /**
         * Maps state codes 1 to 7 and 10 to Chinese labels; any other code, including -1, falls
         * back to the label for unknown.
         */
        public String getStateName() {
            switch (this.spuState) {
                case 1:
                    return "已上架";
                case 2:
                    return "已下架";
                case 3:
                    return "待发布";
                case 4:
                    return "审核拒绝";
                case 5:
                    return "审核中";
                case 6:
                    return "审核通过";
                case 10:
                    return "售磬";
                case 7:
                    return "商品真草稿";
            }
            return "未知";
        }
    }

    public static class ServiceLabels implements INonProguard {
        public long id;
        public String name;
    }

    public static class Category implements INonProguard {
        public long id;

        public String name;

        public int level;
    }

    /**
     * This class is not static, so every instance belongs to an enclosing
     * GetProductListResponseBean instance.
     */
    public class AuditReason implements INonProguard {
        private List<PartReasonVo> partReasonVoList;

        public List<PartReasonVo> getPartReasonVoList() {
            return partReasonVoList;
        }

        /**
         * Appends every partReason in list order with no separator; it returns null, not an empty
         * string, when the list is null or empty.
         */
        public String getReasonsStr() {
            if (partReasonVoList == null || partReasonVoList.size() <= 0) {
                return null;
            }

            StringBuilder result = new StringBuilder();
            for (PartReasonVo partReasonVo : partReasonVoList) {
                result.append(partReasonVo.getPartReason());
            }
            return result.toString();
        }

        /**
         * Numbers the reasons and puts one per line, so two reasons A and B give "1、A", a newline,
         * then "2、B"; it returns null on a null or empty list.
         */
        public String getReasonsStr2() {
            if (partReasonVoList == null || partReasonVoList.size() <= 0) {
                return null;
            }

            StringBuilder result = new StringBuilder();
            for (int i = 0; i < partReasonVoList.size(); i++) {
                result.append(i + 1)
                        .append("、")
                        .append(partReasonVoList.get(i).getPartReason());
                // No separator follows the last entry, so the text never ends with a newline.
                if (i != partReasonVoList.size() - 1) {
                    result.append('\n');
                }
            }
            return result.toString();
        }

        public void setPartReasonVoList(List<PartReasonVo> partReasonVoList) {
            this.partReasonVoList = partReasonVoList;
        }
    }

    /**
     * Also not static; holds the flag, name, reason and sort value of one rejected part, and
     * neither joining method above sorts by sortValue.
     */
    public class PartReasonVo implements INonProguard {
        private String partFlag;
        private String partName;
        private String partReason;
        private int sortValue;

        public String getPartFlag() {
            return partFlag;
        }

        public String getPartName() {
            return partName;
        }

        public String getPartReason() {
            return partReason;
        }

        public int getSortValue() {
            return sortValue;
        }

        public void setPartFlag(String partFlag) {
            this.partFlag = partFlag;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public void setPartReason(String partReason) {
            this.partReason = partReason;
        }

        public void setSortValue(int sortValue) {
            this.sortValue = sortValue;
        }
    }

    /**
     * Distinct from GetApplyProductShopListResponseBean.ApplyShopInfo, which calls its field
     * shopName and adds selection flags; this one has only an ID, a name and isOptional.
     */
    public static class ApplyShopInfo implements INonProguard {
        public long shopId;
        public String name;
        public int isOptional;
    }

    /**
     * Describes one reformed field as text and image lists from before and after the change, plus
     * a record status code.
     */
    public static class AutoInformInfo implements INonProguard {
        public String fieldName;
        public String fieldEnName;
        public String type;
        public List<String> beforeReformImage;
        public String beforeReformText;
        public List<String> afterReformImage;
        public String afterReformText;
        public int autoReformRecordStatus;
    }

}
