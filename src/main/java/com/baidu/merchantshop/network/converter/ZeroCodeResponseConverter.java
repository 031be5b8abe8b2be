/*
 * Same two-pass conversion as ResponseConverter, but for endpoints that report success with status
 * 0 instead of 200. The body is parsed first as BaseHairuoBean; a non-zero status, a redirect, or
 * a failed parse into the requested type produces a BaseHairuoErrorBean returned as T. The body is
 * always closed.
 */
package com.baidu.merchantshop.network.converter;

import com.baidu.merchantshop.bean.BaseHairuoBean;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ZeroCodeResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type responseType;

    public ZeroCodeResponseConverter(Gson gson, Type r) {
        this.gson = gson;
        this.responseType = r;

    }

    private T parseErrorBean(String string){
        Type type = new TypeToken<BaseHairuoErrorBean>(){}.getType();
        T bean = gson.fromJson(string, type);
        return bean;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body stream can be read only once, so this single string is parsed up to three
        // times.
        String response = value.string();
        try {
            // A JsonSyntaxException thrown here is not caught; it reaches the caller after the
            // finally block closes the body.
            BaseHairuoBean baseBean = gson.fromJson(response, BaseHairuoBean.class);
            // A non-zero status or a redirect is returned as an error bean
            if (baseBean.status !=0 || baseBean.redirect){
                return parseErrorBean(response);
            }
            try {
                T bean = gson.fromJson(response, responseType);
                return bean;
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
            // Only a JsonSyntaxException from the typed parse leads here.
            return parseErrorBean(response);
        }finally {
            value.close();
        }
    }
}
