/*
 * Connects the coupon screen to its repository: createRepository returns a new CouponApi, which
 * the activity gets back through getRepository and casts to CouponApi.
 */
package com.baidu.merchantshop.coupon;

import android.app.Application;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import androidx.annotation.NonNull;

public class CouponViewModel extends BaseViewModel<CouponApi> {

    public CouponViewModel(@NonNull @org.jetbrains.annotations.NotNull Application application) {
        super(application);
    }

    @Override
    public CouponApi createRepository() {
        return new CouponApi();
    }
}
