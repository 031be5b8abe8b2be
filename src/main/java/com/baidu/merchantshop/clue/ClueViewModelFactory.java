/*
 * View model for the clue module; its only override supplies the repository that the base class
 * works with.
 */
package com.baidu.merchantshop.clue;

import android.app.Application;

import com.baidu.merchantshop.mvvm.BaseViewModel;

/**
 * 线索模块
 */

public class ClueViewModelFactory extends BaseViewModel<ClueListRepository> {
    public ClueViewModelFactory(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull Application application) {
        super(application);
    }

    @Override
    public ClueListRepository createRepository() {
        return new ClueListRepository();
    }
}
