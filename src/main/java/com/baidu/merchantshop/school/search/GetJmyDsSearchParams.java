/*
 * Request body for the search, holding keyword, searchType and paging; appId is fixed to 60 at
 * construction, and pageNo 1 marks a refresh.
 */
package com.baidu.merchantshop.school.search;

import com.baidu.merchantshop.bean.BaseWutongParams;

public class GetJmyDsSearchParams extends BaseWutongParams {
    public static final int PAGE_SIZE = 1000;

    public String keyword;
    public int searchType;
    public int pageNo;
    public int pageSize = PAGE_SIZE;

    public GetJmyDsSearchParams() {
        appId = 60;
    }

    public boolean isRefresh() {
        return pageNo == 1;
    }
}
