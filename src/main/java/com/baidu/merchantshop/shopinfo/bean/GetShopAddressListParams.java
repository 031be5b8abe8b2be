/*
 * Request parameters for one page of shop addresses; the constructor sets the page size to
 * PAGE_SIZE, which is 100.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class GetShopAddressListParams extends BaseHairuoParams {
    public int pageSize;
    public int pageNum;
    public static final int PAGE_SIZE = 100;

    public GetShopAddressListParams() {
        this.pageSize = PAGE_SIZE;
    }
}
