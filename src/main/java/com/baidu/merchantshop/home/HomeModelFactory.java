/*
 * Home screen view model whose createRepository returns a new HomeModel each time it is called,
 * making HomeModel the repository type behind BaseViewModel.
 */
package com.baidu.merchantshop.home;

import android.app.Application;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import androidx.annotation.NonNull;

public class HomeModelFactory extends BaseViewModel<HomeModel> {

    public HomeModelFactory(@NonNull @org.jetbrains.annotations.NotNull Application application) {
        super(application);
    }

    @Override
    public HomeModel createRepository() {
        return new HomeModel();
    }
}
