/*
 * Fills a BaseSearchFragment with each returned page. A page-1 response clears the adapter and
 * shows or hides the empty message, and any non-empty page is appended. On completion the list's
 * loading state is reset and its no-more flag set.
 */
package com.baidu.merchantshop.school.search;

import android.view.View;

import com.baidu.merchantshop.databinding.FragmentSchoolSearchBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;
import com.baidu.merchantshop.school.SchoolModelFactory;

class SearchResultCallback<VM extends SchoolModelFactory, VDB extends FragmentSchoolSearchBinding>
        extends BaseMVVMFragment<VM, VDB>.FragmentCallback<GetJmyDsSearchResponseBean> {
    final BaseSearchFragment<VM, VDB> fragment;

    SearchResultCallback(BaseSearchFragment<VM, VDB> fragment) {
        // Supplies the fragment as the enclosing instance that the inner FragmentCallback class
        // requires.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GetJmyDsSearchResponseBean data) {
        // A null response counts as the last page; an empty first page then forces the flag to
        // false below.
        fragment.hasMore = data == null || data.hasNoMore();

        if (fragment.searchParams.isRefresh()) {
            fragment.adapter.clear();
            if (data == null || data.isEmpty()) {
                fragment.hasMore = false;

                fragment.binding.emptyTextView.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.emptyTextView.setVisibility(View.GONE);
            }
        }

        if (data != null && !data.isEmpty()) {
            fragment.adapter.addItems(data.data.result);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();

        fragment.binding.recyclerView.reset();
        fragment.binding.recyclerView.setNoMore(fragment.hasMore);
    }
}
