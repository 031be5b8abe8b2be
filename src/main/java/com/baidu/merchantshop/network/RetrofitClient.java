/*
 * Builds one shared Retrofit-backed ImApi. getInstance lazily creates the client with ApiHosts'
 * base URL and the auth interceptor, runs initOkHttpClient and then initRetrofit, and
 * getApiService returns the ImApi proxy. Every request goes through the interceptor, which reads
 * the current account type from DataManager and adds the matching credential headers.
 */
package com.baidu.merchantshop.network;

import android.text.TextUtils;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.Utils;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.ucopen.util.SystemInfoUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private String baseUrl;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private ImApi apiService;
    private static RetrofitClient INSTANCE;

    /**
     * Static and stateless, so one interceptor serves all requests. Credentials are read on each
     * request, so an account change applies to the next call without rebuilding the client.
     */
    private static final Interceptor authInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            String accountType = DataManager.getInstance().getAccountType();
            // With no account type, or account_type_none, the request goes out unchanged. A
            // non-empty type not matched below also goes out unchanged, because newRequest starts
            // as original.
            if (!TextUtils.isEmpty(accountType) && !accountType.equals("account_type_none")) {
                Request newRequest = original;
                if (accountType.equals("account_type_uc")) {
                    String ucid = String.valueOf(DataManager.getInstance().getUCID());
                    String token = DataManager.getInstance().getSessionID();
                    String deviceCode = SystemInfoUtil.getDeviceId(DataManager.getInstance().getContext());
                    // Client id, validate and appType are fixed strings; reqId is fetched fresh
                    // for every request.
                    String clientId = String.valueOf(205);
                    String validate = "APP_UC";
                    String appType = "1";
                    // header() replaces any existing header of the same name rather than adding a
                    // second one. The method and body are carried over unchanged.
                    newRequest = original.newBuilder()
                            .header("ucbearer-ucid", ucid)
                            .header("ucbearer-token", token)
                            .header("ucbearer-devicecode", deviceCode)
                            .header("ucbearer-clientid", clientId)
                            .header("validate", validate)
                            .header("appType", appType)
                            .header("reqId", Utils.getReqId())
                            .method(original.method(), original.body())
                            .build();
                } else if (accountType.equals("account_type_pass")) {
                    // The pass branch sends the bduss session as pass-bduss, plus validate,
                    // appType and reqId, and none of the ucbearer headers.
                    String token = SapiAccountManager.getInstance().getSession("bduss");
                    String validate = "APP_PASS";
                    String appType = "1";
                    newRequest = original.newBuilder()
                            .header("pass-bduss", token)
                            .header("validate", validate)
                            .header("appType", appType)
                            .header("reqId", Utils.getReqId())
                            .method(original.method(), original.body())
                            .build();
                }

                return chain.proceed(newRequest);
            }

            return chain.proceed(original);
        }
    };

    private RetrofitClient(String baseUrl) {
        this(baseUrl, null);
    }

    public static RetrofitClient getInstance() {
        // The outer check skips locking once the client exists; the inner check stops two threads
        // that both saw null from building two clients.
        if (INSTANCE == null) {
            synchronized (RetrofitClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RetrofitClient(ApiHosts.CURRENT_BASE_URL, new Interceptor[]{authInterceptor});
                }
            }
        }
        return INSTANCE;
    }



    private RetrofitClient(String baseUrl, Interceptor[] interceptors) {
        this.baseUrl = baseUrl;
        // Order matters: initRetrofit hands okHttpClient to the Retrofit builder, so it must
        // already be built.
        initOkHttpClient(interceptors);
        initRetrofit();
    }

    private void initOkHttpClient(Interceptor[] interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        // A null array, as the single-argument constructor passes, gives a client with no
        // interceptors; the others run in array order.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        okHttpClient = builder.build();
    }

    private void initRetrofit() {
        // Retrofit requires the base URL to end with a slash, or the builder throws. Gson parses
        // bodies, and the RxJava2 adapter lets ImApi methods return RxJava2 types.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        apiService = retrofit.create(ImApi.class);
    }

    public ImApi getApiService() {
        // Only getInstance constructs this class, so INSTANCE is the same object as this.
        return INSTANCE.apiService;
    }

}
