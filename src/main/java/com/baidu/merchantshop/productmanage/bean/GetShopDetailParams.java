/*
 * Request parameters whose queryType is 2 unless the one-argument constructor sets another value.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class GetShopDetailParams extends BaseHairuoParams {

    public int queryType = 2;

    public GetShopDetailParams() {
    }

    public GetShopDetailParams(int queryType) {
        this.queryType = queryType;
    }
}
