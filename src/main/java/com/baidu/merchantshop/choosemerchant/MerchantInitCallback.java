/*
 * Handles the init response for an unopened merchant the user tapped. It keeps that merchant's key
 * and ids so that, on a non-null response, it stores the account info under the key and opens the
 * registration page. The loading indicator shown before the request is dismissed in onCompleted.
 */
package com.baidu.merchantshop.choosemerchant;

import com.baidu.merchantshop.databinding.ActivityChooseMerchantBinding;
import com.baidu.merchantshop.home.bean.InitResponseBean;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;

class MerchantInitCallback extends BaseMVVMActivity<ChooseMerchantViewModel, ActivityChooseMerchantBinding>.ActivityCallback<InitResponseBean> {
    final String appKey;
    final long appId;
    final long subAppId;
    final long shopId;
    final ChooseMerchantActivity activity;

    MerchantInitCallback(final ChooseMerchantActivity activity, final String appKey, final long appId, final long subAppId, final long shopId) {
        // activity.super() makes the given activity the enclosing instance of the inner
        // ActivityCallback.
        activity.super();
        this.activity = activity;
        this.appKey = appKey;
        this.appId = appId;
        this.subAppId = subAppId;
        this.shopId = shopId;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        activity.dismissLoading();
    }

    @Override
    public void onSuccess(InitResponseBean initInfo) {
        // A null response saves nothing and opens no page; loading still ends through onCompleted.
        if (initInfo != null) {
            MerchantNewDataManager.getInstance().saveAccountInfo(appKey, initInfo);
            activity.startMerchantPage(appKey, appId, subAppId, shopId);
        }
    }
}
