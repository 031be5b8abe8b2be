/*
 * Handles the result of a date-range load started by a pull refresh. It saves the raw result on
 * the fragment and rebuilds the list's single card from the order overview, or from a placeholder
 * when none is present. It then ends the refresh. Later source-filter changes reuse the saved
 * result through OverviewCallback.
 */
package com.baidu.merchantshop.datacenter.fragment;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.OrderDataCenterBinding;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.OrderOverviewBean;
import com.baidu.merchantshop.datacenter.bean.OverviewTransactionPair;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;

class RefreshOverviewCallback extends BaseMVVMFragment<DataCenterViewModel, OrderDataCenterBinding>.FragmentCallback<OverviewTransactionPair> {
    final OrderDataFragment fragment;

    RefreshOverviewCallback(OrderDataFragment fragment) {
        // FragmentCallback is an inner class of BaseMVVMFragment, so the fragment supplies its
        // enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OverviewTransactionPair result) {
        // Saved before the null check, even when null, so a later source change works from this
        // latest load and not from an older one.
        fragment.overviewResult = result;
        if (result != null && result.getOrderOverview() != null) {
            fragment.overviewBean = result.getOrderOverview();
            String[] defaultDate = fragment.binding.periodSelectView.getCurDate();
            fragment.overviewBean.setDate(defaultDate);
            fragment.items.clear();
            fragment.items.add(fragment.overviewBean);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.items.clear();
            fragment.overviewBean = new OrderOverviewBean(true);
            String[] defaultDate = fragment.binding.periodSelectView.getCurDate();
            fragment.overviewBean.setDate(defaultDate);
            fragment.items.add(fragment.overviewBean);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // Ends the refresh spinner; a failed request completes too, so an error also stops it.
        fragment.binding.recyclerview.refreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; the list keeps whatever card it showed before.
        LogUtil.D("OrderDataFragment", "onError: " + e.getMessage());
    }

    @Override
    public void onHairuoError(BaseHairuoErrorBean bean) {
        LogUtil.D("OrderDataFragment", "onHairuoError: " + bean);
    }
}
