package com.baidu.merchantshop.message.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoParams;

/**
 * The shop ids of BaseHairuoParams, for the message requests that send an item of their own (a
 * subclass of BaseHairuoParams can't, since its item would be a second JSON field of that name).
 */
public class MessageBoxParams implements INonProguard {
    /**
     * Sent with every message box request; no subclass here changes it.
     */
    public int scene = 2;
    public long appId;
    public long subAppId;
    public long shopId;

    public MessageBoxParams() {
        // Built only to copy the current shop's ids, so each request carries the shop current when
        // it was built.
        BaseHairuoParams current = new BaseHairuoParams();
        appId = current.appId;
        subAppId = current.subAppId;
        shopId = current.shopId;
    }
}
