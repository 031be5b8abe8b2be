/*
 * Receives case list responses for CaseCenterFragment, fills its shared adapter and ends the
 * current page's loading state.
 */
package com.baidu.merchantshop.school.casecenter;

import android.view.View;

import com.baidu.merchantshop.databinding.SchoolCaseBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;
import com.baidu.merchantshop.school.SchoolModelFactory;
import com.baidu.merchantshop.school.casecenter.bean.GetCaseTobListResponseBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

class CaseListCallback extends BaseMVVMFragment<SchoolModelFactory, SchoolCaseBinding>.FragmentCallback<GetCaseTobListResponseBean> {
    final CaseCenterFragment fragment;

    CaseListCallback(final CaseCenterFragment caseCenterFragment){
        // The qualified super call binds this inner FragmentCallback to the fragment as its
        // enclosing instance.
        caseCenterFragment.super();
        fragment = caseCenterFragment;
    }

    @Override
    public void onSuccess(GetCaseTobListResponseBean ret) {
        // On a refresh the old rows are cleared, and the empty text shows only when the response
        // has no cases; any returned cases then replace the list.
        if (fragment.requestParams.isRefresh()) {
            fragment.listAdapter.clearCases();
            if (ret != null && !ret.isEmpty()) {
                fragment.binding.emptyTextView.setVisibility(View.GONE);
            } else {
                fragment.binding.emptyTextView.setVisibility(View.VISIBLE);
            }
        }
        if (ret != null && !ret.isEmpty()) {
            fragment.listAdapter.setCases(ret.data.dataList);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        XRecyclerView recycleView = fragment.currentRecyclerView();
        if (null != recycleView) {
            // The current page's loading indicators are reset, and the page is left in the no-more
            // state.
            recycleView.reset();
            recycleView.setNoMore(true);
        }
    }
}
