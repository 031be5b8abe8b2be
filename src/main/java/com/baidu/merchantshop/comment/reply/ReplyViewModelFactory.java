package com.baidu.merchantshop.comment.reply;

import android.app.Application;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import i.o0_2;

import za.l_2;

/**
 * Despite its name, this is a view model whose repository handles posting replies.
 */
public class ReplyViewModelFactory extends BaseViewModel<ReplyEvaluateRepository> {
    public ReplyViewModelFactory(@o0_2 @l_2 Application application) {
        super(application);
    }

    @Override
    public ReplyEvaluateRepository createRepository() {
        return new ReplyEvaluateRepository();
    }
}
