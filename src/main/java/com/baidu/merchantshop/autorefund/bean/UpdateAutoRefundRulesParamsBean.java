/*
 * Request fields for updating auto-refund settings: the master switch, the one-yuan refund switch
 * and the custom rule list.
 */
package com.baidu.merchantshop.autorefund.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class UpdateAutoRefundRulesParamsBean extends BaseHairuoParams {
    public int openFlag;//开启自动退款的总开关，1：开启，0：关闭
    public int autoRefundType;//1：一元自动退款，0：关闭一元自动退款
    public String autoRefundRules;//自定义退款规则列表
}
