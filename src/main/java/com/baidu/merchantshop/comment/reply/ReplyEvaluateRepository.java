/*
 * Sends a reply request: the service path and the JSON-encoded reply params are put in a Bundle,
 * RequestBuilder builds the request, and BaseRepository's requestWithCallback passes the result to
 * the caller's callback.
 */
package com.baidu.merchantshop.comment.reply;

import android.os.Bundle;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;

import com.baidu.merchantshop.comment.bean.ReplyEvaluateParams;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.google.gson.Gson;

public class ReplyEvaluateRepository extends BaseRepository {
    public <T> void replyEvaluate(ReplyEvaluateParams replyParams, ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle infoBundle = new Bundle();
        infoBundle.putString("path", "apple-b/GET/BusinessEvaluateService/replyEvaluate");
        infoBundle.putString("params", new Gson().toJson(replyParams));
        requestWithCallback(getApi().replyEvaluate(RequestBuilder.build(infoBundle)), callBack);
    }
}
