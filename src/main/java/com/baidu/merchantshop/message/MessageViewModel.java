/*
 * Gives message screens a view model whose BaseViewModel repository is a new MessageRepository
 * created through createRepository.
 */
package com.baidu.merchantshop.message;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.mvvm.BaseViewModel;

public class MessageViewModel extends BaseViewModel<MessageRepository> {
    public MessageViewModel(@NonNull @org.jetbrains.annotations.NotNull Application application) {
        super(application);
    }


    @Override
    public MessageRepository createRepository() {
        return new MessageRepository();
    }
}
