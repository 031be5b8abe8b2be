/*
 * View model for the push subscription screen; its own code only supplies a new PushSubscribeModel
 * through createRepository.
 */
package com.baidu.merchantshop.pushsubscribe;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class PushSubscribeViewModel extends BaseViewModel<PushSubscribeModel> {
    public PushSubscribeViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public PushSubscribeModel createRepository() {
        return new PushSubscribeModel();
    }
}
