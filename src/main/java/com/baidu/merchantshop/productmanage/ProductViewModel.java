/*
 * Gives the product screens a ProductRepository through BaseViewModel, with createRepository
 * supplying the instance the base class works with.
 */
package com.baidu.merchantshop.productmanage;

import android.app.Application;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class ProductViewModel extends BaseViewModel<ProductRepository> {

    public ProductViewModel(@NonNull @NotNull Application app) {
        super(app);
    }

    /**
     * Returns a new ProductRepository each time it is called.
     */
    @Override
    public ProductRepository createRepository() {
        return new ProductRepository();
    }
}
