/*
 * Builds the two coupon network calls used by the verification screen. Each method turns its
 * arguments into a params bean and serializes it to JSON with Gson. It puts that JSON in a Bundle
 * under "params", with a service path under "path". RequestBuilder turns the Bundle into a
 * request, and requestWithCallback from BaseRepository runs it with the caller's callback.
 */
package com.baidu.merchantshop.coupon;

import android.os.Bundle;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;

import com.baidu.merchantshop.coupon.bean.QueryCouponDetailParamsBean;
import com.baidu.merchantshop.coupon.bean.UseCouponParamsBean;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.google.gson.Gson;

public class CouponApi extends BaseRepository {
    public <T> void queryCouponDetail(String code, final ApiCallbacks.ResponseCallback<T> callBack) {
        //查询券码详情
        Bundle bundle = new Bundle();
        QueryCouponDetailParamsBean paramsBean = new QueryCouponDetailParamsBean();
        paramsBean.code=code;
        String methodName = "apple-b/GET/PlatRedeemService/queryRedeemDetail";
        bundle.putString("path", methodName);
        String params = new Gson().toJson(paramsBean);
        bundle.putString("params", params);
        requestWithCallback(getApi().getCouponDetail(RequestBuilder.build(bundle)), callBack);

    }

    public <T> void useCoupon(String couponCode, boolean fromQrCode, final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        UseCouponParamsBean paramsBean = new UseCouponParamsBean();
        // The scene value depends only on whether the code came from a QR scan: true sends 62 and
        // false sends 61.
        paramsBean.scene = fromQrCode ? 62 : 61;
        paramsBean.code=couponCode;
        String methodName = "apple-b/GET/PlatRedeemService/useRedeemCode";
        bundle.putString("path", methodName);
        String params = new Gson().toJson(paramsBean);
        bundle.putString("params", params);
        requestWithCallback(getApi().useCoupon(RequestBuilder.build(bundle)), callBack);
    }



}
