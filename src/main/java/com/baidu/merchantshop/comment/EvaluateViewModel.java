/*
 * Gives the review screen its view model; createRepository supplies BaseViewModel with a new
 * EvaluateModel for the list and reply-delete requests.
 */
package com.baidu.merchantshop.comment;

import android.app.Application;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import androidx.annotation.NonNull;

public class EvaluateViewModel extends BaseViewModel<EvaluateModel> {
    public EvaluateViewModel(@NonNull @org.jetbrains.annotations.NotNull Application application) {
        super(application);
    }

    @Override
    public EvaluateModel createRepository() {
        return new EvaluateModel();
    }
}
