/*
 * Response body for updating auto-refund rules; its data carries no fields, so isEmpty only checks
 * whether data arrived.
 */
package com.baidu.merchantshop.autorefund.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

public class UpdateAutoRefundRulesResponseBean extends BaseHairuoBean {

    public Data data;

    public static class Data implements INonProguard {

    }

    public boolean isEmpty() {
        return data == null;
    }
}
