package com.baidu.merchantshop.network;

import android.os.Bundle;

import com.baidu.commonlib.DataManager;

import okhttp3.FormBody;

/**
 * Builds the form of a hairuo request: the backend method in "path", its JSON in "params", and the
 * caller's identity in "userid" and "optid" (the UCID of a UC account, "0" for any other).
 */
public class RequestBuilder {

    public static FormBody build(Bundle bundle) {
        // An account type other than account_type_uc, in any letter case, or none at all sends
        // "0".
        String identity = "account_type_uc".equalsIgnoreCase(DataManager.getInstance().getAccountType())
                ? String.valueOf(DataManager.getInstance().getUCID()) : "0";
        FormBody.Builder builder = new FormBody.Builder();
        // userid and optid always carry the same value.
        builder.add(RequestParamKeys.USER_ID, identity);
        builder.add(RequestParamKeys.OPT_ID, identity);
        // A missing path is sent empty, and missing params as the empty JSON object "{}".
        builder.add(RequestParamKeys.PATH, bundle.getString(RequestParamKeys.PATH, ""));
        builder.add(RequestParamKeys.PARAMS, bundle.getString(RequestParamKeys.PARAMS, "{}"));
        return builder.build();
    }

    /**
     * Builds the same form as build.
     */
    public static FormBody buildParams(Bundle bundle) {
        return build(bundle);
    }
}
