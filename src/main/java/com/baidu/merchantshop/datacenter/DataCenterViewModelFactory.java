/*
 * A BaseViewModel typed to DataCenterViewModel2, whose only addition is the overridden repository
 * factory method.
 */
package com.baidu.merchantshop.datacenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.mvvm.BaseViewModel;

public class DataCenterViewModelFactory extends BaseViewModel<DataCenterViewModel2>
{
    public DataCenterViewModelFactory(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns a new, empty DataCenterViewModel2 on each call.
     */
    @Override
    public DataCenterViewModel2 createRepository() {
        return new DataCenterViewModel2();
    }
}
