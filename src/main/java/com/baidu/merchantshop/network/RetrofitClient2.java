/*
 * Creates four shared HTTP clients, one each for the school, Wutong, CUID and main endpoints. Each
 * wraps one OkHttp client and two Retrofit instances over the same base URL: one with the custom
 * converter serving HairuoApi, and one with Gson serving SchoolApi. The two interceptors read the
 * current account type from DataManager on every request and add login headers that match it. The
 * service getters read the static instances rather than the receiver, so the matching
 * get...Instance call has to come first.
 */
package com.baidu.merchantshop.network;

import android.text.TextUtils;

import com.baidu.android.common.util.DeviceId;
import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.network.converter.CustomConverterFactory;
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

public class RetrofitClient2 {
    /**
     * Both Retrofit instances share this client, so they share its timeouts, interceptors and
     * connection pool.
     */
    private OkHttpClient httpClient;

    private Retrofit converterRetrofit;
    private HairuoApi apiService;

    private Retrofit gsonRetrofit;
    private SchoolApi gsonApiService;

    private String baseUrl;

    private static RetrofitClient2 schoolInstance;
    private static RetrofitClient2 wutongInstance;
    private static RetrofitClient2 cuidInstance;
    private static RetrofitClient2 mainInstance;

    /**
     * The account type is read on each request, so a login or logout takes effect on the next call
     * without rebuilding the client.
     */
    private static final Interceptor authInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originRequest = chain.request();
            String accountType = DataManager.getInstance().getAccountType();
            // An empty type or "account_type_none" sends the request unchanged.
            if (!TextUtils.isEmpty(accountType) && !accountType.equals("account_type_none")) {
                Request request;
                // UC logins send the user id, session token, device code, client id 205 and
                // validate=APP_UC. Pass logins send the BDUSS in both a Cookie and a pass-bduss
                // header, with validate=APP_PASS.
                if (accountType.equals("account_type_uc")) {
                    String ucId = String.valueOf(DataManager.getInstance().getUCID());
                    String sessionId = DataManager.getInstance().getSessionID();
                    String deviceCode = SystemInfoUtil.getDeviceId(DataManager.getInstance().getContext());
                    // newBuilder copies the original request, and header() replaces any header
                    // already set with the same name.
                    request = originRequest.newBuilder()
                            .header("ucbearer-ucid", ucId)
                            .header("ucbearer-token", sessionId)
                            .header("ucbearer-devicecode", deviceCode)
                            .header("ucbearer-clientid", String.valueOf(205))
                            .header("validate", "APP_UC")
                            .header("appType", "1")
                            .header("reqId", Utils.getReqId())
                            .method(originRequest.method(), originRequest.body()).build();
                } else if (accountType.equals("account_type_pass")) {
                    String bduss = SapiAccountManager.getInstance().getSession("bduss");
                    request = originRequest.newBuilder()
                            .header("Cookie", "litchi_login_type=2;BDUSS=" + bduss)
                            .header("pass-bduss", bduss)
                            .header("validate", "APP_PASS")
                            .header("appType", "1")
                            .header("reqId", Utils.getReqId())
                            .method(originRequest.method(), originRequest.body()).build();
                } else {
                    // Any other account type passes through without auth headers.
                    request = originRequest;
                }
                return chain.proceed(request);
            }
            return chain.proceed(originRequest);
        }
    };

    /**
     * Same as authInterceptor, but both branches also send a cuid header from DeviceId. The pass
     * branch sends the BDUSS only in the Cookie and adds no pass-bduss header.
     */
    private static final Interceptor authCuidInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originRequest = chain.request();
            String accountType = DataManager.getInstance().getAccountType();
            if (!TextUtils.isEmpty(accountType) && !accountType.equals("account_type_none")) {
                Request request;
                if (accountType.equals("account_type_uc")) {
                    String ucId = String.valueOf(DataManager.getInstance().getUCID());
                    String sessionId = DataManager.getInstance().getSessionID();
                    String deviceCode = SystemInfoUtil.getDeviceId(DataManager.getInstance().getContext());
                    String cuid = DeviceId.getCUID(DataManager.getInstance().getContext());
                    request = originRequest.newBuilder()
                            .header("ucbearer-ucid", ucId)
                            .header("ucbearer-token", sessionId)
                            .header("ucbearer-devicecode", deviceCode)
                            .header("ucbearer-clientid", String.valueOf(205))
                            .header("validate", "APP_UC")
                            .header("cuid", cuid)
                            .header("appType", "1")
                            .header("reqId", Utils.getReqId())
                            .method(originRequest.method(), originRequest.body()).build();
                } else if (accountType.equals("account_type_pass")) {
                    String bduss = SapiAccountManager.getInstance().getSession("bduss");
                    String cuid = DeviceId.getCUID(DataManager.getInstance().getContext());
                    String cookie = "litchi_login_type=2;BDUSS=" + bduss;
                    request = originRequest.newBuilder()
                            .header("Cookie", cookie)
                            .header("validate", "APP_PASS")
                            .header("cuid", cuid)
                            .header("appType", "1")
                            .header("reqId", Utils.getReqId())
                            .method(originRequest.method(), originRequest.body()).build();
                } else {
                    request = originRequest;
                }
                return chain.proceed(request);
            }
            return chain.proceed(originRequest);
        }
    };

    /**
     * Lazy creation with a check inside the class lock, which all four getters share, so two
     * threads cannot build two instances of the same kind.
     */
    public static RetrofitClient2 getSchoolInstance() {
        if (schoolInstance == null) {
            synchronized (RetrofitClient2.class) {
                if (schoolInstance == null) {
                    schoolInstance = new RetrofitClient2(ApiHosts.SCHOOL_BASE_URL, new Interceptor[]{authInterceptor});
                }
            }
        }
        return schoolInstance;
    }

    public static RetrofitClient2 getWutongInstance() {
        if (wutongInstance == null) {
            synchronized (RetrofitClient2.class) {
                if (wutongInstance == null) {
                    wutongInstance = new RetrofitClient2(ApiHosts.WUTONG_BASE_URL, new Interceptor[]{authCuidInterceptor});
                }
            }
        }
        return wutongInstance;
    }

    /**
     * Same base URL as the main instance, but its requests also carry the cuid header.
     */
    public static RetrofitClient2 getCuidInstance() {
        if (cuidInstance == null) {
            synchronized (RetrofitClient2.class) {
                if (cuidInstance == null) {
                    cuidInstance = new RetrofitClient2(ApiHosts.CURRENT_BASE_URL, new Interceptor[]{authCuidInterceptor});
                }
            }
        }
        return cuidInstance;
    }

    public static RetrofitClient2 getMainInstance() {
        if (mainInstance == null) {
            synchronized (RetrofitClient2.class) {
                if (mainInstance == null) {
                    mainInstance = new RetrofitClient2(ApiHosts.CURRENT_BASE_URL, new Interceptor[]{authInterceptor});
                }
            }
        }
        return mainInstance;
    }

    /**
     * With null interceptors, initClient adds none, so requests go out without auth headers.
     */
    private RetrofitClient2(String baseUrl) {
        this(baseUrl,null);
    }

    /**
     * Order matters here. baseUrl and httpClient must both be set before initServices, because
     * both Retrofit builders read them.
     */
    private RetrofitClient2(String baseUrl, Interceptor[] interceptors) {
        this.baseUrl = baseUrl;
        initClient(interceptors);
        initServices();
    }

    /**
     * Each of connect, read and write gets 30 seconds. Interceptors run in array order.
     */
    private void initClient(Interceptor[] interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        httpClient = builder.build();
    }

    private void initServices() {
        // Retrofit rejects a base URL that does not end in '/'; every base URL used here ends in
        // one, and pointAt keeps the trailing slash.
        converterRetrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(CustomConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = converterRetrofit.create(HairuoApi.class);

        // Same client and base URL, but plain Gson parsing with no status check.
        gsonRetrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        gsonApiService = gsonRetrofit.create(SchoolApi.class);
    }

    // The service getters read the singletons directly; the matching instance must be created first.
    public SchoolApi getMainGsonService(){
        return mainInstance.gsonApiService;
    }

    /**
     * Whatever instance this is called on, it returns the CUID instance's service. For example,
     * getSchoolInstance().getCuidService() still returns the CUID service.
     */
    public HairuoApi getCuidService() {
        return cuidInstance.apiService;
    }

    public HairuoApi getSchoolService() {
        return schoolInstance.apiService;
    }

    public HairuoApi getWutongService() {
        return wutongInstance.apiService;
    }
}
