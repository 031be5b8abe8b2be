/*
 * Runs CustomConverterFactory's response converter directly on JSON bodies and checks which kind
 * of object comes back for each reply. The requested Type decides the rule. A
 * ShopNoticeDetailResponseBean target counts status 0 without a redirect as success, while a
 * SchoolResponseModel target counts status 200 as success. Failures come back as
 * BaseHairuoErrorBean in place of the requested type, so each case casts the result to the type it
 * expects.
 */
package com.baidu.merchantshop.network.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.mvvm.basebean.SchoolResponseModel;
import com.baidu.merchantshop.notice.bean.ShopNoticeDetailResponseBean;
import com.baidu.merchantshop.school.rule.bean.GetRuleListResponse;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * The reply routing of the hairuo converter: status 0 is a success; any other status, or a
 * redirect, comes back as a BaseHairuoErrorBean. School replies succeed with status 200.
 */
public class CustomConverterFactoryTest {

    @Test
    public void hairuoSuccessIsStatusZero() throws Exception {
        Object ok = convert(ShopNoticeDetailResponseBean.class,
                "{\"status\":0,\"redirect\":false,\"data\":{\"noticeId\":50001,\"title\":\"通知\"}}");
        assertEquals("通知", ((ShopNoticeDetailResponseBean) ok).data.title);

        Object failed = convert(ShopNoticeDetailResponseBean.class,
                "{\"status\":1,\"redirect\":false,\"errors\":[{\"code\":\"20001\",\"message\":\"公告不存在\"}]}");
        assertEquals("20001", ((BaseHairuoErrorBean) failed).getErrorCode());

        // Status 200 is not a success for this target, so the same status routes differently
        // depending on the requested type.
        Object twoHundred = convert(ShopNoticeDetailResponseBean.class, "{\"status\":200,\"data\":{}}");
        assertTrue(twoHundred instanceof BaseHairuoErrorBean);
    }

    @Test
    public void redirectIsAnError() throws Exception {
        // Status 0 alone is not enough: a true redirect flag turns the reply into an error that
        // carries the redirect URL.
        Object redirect = convert(ShopNoticeDetailResponseBean.class,
                "{\"status\":0,\"redirect\":true,\"redirecturl\":\"https://login.example/\"}");
        assertEquals("https://login.example/", ((BaseHairuoErrorBean) redirect).redirecturl);
    }

    @Test
    public void schoolReplySucceedsWithStatus200() throws Exception {
        Type type = new TypeToken<SchoolResponseModel<GetRuleListResponse>>() {}.getType();
        Object ok = convert(type, "{\"status\":200,\"data\":{}}");
        assertTrue(((SchoolResponseModel<?>) ok).isSuccess());

        // Here the error code is a JSON number rather than a string, and the failed school reply
        // still converts into a BaseHairuoErrorBean that carries its message.
        Object failed = convert(type, "{\"status\":404,\"errors\":[{\"code\":404,\"message\":\"no rule\"}]}");
        assertEquals("no rule", ((BaseHairuoErrorBean) failed).getErrorMessage());
    }

    private static Object convert(Type type, String json) throws Exception {
        // No Retrofit instance is passed, so the converter is built from the type and an empty
        // annotation array only.
        return CustomConverterFactory.create().responseBodyConverter(type, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.get("application/json"), json));
    }
}
