/*
 * Handles the contact-info request for the non-scroll base screen: a successful response goes to
 * the activity's infoView, and completion stops the pull-to-refresh on that activity's binding.
 */
package com.baidu.merchantshop.shopinfo;

import com.baidu.merchantshop.databinding.ActivityShopinfoBaseContactInfoBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;
import com.baidu.merchantshop.shopinfo.bean.GetContactInfoResponseBean;

class ContactInfoCallback extends BaseMVVMActivity.ActivityCallback {

    final BaseContactInfoSettingActivity activity;

    ContactInfoCallback(final BaseContactInfoSettingActivity activity) {
        // ActivityCallback is an inner class of BaseMVVMActivity, so its constructor needs an
        // enclosing instance, which is supplied here.
        activity.super();
        this.activity = activity;
    }

    public void onSuccess(GetContactInfoResponseBean response) {
        activity.infoView.setData(response);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        ((ActivityShopinfoBaseContactInfoBinding) activity.binding).refreshView.postRefreshComplete();
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a GetContactInfoResponseBean; anything else throws ClassCastException here.
        onSuccess((GetContactInfoResponseBean) data);
    }
}
