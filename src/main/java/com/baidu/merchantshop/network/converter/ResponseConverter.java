/*
 * Converts a Retrofit response body in two passes over one string. First it parses the body as
 * BaseHairuoBean to read status and redirect, then it parses it as the requested type. A status
 * other than 200, a redirect, or a body that does not fit the type yields a BaseHairuoErrorBean
 * returned as T, so callers may receive that class. The body is closed in every case.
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

public class ResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type responseType;

    public ResponseConverter(Gson gson, Type r) {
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
        // string() drains the body, which can be read only once, so the same string feeds every
        // parse below.
        String response = value.string();
        try {
            // JSON too malformed even for the base bean throws here; that error is not caught and
            // reaches the caller after the body is closed.
            BaseHairuoBean baseBean = gson.fromJson(response, BaseHairuoBean.class);
            // A status other than 200 or a redirect is returned as an error bean
            if (baseBean.status !=200 || baseBean.redirect){
                return parseErrorBean(response);
            }
            try {
                T bean = gson.fromJson(response, responseType);
                return bean;
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
            // Reached only when the typed parse threw JsonSyntaxException.
            return parseErrorBean(response);
        }finally {
            value.close();
        }
    }
}
