package com.baidu.merchantshop.network;

import com.baidu.commonlib.common.RequestJmy;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the JSON body of an "api/V1/..." request: the request as its "item", with the client
 * fields RequestJmy adds (as commonlib/net/NetWorkManager sends them).
 */
public class RequestConverter {

    public static RequestBody convert(Object request) {
        // Gson turns the request into JSON, RequestJmy adds its client fields, and the body goes
        // out as UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new RequestJmy().setRequestParams(new Gson().toJson(request)));
    }
}
