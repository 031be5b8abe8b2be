/*
 * Response holding a product's stock SKUs and packages; its emptiness rule is the same as in the
 * price variant.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class GetProductSkusResponseBean extends BaseHairuoBean {

    public static class Data implements INonProguard {
        public List<Sku> skus;
        public List<Package> packages;
    }

    public Data data;

    /**
     * For example, a null skus with an empty packages list returns false, while an empty skus with
     * a null packages returns true.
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
