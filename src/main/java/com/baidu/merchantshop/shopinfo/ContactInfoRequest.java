/*
 * Issues the contact-settings calls: fetch contact info, save it, and fetch the AI phone list.
 * Each method packs a service path and a Gson-serialized params bean into a Bundle under the keys
 * "path" and "params", turns it into a request with RequestBuilder, and passes that to the
 * matching API method. requestWithCallback then delivers the result to the caller's callback.
 */
package com.baidu.merchantshop.shopinfo;

import android.os.Bundle;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;

import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.shopinfo.bean.GetAIPhoneParams;
import com.baidu.merchantshop.shopinfo.bean.GetContactInfoParams;
import com.baidu.merchantshop.shopinfo.bean.PhoneAndServiceTimeParams;
import com.google.gson.Gson;

/**
 * 服务设置
 */
public class ContactInfoRequest extends BaseRepository {
    /**
     * 获取联系信息
     */
    public <T> void fetchContactInfo(ApiCallbacks.ResponseCallback<T> responseCallback) {
        // GetContactInfoParams declares no fields, so the JSON holds only what its base class
        // contributes.
        GetContactInfoParams params = new GetContactInfoParams();
        Bundle bundle = new Bundle();
        bundle.putString("path", "pagani/GET/PlatShopService/getContactInfo");
        bundle.putString("params", new Gson().toJson(params));
        requestWithCallback(getApi().getContactInfo(RequestBuilder.build(bundle)), responseCallback);
    }

    /**
     * Takes any object, so both contact params and service-time params go to the same save path.
     */
    public <T> void saveContactInfo(Object params, ApiCallbacks.ResponseCallback<T> responseCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "pagani/GET/PlatShopService/saveOrUpdateContactInfo");
        bundle.putString("params", new Gson().toJson(params));
        requestWithCallback(getApi().saveOrUpdateContactInfo(RequestBuilder.build(bundle)), responseCallback);
    }

    public <T> void saveServiceTimeInfo(PhoneAndServiceTimeParams params, ApiCallbacks.ResponseCallback<T> responseCallback) {
        saveContactInfo(params, responseCallback);
    }

    public <T> void fetchAiPhone(ApiCallbacks.ResponseCallback<T> responseCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "fengming-b/GET/SolutionProviderService/getPhone");
        // The params constructor looks up the current merchant to fill consumerId, so the JSON
        // depends on that state at call time.
        bundle.putString("params", new Gson().toJson(new GetAIPhoneParams()));
        requestWithCallback(getApi().getAiPhone(RequestBuilder.build(bundle)), responseCallback);
    }
}
