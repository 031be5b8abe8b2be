/*
 * Loads clue list data from the backend for the clue view model.
 */
package com.baidu.merchantshop.clue;

import android.os.Bundle;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;

import com.baidu.merchantshop.clue.bean.GetClueListParams;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.google.gson.Gson;

/**
 * 线索模块
 */

public class ClueListRepository extends BaseRepository {
    /**
     * Puts the backend path and the Gson-serialized params into a Bundle and builds the request
     * from it. The base class then runs the call and reports the result, typed as T, to callback.
     */
    public <T> void loadClueList(GetClueListParams param, ApiCallbacks.ResponseCallback<T> callback) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "ldc-report/GET/FMDataReport/getClueListNew");
        bundle.putString("params", new Gson().toJson(param));
        requestWithCallback(getApi().getClueList(RequestBuilder.build(bundle)), callback);
    }
}
