/*
 * Demo view model whose createRepository hook returns a new ServiceStatusViewModel, the repository
 * type BaseViewModel is parameterised with.
 */
package com.baidu.merchantshop.mvvmdemo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.mvvm.BaseViewModel;

public class DemoViewModelFactory   extends BaseViewModel<ServiceStatusViewModel> {

    public DemoViewModelFactory(@NonNull Application application) {
        super(application);
    }

    @Override
    public ServiceStatusViewModel createRepository() {
        return new ServiceStatusViewModel();
    }
}
