/*
 * Handles the goods overview response for GoodsDataFragment. It puts the overview, or a
 * placeholder when null, at index 0 of the list with the selector's current dates. It then counts
 * its own completion toward ending the refresh.
 */
package com.baidu.merchantshop.datacenter.fragment;

import com.baidu.merchantshop.databinding.GoodsDataCenterFragmentBinding;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.GoodsOverviewBean;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;

class GoodsOverviewObserver extends BaseMVVMFragment<DataCenterViewModel, GoodsDataCenterFragmentBinding>.FragmentCallback<GoodsOverviewBean> {

    final GoodsDataFragment fragment;

    GoodsOverviewObserver(GoodsDataFragment fragment) {
        // Qualified super call that binds this inner FragmentCallback to the given fragment.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GoodsOverviewBean data) {
        if (data != null) {
            fragment.goodsOverview = data;
        } else {
            fragment.goodsOverview = new GoodsOverviewBean(true);
        }
        String[] selectedDate = fragment.binding.periodSelectView.getCurDate();
        fragment.goodsOverview.setDate(selectedDate);
        // Uses set, not add, so the overview stays a single entry at the head of the list.
        fragment.items.set(0, fragment.goodsOverview);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // Whichever of the two refresh requests finishes second sees 2. If the overview finishes
        // first the count is 1, and the detail request then makes it 2; the reverse order works
        // the same way.
        fragment.completedCount++;
        // both the overview and the detail request have finished
        if (fragment.completedCount == 2) {
            fragment.binding.recyclerView.refreshComplete();
        }
    }
}
