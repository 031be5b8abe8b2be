/*
 * Search tab whose parameters request searchType 3; all loading, paging and result handling come
 * from BaseSearchFragment and SearchResultCallback.
 */
package com.baidu.merchantshop.school.search;

import com.baidu.merchantshop.databinding.FragmentSchoolSearchBinding;
import com.baidu.merchantshop.school.SchoolModelFactory;

public class SearchTypeThreeFragment extends BaseSearchFragment<SchoolModelFactory, FragmentSchoolSearchBinding> {
    @Override
    public GetJmyDsSearchParams createSearchParams() {
        GetJmyDsSearchParams params = new GetJmyDsSearchParams();
        params.searchType = 3;
        return params;
    }
}
