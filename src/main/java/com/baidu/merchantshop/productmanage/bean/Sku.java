/*
 * Serializable SKU holding its actual, sellable and locked stock, its sales count and its
 * specifications; every count is a long, and no relation between the stock figures is enforced
 * here.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;

public class Sku implements Serializable, INonProguard {

    public long skuId;

    /**
     * 实际库存
     */
    public long stock;

    /**
     * 可销售库存
     */
    public long restStock;

    /**
     * 已锁定库存
     */
    public long lockedStock;

    /**
     * 销量
     */
    public long sales;

    /**
     * 规格信息
     */
    public Spec[] specifications;

}
