/*
 * Builds the JSON body for the rule menu tree call, reusing the Model of GetRuleListParams to hold
 * the menu id.
 */
package com.baidu.merchantshop.school.rule.bean;

import com.baidu.commonlib.INonProguard;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request body for the rule menu tree under one menu: {"model":{"menuId":...}}.
 */
public class GetRuleAllParams implements INonProguard {
    public GetRuleListParams.Model model = new GetRuleListParams.Model();

    /**
     * Each call builds a fresh params object, sets only menuId, and sends it as UTF-8 JSON made by
     * Gson.
     */
    public static RequestBody create(long menuId) {
        GetRuleAllParams params = new GetRuleAllParams();
        params.model.menuId = menuId;
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }
}
