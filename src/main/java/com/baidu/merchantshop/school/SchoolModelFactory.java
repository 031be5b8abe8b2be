/*
 * Supplies the school view model, whose repository is a new SchoolApi created through
 * BaseViewModel's createRepository hook.
 */
package com.baidu.merchantshop.school;

import android.app.Application;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import androidx.annotation.NonNull;

public class SchoolModelFactory extends BaseViewModel<SchoolApi> {

    public SchoolModelFactory(@NonNull Application application) {
        super(application);
    }

    @Override
    public SchoolApi createRepository() {
        return new SchoolApi();
    }
}
