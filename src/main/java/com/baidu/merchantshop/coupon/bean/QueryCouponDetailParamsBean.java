/*
 * Request parameters for querying a coupon's detail, carrying the coupon code.
 */
package com.baidu.merchantshop.coupon.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class QueryCouponDetailParamsBean extends BaseHairuoParams {
    public String code;
}
