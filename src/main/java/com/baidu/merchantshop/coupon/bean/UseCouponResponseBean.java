/*
 * Response for coupon redemption; each getter reads through the nullable data object, returning an
 * empty string or 0 when data is absent so callers need no null check on the wrapper.
 */
package com.baidu.merchantshop.coupon.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

/**
 * 核销电子券接口响应数据
 */
public class UseCouponResponseBean extends BaseHairuoBean {

    public Data data;

    public static class Data implements INonProguard {
        public String code;

        /**
         * 电子券码状态 1:未使用 2：退款中 3:已使用 4:已退款
         */
        public int status;
        public String useTime;
        public String statusText;
        public String orderId;
    }

    public String getUseTime() {
        return data != null ? data.useTime : "";
    }

    public String getCode() {
        return data != null ? data.code : "";
    }

    /**
     * 电子券码状态  1:未使用 2：退款中 3:已使用 4:已退款
     */
    public int getStatus() {
        // When data is null this returns 0, which lies outside the listed status codes.
        return data != null ? data.status : 0;
    }
}
