package com.baidu.merchantshop.mvvm;

import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.network.ApiCallbacks;

/**
 * A response callback where only onSuccess has to be written; the other events do nothing.
 */
public abstract class ResultCallback<T> implements ApiCallbacks.ResponseCallback<T> {

    @Override
    public void onLoading(String message) {
    }

    @Override
    public void onFailure(String message) {
    }

    /**
     * Failures are silent unless overridden.
     */
    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onHairuoError(BaseHairuoErrorBean errorBean) {
    }

    @Override
    public void onProgress(int progress, long total) {
    }

    /**
     * Override to end a loading state; it follows success and failure alike.
     */
    @Override
    public void onCompleted() {
    }
}
