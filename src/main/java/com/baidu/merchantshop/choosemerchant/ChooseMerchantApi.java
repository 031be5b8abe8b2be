/*
 * Builds form-encoded requests for a merchant init call and a merchant list call and passes each
 * to the inherited requestWithCallback with the caller's callback. Both forms carry the same user
 * identity twice, a service path and JSON params serialized with Gson.
 */
package com.baidu.merchantshop.choosemerchant;

import com.baidu.commonlib.DataManager;
import com.baidu.merchantshop.choosemerchant.bean.AppInfoListParams;
import com.baidu.merchantshop.home.bean.InitParamsBean;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.google.gson.Gson;

import com.baidu.merchantshop.network.ApiCallbacks.ResponseCallback;

import okhttp3.FormBody;

public class ChooseMerchantApi extends BaseRepository {

    /**
     * Returns the UCID as a string only when the account type equals "account_type_uc" ignoring
     * case; any other type, including null, yields "0".
     */
    private String getUserIdentity() {
        return "account_type_uc".equalsIgnoreCase(DataManager.getInstance().getAccountType()) ? ("" + DataManager.getInstance().getUCID()) : "0";
    }

    public <T> void requestInit(long appId, long subId, ResponseCallback<T> callback) {
        //请求参数
        FormBody.Builder formBuilder = new FormBody.Builder();
        // userid and optid always get the same identity value.
        formBuilder.add("userid", getUserIdentity());
        formBuilder.add("optid", getUserIdentity());
        // The path names the backend service method; the form goes to the matching initApp
        // endpoint.
        formBuilder.add("path", "litchi-b/GET/LitchiAppService/init");
        // appId and subId go in as one JSON string field built from InitParamsBean, not as
        // separate form fields.
        formBuilder.add("params", new Gson().toJson(new InitParamsBean(appId, subId)));

        requestWithCallback(getApi().initApp(formBuilder.build()), callback);
    }

    public <T> void requestAppInfoList(ResponseCallback<T> callback) {
        //请求参数
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("userid", getUserIdentity());
        formBuilder.add("optid", getUserIdentity());
        formBuilder.add("path", "litchi-b/GET/LitchiAppService/appInfoList");
        // A freshly constructed AppInfoListParams is serialized, so the list request takes no
        // caller input.
        formBuilder.add("params", new Gson().toJson(new AppInfoListParams()));

        requestWithCallback(getApi().getAppInfoList(formBuilder.build()), callback);
    }
}
