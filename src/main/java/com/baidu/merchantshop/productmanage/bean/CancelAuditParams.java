/*
 * Carries the single product ID sent with an audit-cancellation request.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class CancelAuditParams extends BaseHairuoParams {

    /**
     * 商品ID
     */
    public String spuId;
}
