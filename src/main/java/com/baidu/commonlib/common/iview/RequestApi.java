/*
 * Retrofit interface whose three POST methods differ only in the reply envelope Gson maps the JSON
 * into. It also offers a streamed download of any absolute URL.
 */
package com.baidu.commonlib.common.iview;

import com.baidu.commonlib.common.bean.BaseResponse;
import com.baidu.commonlib.common.bean.JmyBaseResponse;
import com.baidu.commonlib.common.bean.UnionBaseResponse;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The JSON API: the body is posted as JSON to "<module>", i.e. "<service>/<method>" under the base URL.
 */
public interface RequestApi {
    /**
     * encoded = true keeps the slash in the module, so "shop/init" is sent as a path rather than
     * as "shop%2Finit".
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("{module}")
    Observable<JmyBaseResponse<Object>> doPostJsonForJmy(@Body String body, @Path(value = "module", encoded = true) String module);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("{module}")
    Observable<BaseResponse<Object>> doPostJsonData(@Body String body, @Path(value = "module", encoded = true) String module);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("{module}")
    Observable<UnionBaseResponse<Object>> doPostJsonForUnion(@Body String body, @Path(value = "module", encoded = true) String module);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
