/*
 * Serializable SKU package with its own display ID, name and package ID, two SKU arrays named
 * skuList and skus, and package-level specifications.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;

public class Package implements Serializable, INonProguard {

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

    public Sku[] skuList;

    public Sku[] skus;

    public Spec[] specifications;

}
