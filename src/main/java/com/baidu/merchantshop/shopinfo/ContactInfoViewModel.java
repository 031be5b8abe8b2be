/*
 * View model typed to ContactInfoModel; createRepository returns a new ContactInfoModel on each
 * call for the base class to use.
 */
package com.baidu.merchantshop.shopinfo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.mvvm.BaseViewModel;

public class ContactInfoViewModel extends BaseViewModel<ContactInfoModel> {
    public ContactInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public ContactInfoModel createRepository() {
        return new ContactInfoModel();
    }
}
