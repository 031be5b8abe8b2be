/*
 * Repository of demo network calls. Each method builds a request, gets a call from getApi() and
 * passes it to BaseRepository's requestWithCallback or requestLiveData, so results reach either a
 * caller's callback or a LiveData.
 */
package com.baidu.merchantshop.mvvmdemo;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.baidu.commonlib.common.bean.home.GetServiceStatusResponse;
import com.baidu.merchantshop.bean.home.GetServiceStatusRequest;
import com.baidu.merchantshop.mvvm.BaseRepository;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;
import com.baidu.merchantshop.network.RequestConverter;

public class ServiceStatusViewModel extends BaseRepository {

    public<T> void requestPersonInfo(final ApiCallbacks.ResponseCallback<T> callBack) {
        // Fixed parameters go into a Bundle, and RequestBuilder.build turns it into the argument
        // for getDemoData.
        Bundle bundle = new Bundle();
        bundle.putString("name", "张三");
        bundle.putString("age", "3");
        requestWithCallback(getApi().getDemoData(RequestBuilder.build(bundle)), callBack);
    }

    public  MutableLiveData<ApiCallbacks<GetServiceStatusResponse>> loadServiceStatus() {
        // A new LiveData is made on each call and given to requestLiveData, whose return value is
        // handed back to the caller.
        MutableLiveData<ApiCallbacks<GetServiceStatusResponse>> liveData = new MutableLiveData<>();
        GetServiceStatusRequest request = new GetServiceStatusRequest();
        // Shop and service ids are fixed here, so every call asks about the same service.
        request.shopId = 25269L;
        request.serviceId = "28234093";
        return requestLiveData(getApi().getServiceStatus(RequestConverter.convert(request)),
                liveData);
    }

    /**
     * Sends the same fixed request as loadServiceStatus but reports the result through the
     * callback instead of a LiveData.
     */
    public <T> void fetchServiceStatus(final ApiCallbacks.ResponseCallback<T> callBack) {
        GetServiceStatusRequest request = new GetServiceStatusRequest();
        request.shopId = 25269L;
        request.serviceId = "28234093";
        requestWithCallback(getApi().getServiceStatus(RequestConverter.convert(request)), callBack);
    }
}
