package com.baidu.merchantshop.network.converter;

import com.baidu.merchantshop.mvvm.basebean.SchoolResponseModel;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts the hairuo replies: success is status 0 (ZeroCodeResponseConverter); the school
 * replies (SchoolResponseModel) count status 200 as success (ResponseConverter). Either way an
 * error or redirect reply comes back as a BaseHairuoErrorBean.
 */
public class CustomConverterFactory extends Converter.Factory {
    private final Gson gson;

    private CustomConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomConverterFactory create() {
        return new CustomConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Matches on the raw class, so a SchoolResponseModel of any type argument takes the school
        // converter.
        Type rawType = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        if (rawType == SchoolResponseModel.class) {
            return new ResponseConverter<>(gson, type);
        }
        // Every other type ends here. The factory never returns null, so Retrofit reaches no
        // converter factory added after it for reply bodies.
        return new ZeroCodeResponseConverter<>(gson, type);
    }
}
