/*
 * Carries a product ID and an integer operation code for changing that product's online status.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class ModOnlineStatusParams extends BaseHairuoParams {

    /**
     * 商品ID
     */
    public String spuId;

    /**
     * 操作类型
     */
    public int opType;

}
