/*
 * Binds BaseViewModel to ProductManageModel: the constructor passes the Application up, and
 * createRepository builds a new ProductManageModel each time it is called.
 */
package com.baidu.merchantshop.productmanage;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class ProductListViewModel extends BaseViewModel<ProductManageModel> {
    public ProductListViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public ProductManageModel createRepository() {
        return new ProductManageModel();
    }
}
