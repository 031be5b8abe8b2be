/*
 * Applies one page of messages to the fragment. A refresh first clears the adapter and shows or
 * hides the empty view. A non-empty page is then appended and decides whether load-more stays on.
 * Failures and errors both switch the list to retry mode through showRetry.
 */
package com.baidu.merchantshop.message.fragment;

import android.view.View;

import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.MessageFragmentBinding;
import com.baidu.merchantshop.message.bean.ShopMessageResponseBean;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;

class ShopMessageCallback extends BaseMVVMFragment.BaseObserver {

    final BaseMessageFragment fragment;

    ShopMessageCallback(BaseMessageFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    public void onSuccess(ShopMessageResponseBean response) {
        if (fragment.request.isRefresh()) {
            fragment.adapter.clearMessages();
            // Null and empty replies count alike, so a refresh with no data shows the empty view
            // over a cleared list.
            if (response == null || response.isEmpty()) {
                ((MessageFragmentBinding) fragment.binding).emptyView.setVisibility(View.VISIBLE);
            } else {
                ((MessageFragmentBinding) fragment.binding).emptyView.setVisibility(View.GONE);
            }
        }
        // Later pages with no items leave the list and empty view unchanged, and end paging.
        if (response != null && !response.isEmpty()) {
            fragment.adapter.addMessages(response.data.list);

            ((MessageFragmentBinding) fragment.binding).recyclerView.setNoMore(response.getTotalNum() < 50);
        } else if (!fragment.request.isRefresh()) {
            ((MessageFragmentBinding) fragment.binding).recyclerView.setNoMore(true);
        }
        ((MessageFragmentBinding) fragment.binding).recyclerView.refreshComplete(50);
    }

    @Override
    public void onFailure(BaseHairuoErrorBean errorResponse) {
        // The base observer handles the error first; the list is then set up for a retry.
        super.onFailure(errorResponse);
        fragment.showRetry();
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        fragment.showRetry();
    }

    @Override
    public void onSuccess(Object response) {
        onSuccess((ShopMessageResponseBean) response);
    }
}
