/*
 * Carries the single product ID sent with a product deletion request.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class DeleteProductParams extends BaseHairuoParams {

    /**
     * 商品ID
     */
    public String spuId;
}
