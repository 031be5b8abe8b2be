/*
 * Repository that saves a shop's contact settings through its own request, and also carries a
 * ContactInfoRequest for the other contact calls. The lifecycle owner given to this model is
 * passed on to that inner request, so both issue requests under the same owner.
 */
package com.baidu.merchantshop.shopinfo;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;

import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.shopinfo.bean.SaveOrUpdateContactInfoParams;
import com.google.gson.Gson;

/**
 * 服务设置
 */
public class ContactInfoModel extends BaseRepository {

    public ContactInfoRequest contactRequest = new ContactInfoRequest();

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contactRequest.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Serializes bean to JSON with Gson and sends it with the save path through RequestBuilder, so
     * the result reaches the caller's callback.
     */
    public <T> void saveContactInfo(SaveOrUpdateContactInfoParams bean, ApiCallbacks.ResponseCallback<T> responseCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "pagani/GET/PlatShopService/saveOrUpdateContactInfo");
        bundle.putString("params", new Gson().toJson(bean));
        requestWithCallback(getApi().saveOrUpdateContactInfo(RequestBuilder.build(bundle)), responseCallback);
    }
}
