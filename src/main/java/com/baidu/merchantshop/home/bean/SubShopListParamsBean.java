package com.baidu.merchantshop.home.bean;

import com.baidu.merchantshop.bean.BaseHairuoListParams;

/**
 * List request for sub-shops, using queryType 1.
 */
public class SubShopListParamsBean extends BaseHairuoListParams {

    public int queryType = 1;

    public SubShopListParamsBean(boolean isLoadMore) {
        pageSize = 20;
        // Not loading more sends null paging, so a single request has no page limit; loading more
        // sets pageSize to 20.
        if (!isLoadMore) {
            pageNum = null;
            pageSize = null;
        }
    }
}
