/*
 * Handles the overview request of DataDsrFragment. It puts a new overview bean at index 0 of the
 * fragment's items, holding the response's data or built as an empty placeholder, and redraws the
 * list. On completion it bumps the shared counter, which ends the refresh once the trend request
 * is done too.
 */
package com.baidu.merchantshop.datacenter.fragment;

import com.baidu.merchantshop.databinding.DsrDataCenterFragmentBinding;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.DSRDataOverviewResponseBean;
import com.baidu.merchantshop.datacenter.bean.DataDSROverviewBean;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;

class DsrOverviewCallback extends BaseMVVMFragment<DataCenterViewModel, DsrDataCenterFragmentBinding>.FragmentCallback<DSRDataOverviewResponseBean> {
    final DataDsrFragment owner;

    DsrOverviewCallback(final DataDsrFragment owner) {
        // This qualified super call binds the inner FragmentCallback to the owning fragment.
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(final DSRDataOverviewResponseBean data) {
        //判断是否有数据
        if (data == null || data.isEmpty()) {
            DataDSROverviewBean overviewBean = new DataDSROverviewBean(true);
            // Index 0 is the overview slot created in initView; the trend row at index 1 is left
            // unchanged.
            owner.items.set(0, overviewBean);
        } else {
            DataDSROverviewBean overviewBean = new DataDSROverviewBean(false);
            overviewBean.setOverviewData(data.data);
            owner.items.set(0, overviewBean);
        }

        owner.adapter.notifyDataSetChanged();

    }

    @Override
    public void onCompleted() {
        super.onCompleted();

        // 两个请求都结束后才结束刷新
        if (++owner.completedRequests == 2) {
            // Reached only on the second completion of a refresh, for example after this request
            // finishes following the chart request.
            owner.binding.recyclerView.refreshComplete();
        }
    }
}
