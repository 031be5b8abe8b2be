package com.baidu.merchantshop.comment.complaint;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import za.l_2;

/**
 * 评价申诉页面
 */
public class ComplaintViewModel extends BaseViewModel<ComplaintRepository> {

    /**
     * The application is passed straight to the base view model.
     */
    public ComplaintViewModel(@NonNull @l_2 Application application) {
        super(application);
    }

    @Override
    public ComplaintRepository createRepository() {
        return new ComplaintRepository();
    }

}
