/*
 * Comprehensive search tab: requests searchType 0 and replaces the base result handler with
 * ComprehensiveSearchCallback, which filters results by tag.
 */
package com.baidu.merchantshop.school.search;

import com.baidu.merchantshop.databinding.FragmentSchoolSearchBinding;
import com.baidu.merchantshop.school.SchoolModelFactory;

public class ComprehensiveSearchFragment extends BaseSearchFragment<SchoolModelFactory, FragmentSchoolSearchBinding> {
    @Override
    public GetJmyDsSearchParams createSearchParams() {
        GetJmyDsSearchParams params = new GetJmyDsSearchParams();
        params.searchType = 0;
        return params;
    }

    @Override
    protected void loadData() {
        if (getActivity() instanceof SchoolSearchActivity) {
            searchParams.keyword = ((SchoolSearchActivity) getActivity()).keyword;
        }
        viewModel.getRepository().searchCourses(searchParams, new ComprehensiveSearchCallback(this));
    }
}
