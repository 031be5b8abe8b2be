/*
 * Response holding shops grouped by province: data is an array of provinces, and each province
 * lists its shops. Both the province and the shop level add boolean flags that start as false, and
 * isEmpty tells whether any province came back.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class GetApplyProductShopListResponseBean extends BaseHairuoBean {

    public static class ApplyShopInfo implements INonProguard {
        public long shopId;
        public String shopName;
        public int isOptional;
        public String branchShopName;

        /**
         * These three flags default to false and nothing in this class changes them.
         */
        public boolean isAll = false;
        public boolean isSelected = false;
        public boolean isShopApplyFail = false;
    }

    public Data[] data;

    public static class Data implements INonProguard {
        public long provinceId;
        public String provinceName;
        public List<ApplyShopInfo> shops;

        public boolean isSelected = false;
        public boolean isShopSelected = false;
        public boolean isShopApplyFail = false;
    }

    /**
     * True when data is null or holds no provinces; a province whose shops list is null or empty
     * still makes the response non-empty.
     */
    public boolean isEmpty() {
        return data == null || data.length == 0;
    }
}
