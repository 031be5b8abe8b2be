/*
 * Supplies a new DataCenterModel as this view model's repository through the createRepository
 * override, and passes the Application up to BaseViewModel.
 */
package com.baidu.merchantshop.datacenter;

import android.app.Application;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import androidx.annotation.NonNull;

public class DataCenterViewModel extends BaseViewModel<DataCenterModel> {

    public DataCenterViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public DataCenterModel createRepository() {
        return new DataCenterModel();
    }
}
