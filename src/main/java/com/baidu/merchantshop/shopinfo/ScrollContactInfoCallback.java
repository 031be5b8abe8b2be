/*
 * Does the same job for the scroll-layout base screen: success puts the response into the
 * activity's infoView, and completion stops refreshView on its scroll binding.
 */
package com.baidu.merchantshop.shopinfo;

import com.baidu.merchantshop.databinding.ActivityShopinfoBaseContactInfoScrollBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;
import com.baidu.merchantshop.shopinfo.bean.GetContactInfoResponseBean;

class ScrollContactInfoCallback extends BaseMVVMActivity.ActivityCallback {

    final BaseContactInfoSettingScrollActivity activity;

    ScrollContactInfoCallback(final BaseContactInfoSettingScrollActivity activity) {
        // The qualified super call binds the inner ActivityCallback to the given activity as its
        // enclosing instance.
        activity.super();
        this.activity = activity;
    }

    public void onSuccess(GetContactInfoResponseBean response) {
        activity.infoView.setData(response);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        ((ActivityShopinfoBaseContactInfoScrollBinding) activity.binding).refreshView.postRefreshComplete();
    }

    @Override
    public void onSuccess(Object data) {
        // Narrows the generic result; a payload of any other type throws ClassCastException.
        onSuccess((GetContactInfoResponseBean) data);
    }
}
