/*
 * Handles search responses for ComprehensiveSearchFragment, keeping only results whose tagId is 3
 * or 4. The end-of-list flag is computed from the unfiltered page, while the empty message on page
 * 1 depends on the filtered list. For example, a first page tagged 1, 3, 4 and 2 adds two items
 * and hides the empty message.
 */
package com.baidu.merchantshop.school.search;

import android.view.View;

import com.baidu.merchantshop.databinding.FragmentSchoolSearchBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;
import com.baidu.merchantshop.school.SchoolModelFactory;

import java.util.ArrayList;
import java.util.List;

class ComprehensiveSearchCallback extends BaseMVVMFragment<SchoolModelFactory, FragmentSchoolSearchBinding>.FragmentCallback<GetJmyDsSearchResponseBean> {
    final ComprehensiveSearchFragment fragment;

    ComprehensiveSearchCallback(ComprehensiveSearchFragment fragment) {
        // FragmentCallback is an inner class of BaseMVVMFragment, so its constructor needs the
        // fragment as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GetJmyDsSearchResponseBean data) {
        fragment.hasMore = data == null || data.hasNoMore();

        // only results tagged 3 or 4 are listed here
        List<GetJmyDsSearchResponseBean.Result> list = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (GetJmyDsSearchResponseBean.Result result : data.data.result) {
                if (result.tagId == 3 || result.tagId == 4) {
                    list.add(result);
                }
            }
        }

        if (fragment.searchParams.isRefresh()) {
            fragment.adapter.clear();

            if (list.size() == 0) {
                fragment.hasMore = false;
                fragment.binding.emptyTextView.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.emptyTextView.setVisibility(View.GONE);
            }
        }

        if (list.size() > 0) {
            fragment.adapter.addItems(list);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();

        fragment.binding.recyclerView.reset();
        // After reset ends the loading state, the flag computed in onSuccess goes to setNoMore
        // unchanged.
        fragment.binding.recyclerView.setNoMore(fragment.hasMore);
    }
}
