/*
 * Handles the trend request of DataDsrFragment. It replaces row 1 of the fragment's items with a
 * new trend bean and redraws the list. The bean is either filled with the returned detail list or
 * left as an empty placeholder. On completion it adds to the shared counter that ends the refresh.
 */
package com.baidu.merchantshop.datacenter.fragment;

import com.baidu.merchantshop.databinding.DsrDataCenterFragmentBinding;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.DSRDataChartResponseBean;
import com.baidu.merchantshop.datacenter.bean.DataDSRTrendBean;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;

class DsrChartCallback extends BaseMVVMFragment<DataCenterViewModel, DsrDataCenterFragmentBinding>.FragmentCallback<DSRDataChartResponseBean> {
    final DataDsrFragment owner;

    DsrChartCallback(final DataDsrFragment owner) {
        // FragmentCallback is an inner class of BaseMVVMFragment, so it needs the owning fragment
        // as its enclosing instance.
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(final DSRDataChartResponseBean data) {
        //判断是否有数据或者数据是否为空
        if (data == null || data.isEmpty()) {
            // A null or empty response gets a bean built with true, the same form as the initial
            // placeholder.
            owner.trendBean = new DataDSRTrendBean(true);
            owner.items.set(1, owner.trendBean);
        } else {
            owner.trendBean = new DataDSRTrendBean(false);
            owner.trendBean.setChartData(data.getDsrDetailVoList());
            owner.items.set(1, owner.trendBean);
        }

        owner.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();

        // 两个请求都结束后才结束刷新
        if (++owner.completedRequests == 2) {
            // The counter is shared with DsrOverviewCallback and reset by loadData, so whichever
            // of the two requests finishes second ends the refresh.
            owner.binding.recyclerView.refreshComplete();
        }
    }
}
