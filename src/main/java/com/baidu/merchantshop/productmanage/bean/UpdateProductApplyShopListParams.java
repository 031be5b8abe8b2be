/*
 * Request parameters that set a product's applicable sub-shops under a category path; the
 * constructor always sets type to 1, whatever the caller passes.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

import java.util.List;

public class UpdateProductApplyShopListParams extends BaseHairuoParams {

    public String spuId;

    public List<Long> subShopIds;

    public int type;

    public long[] categoryPath;

    public UpdateProductApplyShopListParams(String spuId, List<Long> subShopIds, long[] categoryPath) {
        this.spuId = spuId;
        this.subShopIds = subShopIds;
        this.categoryPath = categoryPath;
        this.type = 1;
    }

}
