/*
 * Handles the single request of EvaluateDataFragment. On each result it empties the fragment's
 * items and adds one new overview bean stamped with the period selector's current dates. The bean
 * carries the returned details as chart data and the total as overview data, or is built as an
 * empty placeholder when nothing came back. Only one request runs per refresh, so its completion
 * ends the refresh directly.
 */
package com.baidu.merchantshop.datacenter.fragment;

import com.baidu.merchantshop.databinding.FragmentEvaluateDataCenterBinding;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.EvaluateOverviewBean;
import com.baidu.merchantshop.datacenter.bean.EvaluateOverviewChartResponseBean;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;

class EvaluateChartCallback extends BaseMVVMFragment<DataCenterViewModel, FragmentEvaluateDataCenterBinding>.FragmentCallback<EvaluateOverviewChartResponseBean> {
    final EvaluateDataFragment owner;

    EvaluateChartCallback(final EvaluateDataFragment owner) {
        // Binds this inner FragmentCallback to the owning fragment as its enclosing instance.
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(final EvaluateOverviewChartResponseBean data) {
        //判断是否有数据或者数据为空
        if (data == null || data.isEmpty()) {
            // The list is rebuilt rather than updated in place, so it holds exactly one row after
            // either branch.
            owner.items.clear();
            owner.overviewBean = new EvaluateOverviewBean(true);
            // Dates are read from the selector when the result arrives, not carried over from the
            // request.
            String[] date = owner.binding.periodSelectView.getCurDate();
            owner.overviewBean.setDate(date);
            owner.items.add(owner.overviewBean);
            owner.adapter.notifyDataSetChanged();
        } else {
            owner.overviewBean = new EvaluateOverviewBean();
            String[] date = owner.binding.periodSelectView.getCurDate();
            owner.overviewBean.setDate(date);
            owner.overviewBean.setChartData(data.getDetails());
            owner.overviewBean.setOverViewData(data.getTotal());
            owner.items.clear();
            owner.items.add(owner.overviewBean);
            owner.adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // No completion counter is needed here because loadData issues at most one request.
        owner.binding.recyclerView.refreshComplete();
    }
}
