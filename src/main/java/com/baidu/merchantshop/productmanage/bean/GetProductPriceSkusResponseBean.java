/*
 * Response holding a product's priced SKUs and SKU packages.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class GetProductPriceSkusResponseBean extends BaseHairuoBean {

    public static class Data implements INonProguard {
        public List<PriceSku> skus;
        public List<PricePackage> packages;
    }

    public Data data;

    /**
     * Empty when data is null, when both lists are null, or when skus is empty and packages is
     * null or empty; a null skus with non-null packages counts as non-empty even if packages has
     * no entries.
     */
    public boolean isEmpty() {
        if (data == null) {
            return true;
        }
        if (data.skus == null && data.packages == null) {
            return true;
        }
        if (data.skus == null) {
            return false;
        }
        return data.skus.size() == 0 && (data.packages == null || data.packages.size() == 0);
    }
}
