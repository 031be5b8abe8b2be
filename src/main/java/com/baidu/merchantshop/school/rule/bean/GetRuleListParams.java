/*
 * Builds the JSON body that requests the rules of one menu: the first page, with up to 100 rules.
 */
package com.baidu.merchantshop.school.rule.bean;

import com.baidu.commonlib.INonProguard;
import com.google.gson.Gson;

import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GetRuleListParams implements INonProguard, Serializable {
    public int pageNum = 1;
    public int pageSize = 100;
    public Model model = new Model();

    public static class Model implements INonProguard {
        public long menuId;
    }

    public static RequestBody create(long menuId) {
        GetRuleListParams params = new GetRuleListParams();
        params.model.menuId = menuId;
        // Gson serializes the whole object, so the body carries pageNum, pageSize and the nested
        // model with menuId.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        return body;
    }

}
