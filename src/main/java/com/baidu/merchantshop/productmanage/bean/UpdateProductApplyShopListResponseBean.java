/*
 * Response summarising an applicable-shop update with total and failed counts plus one reason for
 * each failed sub-shop; isEmpty only checks whether data exists.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class UpdateProductApplyShopListResponseBean extends BaseHairuoBean {

    public static class Data implements INonProguard {
        public long totalNum;
        public long failNum;
        public List<FailShop> failShopList;
    }

    public static class FailShop implements INonProguard {
        public String reason;
        public long subShopId;
    }

    public Data data;

    public boolean isEmpty() {
        return data == null;
    }

}
