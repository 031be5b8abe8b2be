/*
 * Supplies ChooseMerchantApi as the repository for the merchant-choice screen; the activity
 * reaches it through getRepository to send both of its requests.
 */
package com.baidu.merchantshop.choosemerchant;

import android.app.Application;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class ChooseMerchantViewModel extends BaseViewModel<ChooseMerchantApi> {
    public ChooseMerchantViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public ChooseMerchantApi createRepository() {
        return new ChooseMerchantApi();
    }
}
