package com.baidu.merchantshop.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

/**
 * A screen's view model: owns the repository that its subclass creates, and lets its requests go
 * when the screen is gone.
 */
public abstract class BaseViewModel<R extends BaseRepository> extends AndroidViewModel {
    private R repository;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public abstract R createRepository();

    public R getRepository() {
        // Created on first use, so createRepository runs once per view model when called from one
        // thread.
        if (repository == null) {
            repository = createRepository();
        }
        return repository;
    }

    /**
     * Binds the repository's requests to the screen's lifecycle.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        getRepository().setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Nothing to clear if no request ever asked for the repository.
        if (repository != null) {
            repository.clear();
        }
    }
}
