/*
 * Response holding a shop's auto-refund settings (shop id, switch flags and rule text) under data;
 * isEmpty reports a missing data object.
 */
package com.baidu.merchantshop.autorefund.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

public class SelectAutoRefundRulesResponseBean extends BaseHairuoBean {

    public Data data;

    public static class Data implements INonProguard {
        public long shopId;//店铺id
        public int customRefundFlag;//自动退款开关
        public String customRefundRule;//文字标签列表
        public int fastRefundFlag;//一元自动退款开关
    }

    public boolean isEmpty() {
        return data == null;
    }
}
