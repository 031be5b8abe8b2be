/*
 * Supplies the complaint page's view model, which here only creates the ComplaintRepository that
 * the activity reaches through getRepository.
 */
package com.baidu.merchantshop.comment.complaint;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * 评价申诉页面
 */
public class ComplaintViewModel extends BaseViewModel<ComplaintRepository> {

    public ComplaintViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public ComplaintRepository createRepository() {
        return new ComplaintRepository();
    }

}
