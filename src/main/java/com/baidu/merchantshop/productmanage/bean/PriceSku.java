/*
 * Serializable SKU entry pairing a SKU ID and its specifications with a sale price held as a
 * double.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;

public class PriceSku implements Serializable, INonProguard {

    /**
     * SKU的id
     */
    public long skuId;

    /**
     * 自定义多描述字段
     */
    public Spec[] specifications;

    /**
     * 商品销售价
     */
    public double salePrice;
}
