/*
 * Completes an after-sale overview load for AfterSaleDataFragment by writing the result into the
 * fragment's fields, refreshing the adapter and ending the pull-to-refresh.
 */
package com.baidu.merchantshop.datacenter.fragment;

import com.baidu.merchantshop.databinding.FragmentAfterSaleDataCenterBinding;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.AfterSaleOverviewBean;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;

class OverviewLoadCallback extends BaseMVVMFragment<DataCenterViewModel, FragmentAfterSaleDataCenterBinding>.FragmentCallback<AfterSaleOverviewBean> {
    final AfterSaleDataFragment fragment;

    OverviewLoadCallback(AfterSaleDataFragment fragment) {
        // Qualified superclass constructor call: FragmentCallback is an inner class of
        // BaseMVVMFragment, so the fragment is supplied as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AfterSaleOverviewBean result) {

        if (result != null) {
            fragment.overviewBean = result;
        } else {
            // A null result still yields an empty placeholder, so after a success the list holds
            // exactly one item.
            fragment.overviewBean = new AfterSaleOverviewBean(true);
        }
        // The date label is taken from the selector at the moment the result arrives, not from the
        // request.
        String[] dates = fragment.binding.periodSelectView.getCurDate();
        fragment.overviewBean.setDate(dates);

        fragment.items.clear();
        fragment.items.add(fragment.overviewBean);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleted() {
        // The base handling runs before the list's refresh state is cleared.
        super.onCompleted();
        fragment.binding.recyclerview.refreshComplete();
    }
}
