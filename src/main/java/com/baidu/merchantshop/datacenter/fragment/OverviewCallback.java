/*
 * Applies the result of a source-filter reload to OrderDataFragment's list. It rebuilds the single
 * card from the result's order overview, stamps it with the period selector's current dates, and
 * then tells the adapter to redraw.
 */
package com.baidu.merchantshop.datacenter.fragment;

import com.baidu.merchantshop.databinding.OrderDataCenterBinding;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.OrderOverviewBean;
import com.baidu.merchantshop.datacenter.bean.OverviewTransactionPair;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;

/**
 * 处理概览数据请求的结果，并刷新 UI。
 * 逻辑和 {@link RefreshOverviewCallback} 基本一致，但不保存请求结果，也不结束下拉刷新。
 */
class OverviewCallback extends BaseMVVMFragment<DataCenterViewModel,
        OrderDataCenterBinding>.FragmentCallback<OverviewTransactionPair> {
    final OrderDataFragment fragment;

    OverviewCallback(OrderDataFragment fragment) {
        // FragmentCallback is an inner class of BaseMVVMFragment, so the fragment is passed as its
        // enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OverviewTransactionPair result) {
        // A null result, or one without an order overview, still leaves exactly one card: a
        // placeholder carrying the current dates, so the list never goes empty.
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
    }
}
