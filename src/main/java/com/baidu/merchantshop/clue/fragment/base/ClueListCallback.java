/*
 * Handles clue list responses for BaseClueFragment. It fills the fragment's adapter, shows the
 * empty notice when a refresh returns no rows or fails, and updates the no-more footer once the
 * request completes.
 */
package com.baidu.merchantshop.clue.fragment.base;

import android.view.View;

import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.clue.ClueViewModelFactory;
import com.baidu.merchantshop.clue.bean.GetClueListResponseBean;
import com.baidu.merchantshop.databinding.FragmentBaseClueBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;

class ClueListCallback extends BaseMVVMFragment<ClueViewModelFactory, FragmentBaseClueBinding>.FragmentCallback<GetClueListResponseBean> {
    final BaseClueFragment fragment;

    ClueListCallback(final BaseClueFragment fragment) {
        // Qualified superclass constructor call: FragmentCallback is an inner class, so the given
        // fragment becomes its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GetClueListResponseBean data) {
        // A null body counts as the end of the data.
        fragment.hasNoMore = (data == null || data.hasNoMore());
        if (fragment.listParams.isRefresh()) {
            fragment.adapter.clearClues();
            if (data == null || data.isEmpty()) {
                // An empty first page clears the flag, so the no-more footer doesn't show beneath
                // the empty notice.
                fragment.hasNoMore = false;
                ((FragmentBaseClueBinding) fragment.binding).emptyText.setVisibility(View.VISIBLE);
            } else {
                ((FragmentBaseClueBinding) fragment.binding).emptyText.setVisibility(View.GONE);
            }
        }

        if (data != null && !data.isEmpty()) {
            fragment.adapter.appendClues(data.data.rows);
        }
    }

    @Override
    public void onCompleted() {
        // Ends the list's refresh or load-more state, then applies the flag that onSuccess set.
        super.onCompleted();
        ((FragmentBaseClueBinding) fragment.binding).recyclerView.reset();
        ((FragmentBaseClueBinding) fragment.binding).recyclerView.setNoMore(fragment.hasNoMore);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        // Errors change the view only on a refresh; after a failed load more, the rows already
        // shown stay.
        if (fragment.listParams.isRefresh()) {
            ((FragmentBaseClueBinding) fragment.binding).emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        if (fragment.listParams.isRefresh()) {
            ((FragmentBaseClueBinding) fragment.binding).emptyText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onHairuoError(BaseHairuoErrorBean errorBean) {
        super.onHairuoError(errorBean);
        if (fragment.listParams.isRefresh()) {
            ((FragmentBaseClueBinding) fragment.binding).emptyText.setVisibility(View.VISIBLE);
        }
    }
}
