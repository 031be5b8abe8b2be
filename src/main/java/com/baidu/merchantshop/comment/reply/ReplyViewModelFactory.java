/*
 * View model for the reply screen, whose only job here is to give it a ReplyEvaluateRepository;
 * CommentReplyActivity casts getRepository() to that type before sending a reply.
 */
package com.baidu.merchantshop.comment.reply;

import android.app.Application;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class ReplyViewModelFactory extends BaseViewModel<ReplyEvaluateRepository> {
    public ReplyViewModelFactory(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public ReplyEvaluateRepository createRepository() {
        return new ReplyEvaluateRepository();
    }
}
