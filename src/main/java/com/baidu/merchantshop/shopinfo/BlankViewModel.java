/*
 * View model typed to BlankModel, whose createRepository supplies the base class with a new
 * BlankModel on every call.
 */
package com.baidu.merchantshop.shopinfo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.mvvm.BaseViewModel;

public class BlankViewModel extends BaseViewModel<BlankModel> {
    public BlankViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BlankModel createRepository() {
        return new BlankModel();
    }
}
