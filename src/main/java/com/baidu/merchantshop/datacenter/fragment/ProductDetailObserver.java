/*
 * Appends one page of product detail rows to GoodsDataFragment's list and adds a section title
 * before page 1. It turns off pull-up loading once the rows received reach the server's total.
 */
package com.baidu.merchantshop.datacenter.fragment;

import com.baidu.merchantshop.databinding.GoodsDataCenterFragmentBinding;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.DataDetailTitleBean;
import com.baidu.merchantshop.datacenter.bean.ProductDetailResponseBean;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

class ProductDetailObserver extends BaseMVVMFragment<DataCenterViewModel, GoodsDataCenterFragmentBinding>.FragmentCallback<ProductDetailResponseBean> {

    final GoodsDataFragment fragment;
    /**
     * Decides how onCompleted ends the indicator: a load-more runs alone, while a refresh shares
     * the finish with the overview request.
     */
    final boolean isLoadMore;

    ProductDetailObserver(GoodsDataFragment fragment, boolean isLoadMore) {
        fragment.super();
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(ProductDetailResponseBean productDetailResponseBean) {
        // A null or empty page leaves the list untouched, with no title added.
        if (productDetailResponseBean == null || productDetailResponseBean.isEmpty()) {
            return;
        }

        // first page
        if (1 == fragment.page) {
            DataDetailTitleBean detailTitle = new DataDetailTitleBean();
            fragment.items.add(detailTitle);
        }

        List<ProductDetailResponseBean.ProductDetail> productDetailList = productDetailResponseBean.getData().getProductDetailList();
        if (productDetailList != null && productDetailList.size() > 0) {
            fragment.items.addAll(productDetailList);
            fragment.loadedCount += productDetailList.size();
        }

        long totalNum = productDetailResponseBean.getData().getTotalNum();
        // For example, with totalNum 45 and pages of 20, loadedCount goes 20, 40, then 45. The
        // third page meets the total and switches to REFRESH, so no further pull-up is offered.
        if (fragment.loadedCount >= totalNum) {
            fragment.binding.recyclerView.setMode(PtrFrameLayout.Mode.REFRESH);
        }

        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // A load-more sent only this one request, so it ends the indicator directly. A refresh
        // adds to completedCount, which is shared with GoodsOverviewObserver.
        if (isLoadMore) {
            fragment.binding.recyclerView.refreshComplete();
        } else {
            fragment.completedCount++;
            // both the overview and the detail request have finished
            if (fragment.completedCount == 2) {
                fragment.binding.recyclerView.refreshComplete();
            }
        }
    }
}
