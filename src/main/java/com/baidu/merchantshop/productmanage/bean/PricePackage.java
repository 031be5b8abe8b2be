/*
 * Price-side counterpart of Package, holding PriceSku arrays in skuList and skus but no
 * specifications.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;

public class PricePackage implements Serializable, INonProguard {

    /**
     * SKU套餐友好id
     */
    public long id;

    /**
     * 套餐内展示名
     */
    public String name;

    /**
     * SKU套餐的id
     */
    public long skuPackageId;

    public PriceSku[] skuList;

    public PriceSku[] skus;

}
