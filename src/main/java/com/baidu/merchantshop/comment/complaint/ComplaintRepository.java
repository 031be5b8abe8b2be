/*
 * Sends a review complaint to the server: Gson serializes the parameters to JSON, and that JSON
 * goes with the service path through BaseRepository's shared API and callback handling.
 */
package com.baidu.merchantshop.comment.complaint;

import android.os.Bundle;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;

import com.baidu.merchantshop.comment.bean.ComplaintEvaluateParams;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.google.gson.Gson;

public class ComplaintRepository extends BaseRepository {
    public <T> void submitComplaint(ComplaintEvaluateParams param, ApiCallbacks.Callback<T> callBack) {
        Bundle args = new Bundle();
        args.putString("path", "apple-b/GET/BusinessEvaluateService/complaintEvaluate");
        args.putString("params", new Gson().toJson(param));
        requestWithCallback(getApi().complaintEvaluate(RequestBuilder.build(args)), callBack);
    }
}
