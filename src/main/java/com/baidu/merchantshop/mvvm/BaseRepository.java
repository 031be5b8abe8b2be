package com.baidu.merchantshop.mvvm;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.mvvm.basebean.SchoolResponseModel;
import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.HairuoApi;
import com.baidu.merchantshop.network.RetrofitClient2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the repositories: the server API and the requests of one screen. A request runs on the
 * io scheduler and reports on the main thread; the ones still running are let go by clear(), which
 * the view model calls when it is cleared and the lifecycle owner when it is destroyed.
 */
public class BaseRepository {
    /**
     * Shared by all requests of this repository; clear() lets them go but leaves the set usable
     * for new ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The hairuo service on the app's base URL; its client also sends the device cuid header.
     */
    public HairuoApi getApi() {
        // Taken from the shared client on each call rather than stored.
        return RetrofitClient2.getCuidInstance().getCuidService();
    }

    public HairuoApi getApiService() {
        return getApi();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            // Every call adds an observer, and any owner reaching ON_DESTROY lets go of all this
            // repository's requests, other owners' included.
            lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    clear();
                }
            });
        }
    }

    /**
     * A reply that is a BaseHairuoErrorBean (the converters' error or redirect reply) goes to
     * onHairuoError, any other to onSuccess (a school reply, SchoolResponseModel, with its data);
     * a failed call goes to onError.
     */
    @SuppressWarnings("unchecked")
    public <T> void requestWithCallback(Observable<?> observable, final ApiCallbacks.Callback<T> callback) {
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // A null callback still runs the request; its result is dropped.
                    if (callback == null) {
                        return;
                    }
                    // Checked first, as the converters return the error reply in place of the
                    // expected type.
                    if (data instanceof BaseHairuoErrorBean) {
                        callback.onHairuoError((BaseHairuoErrorBean) data);
                    } else {
                        // Unchecked cast: a T that does not match the reply fails inside the
                        // callback with ClassCastException.
                        callback.onSuccess((T) (data instanceof SchoolResponseModel ? ((SchoolResponseModel<?>) data).data : data));
                    }
                }, throwable -> {
                    if (callback != null) {
                        // A failed request completes too, so the caller's loading state ends.
                        callback.onError(throwable);
                        callback.onCompleted();
                    }
                }, () -> {
                    if (callback != null) {
                        // Also follows onHairuoError, since the stream completes after an error
                        // reply.
                        callback.onCompleted();
                    }
                }));
    }

    /**
     * Same routing as requestWithCallback, posted into the LiveData as an ApiCallbacks value.
     */
    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<ApiCallbacks<T>> requestLiveData(Observable<?> observable,
                                                                final MutableLiveData<ApiCallbacks<T>> liveData) {
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // A new value per reply, with at most one of data, errorBean or error set.
                    ApiCallbacks<T> result = new ApiCallbacks<>();
                    if (data instanceof BaseHairuoErrorBean) {
                        result.errorBean = (BaseHairuoErrorBean) data;
                    } else {
                        result.data = (T) (data instanceof SchoolResponseModel ? ((SchoolResponseModel<?>) data).data : data);
                    }
                    // setValue is allowed because observeOn delivers on the main thread.
                    liveData.setValue(result);
                }, throwable -> {
                    // There is no completion handler; the LiveData sees results only, never an end
                    // signal.
                    ApiCallbacks<T> result = new ApiCallbacks<>();
                    result.error = throwable;
                    liveData.setValue(result);
                }));
        // The same LiveData passed in; each reply sets a new value on it.
        return liveData;
    }

    /**
     * Lets go of the requests still running.
     */
    public void clear() {
        disposables.clear();
    }
}
