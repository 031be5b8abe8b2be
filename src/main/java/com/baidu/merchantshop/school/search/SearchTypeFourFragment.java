/*
 * Search tab whose parameters request searchType 4; all loading, paging and result handling come
 * from BaseSearchFragment and SearchResultCallback.
 */
package com.baidu.merchantshop.school.search;

import com.baidu.merchantshop.databinding.FragmentSchoolSearchBinding;
import com.baidu.merchantshop.school.SchoolModelFactory;

public class SearchTypeFourFragment extends BaseSearchFragment<SchoolModelFactory, FragmentSchoolSearchBinding> {
    @Override
    public GetJmyDsSearchParams createSearchParams() {
        GetJmyDsSearchParams params = new GetJmyDsSearchParams();
        params.searchType = 4;
        return params;
    }
}
