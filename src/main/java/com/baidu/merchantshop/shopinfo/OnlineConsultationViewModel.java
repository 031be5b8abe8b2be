/*
 * Sends the online consult setting to the server through the gateway, and the caller's callback
 * receives the reply.
 */
package com.baidu.merchantshop.shopinfo;

import android.os.Bundle;

import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;
import com.baidu.merchantshop.shopinfo.bean.OnlineConsultationParams;
import com.google.gson.Gson;

/**
 * 在线咨询
 */
public class OnlineConsultationViewModel extends BaseRepository {

    /**
     * Saves the online consult switch through the shared saveOrUpdateContactInfo call; data is the
     * CommonConsultVo the view returns.
     */
    public <T> void saveOnlineConsultation(Object data, ApiCallbacks.ResponseCallback<T> responseCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "pagani/GET/PlatShopService/saveOrUpdateContactInfo");
        // The view data is wrapped in OnlineConsultationParams and serialized with Gson.
        // RequestBuilder then turns the path and params bundle into the request.
        bundle.putString("params", new Gson().toJson(new OnlineConsultationParams(data)));
        requestWithCallback(getApi().saveOrUpdateContactInfo(RequestBuilder.build(bundle)), responseCallback);
    }
}
