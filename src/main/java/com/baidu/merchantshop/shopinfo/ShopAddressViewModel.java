/*
 * View model typed to ShopAddressModel, so its calls go through that model's forwarding methods;
 * createRepository returns a new model on each call.
 */
package com.baidu.merchantshop.shopinfo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.mvvm.BaseViewModel;

public class ShopAddressViewModel extends BaseViewModel<ShopAddressModel> {
    public ShopAddressViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public ShopAddressModel createRepository() {
        return new ShopAddressModel();
    }
}
