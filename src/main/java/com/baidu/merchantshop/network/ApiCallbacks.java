package com.baidu.merchantshop.network;

import com.baidu.merchantshop.bean.BaseHairuoErrorBean;

/**
 * The result of a server call, and the callbacks a request reports to. As a value (a LiveData
 * payload) it holds the data of a success, or the error reply, or the failure.
 */
public class ApiCallbacks<T> {
    /**
     * As a value, at most one of these three is set.
     */
    public T data;
    public BaseHairuoErrorBean errorBean;
    public Throwable error;

    public interface Callback<T> {
        void onLoading(String message);

        void onSuccess(T data);

        void onFailure(String message);

        void onError(Throwable throwable);

        void onHairuoError(BaseHairuoErrorBean errorBean);

        void onProgress(int progress, long total);

        /**
         * Called when the stream ends after onSuccess or onHairuoError, and also after onError.
         */
        void onCompleted();
    }

    /**
     * Adds nothing; ResultCallback implements it.
     */
    public interface ResponseCallback<T> extends Callback<T> {
    }
}
