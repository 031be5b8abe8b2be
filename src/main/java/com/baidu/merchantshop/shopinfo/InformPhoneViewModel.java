/*
 * Wraps the two gateway calls behind the notification phone screen. Each one puts a gateway path
 * and Gson JSON params in a Bundle, lets RequestBuilder turn that into a request, and passes it to
 * requestWithCallback along with the caller's callback.
 */
package com.baidu.merchantshop.shopinfo;

import android.os.Bundle;

import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;
import com.baidu.merchantshop.shopinfo.bean.GetInformPhoneParams;
import com.baidu.merchantshop.shopinfo.bean.SaveOrUpdateInformPhoneParams;
import com.google.gson.Gson;

/**
 * 通知手机号
 */
public class InformPhoneViewModel extends BaseRepository {

    public <T> void fetchInformPhone(ApiCallbacks.ResponseCallback<T> responseCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "pagani/GET/PlatShopService/getInformPhone");
        // The params object is sent as newly constructed, with nothing set on it here.
        bundle.putString("params", new Gson().toJson(new GetInformPhoneParams()));
        requestWithCallback(getApi().getPlatInformPhone(RequestBuilder.build(bundle)), responseCallback);
    }

    /**
     * data is the GetInformPhoneResponseBean the view fills from its rows.
     */
    public <T> void saveInformPhone(Object data, ApiCallbacks.ResponseCallback<T> responseCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "pagani/GET/PlatShopService/saveOrUpdateInformPhone");
        // The view's data is wrapped in SaveOrUpdateInformPhoneParams before it is serialized.
        bundle.putString("params", new Gson().toJson(new SaveOrUpdateInformPhoneParams(data)));
        requestWithCallback(getApi().savePlatInformPhone(RequestBuilder.build(bundle)), responseCallback);
    }
}
