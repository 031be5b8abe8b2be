/*
 * Takes the logistics overview response for ExpressDataFragment and rebuilds that fragment's
 * one-entry list from it, then ends the pull-to-refresh indicator when the request finishes.
 */
package com.baidu.merchantshop.datacenter.fragment;

import com.baidu.merchantshop.databinding.FragmentExpressDataCenterBinding;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.ExpressOverviewBean;
import com.baidu.merchantshop.datacenter.bean.ExpressOverviewChartResponseBean;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;

class ExpressDataObserver extends BaseMVVMFragment<DataCenterViewModel, FragmentExpressDataCenterBinding>.FragmentCallback<ExpressOverviewChartResponseBean> {
    final ExpressDataFragment fragment;
    ExpressDataObserver(ExpressDataFragment expressDataFragment) {
        // FragmentCallback is an inner class of BaseMVVMFragment, so this qualified super call
        // binds the callback to the given fragment as its enclosing instance.
        expressDataFragment.super();
        this.fragment = expressDataFragment;
    }
    @Override
    public void onSuccess(ExpressOverviewChartResponseBean data) {
        // Null or empty data resets the list to a placeholder overview with the current dates, so
        // the panel does not keep the previous range's numbers.
        if (data == null || data.isEmpty()) {
            fragment.items.clear();
            fragment.expressOverview = new ExpressOverviewBean(true);
            String[] selectedDate = fragment.binding.periodSelectView.getCurDate();
            fragment.expressOverview.setDate(selectedDate);
            fragment.items.add(fragment.expressOverview);
            fragment.adapter.notifyDataSetChanged();
        } else {
            // Details feed the chart and the total feeds the summary figures. The list is cleared
            // first, so afterwards it holds only this one entry.
            fragment.expressOverview = new ExpressOverviewBean();
            String[] selectedDate = fragment.binding.periodSelectView.getCurDate();
            fragment.expressOverview.setDate(selectedDate);
            fragment.expressOverview.setChartData(data.getDetails());
            fragment.expressOverview.setOverViewData(data.getTotal());
            fragment.items.clear();
            fragment.items.add(fragment.expressOverview);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // Ends the indicator started by postRefreshAction or by a pull-down.
        fragment.binding.recyclerView.refreshComplete();
    }
}
