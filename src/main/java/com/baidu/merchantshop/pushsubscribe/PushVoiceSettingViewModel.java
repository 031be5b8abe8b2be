/*
 * View model for the voice settings screen; it only supplies an empty PushVoiceSettingModel
 * through createRepository, and the activity reads and writes the switches without it.
 */
package com.baidu.merchantshop.pushsubscribe;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class PushVoiceSettingViewModel extends BaseViewModel<PushVoiceSettingModel> {

    public PushVoiceSettingViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public PushVoiceSettingModel createRepository() {
        return new PushVoiceSettingModel();
    }
}
