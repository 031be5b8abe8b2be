/*
 * Builds the JSON body for the rule detail call by wrapping the rule id in a model object and
 * serializing it with Gson.
 */
package com.baidu.merchantshop.school.rule.bean;

import com.baidu.commonlib.INonProguard;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request body for one rule's detail: {"model":{"ruleId":...}}.
 */
public class GetRuleDetailParams implements INonProguard {
    public Model model = new Model();

    public static class Model implements INonProguard {
        public long ruleId;
    }

    /**
     * For example, ruleId 42 gives the body {"model":{"ruleId":42}}, sent as UTF-8 JSON.
     */
    public static RequestBody create(long ruleId) {
        GetRuleDetailParams params = new GetRuleDetailParams();
        params.model.ruleId = ruleId;
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }
}
