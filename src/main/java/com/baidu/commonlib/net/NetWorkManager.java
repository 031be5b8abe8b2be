/*
 * Single shared entry point for HTTP work, holding one OkHttpClient, one Retrofit built on it and
 * the RequestApi service made from that Retrofit. The three POST methods follow one flow. The
 * request object becomes a string, IRequestNetPre.setRequestParams wraps it, and the call runs on
 * the io scheduler. On the main thread an error-resume function converts request errors and a
 * response function unwraps the reply. The unwrapped value is turned back into a string with
 * JacksonUtil and passed to ApiRequestListener.onSuccess with the caller's requestType. The two
 * download methods stream a file to disk: one reports progress, the other blocks and returns the
 * saved path.
 */
package com.baidu.commonlib.net;

import android.text.TextUtils;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.iview.ApiRequestListener;
import com.baidu.commonlib.common.iview.IProgressCallback;
import com.baidu.commonlib.common.iview.IRequestNetPre;
import com.baidu.commonlib.common.iview.RequestApi;
import com.baidu.commonlib.util.JacksonUtil;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.network.ApiHosts;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.ucopen.util.SystemInfoUtil;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Network请求总入口
 */
public class NetWorkManager {
    private static final String TAG = "NetWorkManager";
    /**
     * Set once in the constructor; getOkHttpClient returns this field as soon as it is non-null.
     */
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;

    /**
     * Relative paths in RequestApi resolve against this value when Retrofit is built, so changing
     * the field after construction does not affect the Retrofit already built.
     */
    private String baseUrl = ApiHosts.pointAt("https://api.example/quark/");

    private RequestApi mRequestApi;
    /**
     * Shared Gson used by reqParams to turn request objects that are not Strings into JSON.
     */
    public static final Gson GSON = new Gson();

    /**
     * Both timeouts are in milliseconds, so 30000 ms is 30 s; SOCKE_TTIMEOUT sets both the read
     * and the write timeout in getOkHttpClient.
     */
    public static final int SOCKE_TTIMEOUT = 30000; // 请求超时时间.
    public static final int CONNECTION_TIMEOUT = 30000; // 连接超时时间.

    /**
     * The order matters: getRetrofit passes mOkHttpClient to the builder and getRequestApi calls
     * mRetrofit.create, so each field must be set before the next step reads it.
     */
    private NetWorkManager() {
        mOkHttpClient = getOkHttpClient();
        mRetrofit = getRetrofit();
        mRequestApi = getRequestApi();
    }

    /**
     * Holder idiom: the JVM creates instance when SingleInstance is first used, which is the first
     * getInstance call, and class initialization makes that creation happen once even across
     * threads.
     */
    private static class SingleInstance {
        private final static NetWorkManager instance = new NetWorkManager();
    }

    public static NetWorkManager getInstance() {
        return SingleInstance.instance;
    }

    /**
     * Creates the RequestApi proxy only while the field is still null; after construction it
     * returns the cached proxy.
     */
    private RequestApi getRequestApi() {
        if (mRequestApi == null) {
            synchronized (RequestApi.class) {
                mRequestApi = mRetrofit.create(RequestApi.class);
            }
        }
        return mRequestApi;
    }

    /**
     * Builds Retrofit only when the field is null and returns the existing instance afterwards, so
     * the client, base URL and factories are fixed after the first build.
     */
    private Retrofit getRetrofit() {
        if (mRetrofit == null) {
            // Retrofit tries converter factories in the order they were added, so the scalars
            // factory handles String bodies and replies, and Gson only handles the other types.
            mRetrofit = new Retrofit.Builder()
                    .client(mOkHttpClient)
                    .baseUrl(baseUrl)
                    // the JSON body is built as a String (RequestJmy) and goes out as it is
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    /**
     * Returns the client built in the constructor once the field is set, so a new client, with its
     * interceptors and timeouts, is only assembled during construction.
     */
    public OkHttpClient getOkHttpClient() {
        if (mOkHttpClient != null) {
            return mOkHttpClient;
        }
        // Level.BODY logs the request and response lines, headers and full bodies through
        // LogUtil.D under TAG.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtil.D(TAG, message);
                    }
                });
        //网络日志
        loggingInterceptor.setLevel(level);

        // Adds login headers that depend on the account type stored in DataManager. When the type
        // is empty or "account_type_none", the request goes out unchanged.
        Interceptor loginInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String accountType = DataManager.getInstance().getAccountType();
                if (TextUtils.isEmpty(accountType) || accountType.equals("account_type_none")) {
                    return chain.proceed(request);
                }
                Request newRequest = null;
                //Uc登录
                if (accountType.equals("account_type_uc")) {
                    // The UCID is converted to a string, the session id is sent as ucbearer-token,
                    // and the device id from SystemInfoUtil is sent as ucbearer-devicecode, with
                    // validate set to APP_UC.
                    String ucid = String.valueOf(DataManager.getInstance().getUCID());
                    String sessid = DataManager.getInstance().getSessionID();
                    String deviceCode = SystemInfoUtil.getDeviceId(DataManager.getInstance().getContext());
                    //设置Uc登录需要的参数
                    newRequest = request.newBuilder()
                            .header("ucbearer-ucid", ucid)
                            .header("ucbearer-token", sessid)
                            .header("ucbearer-devicecode", deviceCode)
                            .header("ucbearer-clientid", String.valueOf(205))
                            .header("validate", "APP_UC")
                            .method(request.method(), request.body())
                            .build();
                } else if (accountType.equals("account_type_pass")) {
                    // The "bduss" session value from SapiAccountManager becomes the pass-bduss
                    // header, and validate is set to APP_PASS; method and body are carried over
                    // unchanged.
                    String bduss = SapiAccountManager.getInstance().getSession("bduss");
                    newRequest = request.newBuilder()
                            .header("pass-bduss", bduss)
                            .header("validate", "APP_PASS")
                            .method(request.method(), request.body())
                            .build();
                }

                return chain.proceed(newRequest);
            }
        };

        // Application interceptors run in the order they were added, so the logging interceptor
        // logs the request before loginInterceptor adds its headers, and those headers do not
        // appear in the request log.
        OkHttpClient.Builder mHttpClientBuilder = new OkHttpClient.Builder();
        mHttpClientBuilder.addInterceptor(loggingInterceptor)
                .addInterceptor(loginInterceptor)
                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(SOCKE_TTIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(SOCKE_TTIMEOUT, TimeUnit.MILLISECONDS);
        return mHttpClientBuilder.build();
    }

    /**
     * Builds the request string: null gives "", a String is passed through unchanged, and any
     * other object becomes Gson JSON; for example, an object whose only field is id = 7 becomes
     * {"id":7}.
     */
    private static String reqParams(Object reqBody) {
        String reqBodyStr = "";
        if (reqBody == null) {
            return reqBodyStr;
        }

        if (reqBody instanceof String) {
            reqBodyStr = (String) reqBody;
        } else {
            reqBodyStr = GSON.toJson(reqBody);
        }
        return reqBodyStr;
    }


    /**
     * POST for Jmy replies. If iRequestNetPre or apiRequestListener is null, it returns without
     * sending a request, and the caller gets no callback at all.
     */
    public void executePostForJmy(Object reqBody, String requestMoudel,
                                  IRequestNetPre iRequestNetPre,
                                  ApiRequestListener apiRequestListener,
                                  int requestType) {
        if (iRequestNetPre == null || apiRequestListener == null) {
            return;
        }

        mRetrofit = getRetrofit();

        // Creates a RequestApi proxy from the shared Retrofit for this one call.
        RequestApi requestApi = mRetrofit.create(RequestApi.class);
        // Every step after observeOn runs on the main thread. onErrorResumeNext comes before
        // flatMap, so it converts only errors from the request itself, and ApiExceptions raised by
        // JmyResponseFunction reach onError unchanged.
        requestApi.doPostJsonForJmy(iRequestNetPre.setRequestParams(reqParams(reqBody)), requestMoudel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new JmyErrorResumeFunction())
                .flatMap(new JmyResponseFunction())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        LogUtil.D(TAG, "onSubscribe!");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtil.D(TAG, "onError, exception is: " + e.getMessage());
                        // Only an ApiException reaches the listener; any other throwable is just
                        // logged, and the listener then hears nothing for this request.
                        if (e instanceof ApiException) {
                            //处理具体错误
                            apiRequestListener.onError((ApiException) e);
                        } else {
                            LogUtil.D(TAG, "onError! exception not belong to ApiException: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.D(TAG, "onComplete!");
                    }

                    @Override
                    public void onNext(@NonNull  Object o) {
                        LogUtil.D(TAG, "onNext!");
                        try {
                            // The value emitted by JmyResponseFunction is serialized back to a
                            // string for the listener; an exception here or inside onSuccess is
                            // only printed and never passed to onError.
                            String responseStr = JacksonUtil.obj2Str(o);
                            apiRequestListener.onSuccess(requestType, responseStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Same flow as executePostForJmy but for BaseResponse replies: ErrorResumeFunction converts
     * request errors, and ResponseFunction unwraps the body, with isNeedParseHeader deciding
     * whether the header status is checked.
     */
    public void exceutePostForDr(Object reqBody, String requestMoudel,
                                 IRequestNetPre iRequestNetPre,
                                 ApiRequestListener apiRequestListener, boolean isNeedParseHeader,
                                 int requestType) {
        if (iRequestNetPre == null || apiRequestListener == null) {
            return;
        }

        mRetrofit = getRetrofit();

        RequestApi requestApi = mRetrofit.create(RequestApi.class);
        requestApi.doPostJsonData(iRequestNetPre.setRequestParams(reqParams(reqBody)), requestMoudel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new ErrorResumeFunction())
                .flatMap(new ResponseFunction(isNeedParseHeader))
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        LogUtil.D(TAG, "onSubscribe!");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtil.D(TAG, "onError, exception is: " + e.getMessage());
                        // As in the Jmy flow, only an ApiException is forwarded; other errors end
                        // the request with just a log line.
                        if (e instanceof ApiException) {
                            //处理具体错误
                            apiRequestListener.onError((ApiException) e);
                        } else {
                            LogUtil.D(TAG, "onError! exception not belong to ApiException: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.D(TAG, "onComplete!");
                    }

                    @Override
                    public void onNext(@NonNull  Object o) {
                        LogUtil.D(TAG, "onNext!");
                        try {
                            // The body emitted by ResponseFunction is serialized with JacksonUtil
                            // before onSuccess; a failure here is only printed.
                            String responseStr = JacksonUtil.obj2Str(o);
                            apiRequestListener.onSuccess(requestType, responseStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Same flow again for Union replies: UnionErrorResumeFunction converts request errors, and
     * UninResponseFunction unwraps the first entry of body.data.
     */
    public void exceutePostForUnion(Object reqBody, String requestMoudel,
                                    IRequestNetPre iRequestNetPre,
                                    ApiRequestListener apiRequestListener,
                                    int requestType) {

        if (iRequestNetPre == null || apiRequestListener == null) {
            return;
        }

        mRetrofit = getRetrofit();

        RequestApi requestApi = mRetrofit.create(RequestApi.class);
        requestApi.doPostJsonForUnion(iRequestNetPre.setRequestParams(reqParams(reqBody)), requestMoudel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnionErrorResumeFunction())
                .flatMap(new UninResponseFunction())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        LogUtil.D(TAG, "onSubscribe!");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtil.D(TAG, "onError, exception is: " + e.getMessage());
                        // Non-ApiException errors are logged only, so the listener gets neither
                        // onSuccess nor onError for them.
                        if (e instanceof ApiException) {
                            //处理具体错误
                            apiRequestListener.onError((ApiException) e);
                        } else {
                            LogUtil.D(TAG, "onError! exception not belong to ApiException: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.D(TAG, "onComplete!");
                    }

                    @Override
                    public void onNext(@NonNull  Object o) {
                        LogUtil.D(TAG, "onNext!");
                        try {
                            // For a success without data, UninResponseFunction emits a Jackson
                            // NullNode, so that node is what gets serialized here.
                            String responseStr = JacksonUtil.obj2Str(o);
                            apiRequestListener.onSuccess(requestType, responseStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Asynchronous download. It returns without any callback when savePath or downloadUrl is empty
     * or callback is null. On success the body stream is handed to downloadAsync, which writes it
     * to savePath and reports progress.
     */
    public void downloadFileASync(String downloadUrl, final String savePath, final IProgressCallback callback, final int methodTag) {
        if (TextUtils.isEmpty(savePath) || callback == null || TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        mRetrofit = getRetrofit();

        RequestApi requestApi = mRetrofit.create(RequestApi.class);
        if (requestApi == null) {
            return;
        }

        Call<ResponseBody> responseBodyCall = requestApi.downloadFile(downloadUrl);
        if (responseBodyCall == null) {
            return;
        }

        // enqueue sends the request without blocking the caller; the result arrives in one of the
        // two methods below.
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // response.body() is null for non-2xx responses, which are reported through onError.
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onError(methodTag, response.message());
                    return;
                }
                // contentLength() is -1 when the server sends no length, so the log can show -1
                // for a valid download.
                LogUtil.D(TAG, "downloadFile ok: "
                        + response.message()
                        + "  length  " + response.body().contentLength()
                        + "  type " + response.body().contentType()
                );

                InputStream inputStream = response.body().byteStream();

                // The file is written inside this callback, on the thread that delivers it, before
                // onResponse returns.
                downloadAsync(callback, inputStream, savePath, methodTag);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called for transport failures such as a timeout or no connection; the
                // throwable's message is what the callback receives.
                if (callback != null) {
                    callback.onError(methodTag, t.getMessage());
                }
            }
        });
    }

    /**
     * Blocking download: execute() runs the request on the calling thread, so Android requires
     * this to be called off the main thread. It returns the absolute saved path, or null for empty
     * arguments or any failure.
     */
    public String downloadFileSync(String downloadUrl, final String savePath) {
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(downloadUrl)) {
            return null;
        }

        mRetrofit = getRetrofit();

        RequestApi requestApi = mRetrofit.create(RequestApi.class);
        if (requestApi == null) {
            return null;
        }

        Call<ResponseBody> responseBodyCall = requestApi.downloadFile(downloadUrl);
        if (responseBodyCall == null) {
            return null;
        }
        String url = null;

        try {
            Response<ResponseBody> response = responseBodyCall.execute();
            // For a non-2xx response body() is null; the exception this causes is caught below,
            // and the method returns null.
            InputStream inputStream = response.body().byteStream();
            url = downloadSync(inputStream, savePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }


    /**
     * Copies inputStream into savePath in 4096-byte chunks, overwriting any existing file. It
     * returns the absolute path only after the whole stream is copied; on an exception it returns
     * null, and a partly written file can remain.
     */
    private String downloadSync(InputStream inputStream, final String savePath) {
        if (TextUtils.isEmpty(savePath)) {
            return null;
        }

        File saveFile = new File(savePath);

        // The result of mkdirs is not checked, so a directory that could not be made shows up as
        // the FileOutputStream exception below.
        if (!saveFile.exists()) {
            saveFile.getParentFile().mkdirs(); // 递归创建目录.
        }

        String savedFilePath = null;
        FileOutputStream fos = null;

        byte[] buf = new byte[1024 * 4];

        try {
            fos = new FileOutputStream(saveFile, false);
            int len = 0;
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            savedFilePath = saveFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle after both a finished and a failed copy.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return savedFilePath;
    }


    /**
     * Reports progress 0 before the first write, then the running byte total after each chunk; the
     * second value is always 0. onFinish fires only when the copy completes, and a failure calls
     * onError.
     */
    private void downloadAsync(IProgressCallback callback, InputStream inputStream, final String savePath, int methodTag) {
        File saveFile = new File(savePath);

        if (!saveFile.exists()) {
            saveFile.getParentFile().mkdirs(); // 递归创建目录.
        }

        if (callback != null) {
            callback.onProgress(methodTag, 0, 0);
        }

        FileOutputStream fos = null;

        byte[] buf = new byte[1024 * 4];

        try {
            // Passing false truncates an existing file instead of appending to it.
            fos = new FileOutputStream(saveFile, false);
            long total = 0;
            int len = 0;
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
                // total is a long running sum; for example, reads of 4096, 4096 and 1000 bytes
                // report 4096, 8192 and then 9192.
                total += len;

                if (callback != null) {
                    callback.onProgress(methodTag, total, 0);
                }
            }

            if (callback != null) {
                callback.onFinish(methodTag, saveFile.getAbsolutePath());
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Bytes already written stay on disk, and the earlier onProgress calls have already
            // been delivered.
            if (callback != null) {
                callback.onError(methodTag, e.getMessage());
            }
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
