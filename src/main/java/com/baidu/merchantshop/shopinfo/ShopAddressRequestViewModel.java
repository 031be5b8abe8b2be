/*
 * View model typed directly to ShopAddressRequest, bypassing ShopAddressModel; createRepository
 * returns a new request object on each call.
 */
package com.baidu.merchantshop.shopinfo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.mvvm.BaseViewModel;

public class ShopAddressRequestViewModel extends BaseViewModel<ShopAddressRequest> {
    public ShopAddressRequestViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public ShopAddressRequest createRepository() {
        return new ShopAddressRequest();
    }
}
