/*
 * Supplies the repository to AutoRefundActivity; createRepository returns a new
 * AutoRefundRepository each time it is called.
 */
package com.baidu.merchantshop.autorefund;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.mvvm.BaseViewModel;

public class AutoRefundViewModel extends BaseViewModel<AutoRefundRepository> {

    public AutoRefundViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public AutoRefundRepository createRepository() {
        return new AutoRefundRepository();
    }
}
