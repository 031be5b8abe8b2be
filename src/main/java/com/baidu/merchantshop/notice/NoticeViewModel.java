/*
 * Builds the notice-detail request. The id is wrapped in ShopNoticeDetailParamsBean and serialized
 * to JSON under "params", and the service path goes under "path". RequestBuilder turns these into
 * the request body, and BaseRepository's requestWithCallback sends it and reports the result to
 * the caller's callback.
 */
package com.baidu.merchantshop.notice;

import android.os.Bundle;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;

import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.notice.bean.ShopNoticeDetailParamsBean;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

public class NoticeViewModel extends BaseRepository {
    private MMKV mmkv = MMKV.defaultMMKV();
    private int smallFlowTag = mmkv.decodeInt("local_small_flow_tag",0);

    /**
     * The generic T lets any response callback type be passed in; the id travels as a string
     * inside the JSON params.
     */
    public <T> void getNoticeDetail(final ApiCallbacks.ResponseCallback<T> callBack, String noticeId) {
        Bundle extras = new Bundle();
        ShopNoticeDetailParamsBean bean = new ShopNoticeDetailParamsBean(noticeId);

        Gson gson = new Gson();
        String str = gson.toJson(bean);
        extras.putString("params", str);

        extras.putString("path", "litchi-b/GET/LitchiShopNoticeService/getShopNoticeDetail");
        requestWithCallback(getApi().getShopNoticeDetail(RequestBuilder.build(extras)), callBack);
    }
}
