/*
 * Each request puts an endpoint path and the JSON of its params into a Bundle, which
 * RequestBuilder turns into a form body. The API call for that path then goes to
 * requestWithCallback from BaseRepository, together with the caller's callback.
 */
package com.baidu.merchantshop.autorefund;

import android.os.Bundle;

import com.baidu.merchantshop.autorefund.bean.UpdateAutoRefundRulesParamsBean;
import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.ApiPaths;
import com.baidu.merchantshop.network.RequestBuilder;
import com.google.gson.Gson;

import okhttp3.FormBody;

/**
 * The current shop's auto-refund rules: read, added the first time, updated after that.
 */
public class AutoRefundRepository extends BaseRepository {

    public <T> void selectRules(ApiCallbacks.ResponseCallback<T> callback) {
        // Reading the rules sends bare BaseHairuoParams with no fields of its own.
        FormBody body = buildBody(ApiPaths.ORDER_REFUND_SELECT_AUTO_REFUND_RULES, new BaseHairuoParams());
        requestWithCallback(getApi().selectAutoRefundRules(body), callback);
    }

    public <T> void saveRules(UpdateAutoRefundRulesParamsBean params, boolean add,
                              ApiCallbacks.ResponseCallback<T> callback) {
        // The path in the body and the API method must name the same endpoint, add or update.
        if (add) {
            requestWithCallback(getApi().addAutoRefundRules(
                    buildBody(ApiPaths.ORDER_REFUND_ADD_AUTO_REFUND_RULES, params)), callback);
        } else {
            requestWithCallback(getApi().updateAutoRefundRules(
                    buildBody(ApiPaths.ORDER_REFUND_UPDATE_AUTO_REFUND_RULES, params)), callback);
        }
    }

    private static FormBody buildBody(String path, BaseHairuoParams params) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        // Gson serialises by the object's runtime class, so fields of subclasses such as
        // UpdateAutoRefundRulesParamsBean are included.
        bundle.putString("params", new Gson().toJson(params));
        return RequestBuilder.build(bundle);
    }
}
