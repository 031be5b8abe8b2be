/*
 * Fills ProductManageActivity's tab titles with per-status product counts: for each returned item
 * whose state string names one of three tabs, that tab's title becomes its status name followed by
 * the count.
 */
package com.baidu.merchantshop.productmanage;

import android.widget.TextView;

import com.baidu.merchantshop.databinding.ActivityProductManageBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;
import com.baidu.merchantshop.productmanage.bean.GetProductNumResponseBean;

class ProductNumCallback extends BaseMVVMActivity<ProductListViewModel, ActivityProductManageBinding>.ActivityCallback<GetProductNumResponseBean> {
    final ProductManageActivity activity;

    ProductNumCallback(final ProductManageActivity activity) {
        // ActivityCallback is an inner class of BaseMVVMActivity, so the enclosing instance is
        // supplied through a qualified super call.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetProductNumResponseBean getProductNumResponseBean) {
        if (getProductNumResponseBean != null && !getProductNumResponseBean.isEmpty()) {
            for (GetProductNumResponseBean.ItemNum numItem : getProductNumResponseBean.data) {
                if (numItem.spuStateStr == null) {
                    continue;
                }
                // 只有已上架、审核中、审核拒绝三个 tab 展示数量
                int currentTab;
                // State strings must match exactly; the indices 1, 4 and 5 equal the activity's
                // online, audit and refuse tab constants. Example: 审核中 with count 3 sets tab 4 to
                // 审核中 3.
                switch (numItem.spuStateStr) {
                    case "已上架":
                        currentTab = 1;
                        break;
                    case "审核中":
                        currentTab = 4;
                        break;
                    case "审核拒绝":
                        currentTab = 5;
                        break;
                    default:
                        currentTab = -1;
                }

                if (currentTab != -1) {
                    // The binding field is cast to the concrete binding type to reach the tab
                    // strip; a missing title view is skipped.
                    TextView tab1 = ((ActivityProductManageBinding)activity.binding).viewpagertab.getTitleView(currentTab);
                    if (tab1 != null) {
                        tab1.setText(activity.statusNames[currentTab] + " " + numItem.spuCount);
                    }
                }
            }
        }
    }


}
