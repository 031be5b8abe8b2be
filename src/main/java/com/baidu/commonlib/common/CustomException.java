/*
 * Maps a request failure to an ApiException. An ApiException is passed through unchanged, and an
 * HTTP error keeps its status code. Parse, I/O and other failures get the negative codes below
 * with a fixed message.
 */
package com.baidu.commonlib.common;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns any failure of a request into an ApiException the listener can show.
 */
public class CustomException {
    public static final long UNKNOWN = -1;
    public static final long NETWORK_ERROR = -2;
    public static final long PARSE_ERROR = -3;

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            // For example, a 404 reply becomes code 404 with the exception's message.
            return new ApiException(((HttpException) e).code(), e.getMessage());
        }
        if (e instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, "数据解析失败");
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败");
        }
        return new ApiException(UNKNOWN, "未知错误");
    }
}
