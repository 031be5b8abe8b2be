/*
 * Request parameters carrying the category path used to look up applicable shops; the only
 * constructor sets it.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class GetApplyProductShopListParams extends BaseHairuoParams {

    public long[] categoryPath;

    public GetApplyProductShopListParams(long[] categoryPath) {
        this.categoryPath = categoryPath;
    }
}
