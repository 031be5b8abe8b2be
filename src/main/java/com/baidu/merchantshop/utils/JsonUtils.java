/*
 * Both fromJson overloads forward to fromJsonType, which uses one shared static Gson instance. It
 * returns null for a null or empty string, and it logs and returns null when Gson throws a
 * JsonParseException. None of the methods use the context argument.
 */
package com.baidu.merchantshop.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.commonlib.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson parsing for stored and received JSON. An empty or malformed string gives null.
 */
public class JsonUtils {

    private static final String TAG = "JsonUtils";
    private static final Gson gson = new Gson();

    public static <T> T fromJson(Context context, String json, Class<T> clazz) {
        return fromJsonType(context, json, clazz);
    }

    public static <T> T fromJson(Context context, String json, Type type) {
        return fromJsonType(context, json, type);
    }

    public static <T> T fromJsonType(Context context, String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Malformed text throws Gson's JsonSyntaxException, a JsonParseException, so it
            // reaches the catch below.
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            LogUtil.E(TAG, "fromJson: " + e.getMessage());
            return null;
        }
    }
}
