/*
 * A view model whose createRepository supplies a new NoticeViewModel; NoticeActivity casts
 * getRepository() back to that type.
 */
package com.baidu.merchantshop.notice;

import android.app.Application;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import androidx.annotation.NonNull;

public class NoticeViewModelFactory extends BaseViewModel<NoticeViewModel> {

    public NoticeViewModelFactory(@NonNull Application application) {
        super(application);
    }

    @Override
    public NoticeViewModel createRepository() {
        return new NoticeViewModel();
    }
}
