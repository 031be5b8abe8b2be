/*
 * Sends the review-service requests. Each method puts a "path" that names the endpoint and a
 * "params" entry holding the Gson JSON of the params object into a Bundle. RequestBuilder turns
 * the Bundle into the call argument, and the matching getApi() call goes to requestWithCallback
 * with the caller's callback.
 */
package com.baidu.merchantshop.comment;

import android.os.Bundle;

import com.baidu.merchantshop.comment.bean.DeleteEvaluateReplyParams;
import com.baidu.merchantshop.comment.bean.QueryEvaluateListParams;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.google.gson.Gson;

import com.baidu.merchantshop.network.ApiCallbacks.ResponseCallback;
import com.baidu.merchantshop.network.RequestBuilder;

public class EvaluateModel extends BaseRepository {

    public <T> void deleteEvaluateReply(DeleteEvaluateReplyParams params, ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "apple-b/DEL/BusinessEvaluateService/deleteEvaluateReply");
        bundle.putString("params", new Gson().toJson(params));
        requestWithCallback(getApi().deleteEvaluateReply(RequestBuilder.build(bundle)), callBack);
    }


    /**
     * The request follows the same Bundle pattern as deleteEvaluateReply; only the path and the
     * params type differ.
     */
    public <T> void queryEvaluateList(QueryEvaluateListParams params, ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "apple-b/GET/BusinessEvaluateService/queryEvaluateList");
        bundle.putString("params", new Gson().toJson(params));
        requestWithCallback(getApi().queryEvaluateList(RequestBuilder.build(bundle)), callBack);
    }
}
