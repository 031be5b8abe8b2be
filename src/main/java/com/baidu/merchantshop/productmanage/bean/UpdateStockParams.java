/*
 * Request parameters sending a product's edited stock, for single SKUs and for SKU packages, as
 * Sku and Package lists.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

import java.util.List;

public class UpdateStockParams extends BaseHairuoParams {

    /**
     * 商品ID
     */
    public String spuId;

    /**
     * 单品
     */
    public List<Sku> skuList;

    /**
     * sku套餐
     */
    public List<Package> productSkuPackages;

}
