/*
 * Each NPS call is built as a Bundle holding a service "path" and the Gson-encoded parameters
 * under "params". RequestBuilder.build turns the Bundle into a request, and the API call goes with
 * the caller's callback to BaseRepository.requestWithCallback. Neither method keeps state between
 * calls.
 */
package com.baidu.merchantshop.ufo.model;

import android.os.Bundle;

import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;
import com.google.gson.Gson;

/**
 * The NPS survey calls: the survey template of a page (npsEnum: 2 school, 6 data centre, 7
 * reviews), and the answers to it.
 */
public class ShopStatRepository extends BaseRepository {

    public void fetchResearch(int npsEnum, ApiCallbacks.ResponseCallback<GetResearchResponseBean> callBack) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "litchi-b/GET/PlatNpsService/getTemplate");
        bundle.putString("params", new Gson().toJson(new GetResearchParamsBean(npsEnum)));
        requestWithCallback(getApi().getResearchTemplate(RequestBuilder.build(bundle)), callBack);
    }

    public void submitResearch(SubmitResearchParamsBean params, ApiCallbacks.ResponseCallback<SubmitResearchResponseBean> callBack) {
        Bundle bundle = new Bundle();
        // The submit path uses the same GET segment as the template path; the answers travel as
        // JSON in "params".
        bundle.putString("path", "litchi-b/GET/PlatNpsService/setResult");
        bundle.putString("params", new Gson().toJson(params));
        requestWithCallback(getApi().submitResearchResult(RequestBuilder.build(bundle)), callBack);
    }
}
