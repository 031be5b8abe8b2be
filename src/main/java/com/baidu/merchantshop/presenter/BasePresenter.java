package com.baidu.merchantshop.presenter;

import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.RequestJmy;
import com.baidu.commonlib.common.iview.ApiRequestListener;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.net.NetWorkManager;

/**
 * Base of the JSON API presenters: posts a request to "<service>/<method>" and hands the reply to
 * the subclass (onSuccess parses it) or the error to the callback.
 */
public class BasePresenter<T> implements ApiRequestListener {
    protected NetCallBack<T> callBack;
    private final String serviceName;
    private final String methodName;

    /**
     * With serviceName "ShopService" and methodName "getInfo", send posts to
     * "ShopService/getInfo".
     */
    public BasePresenter(String serviceName, String methodName, NetCallBack<T> callBack) {
        this.serviceName = serviceName;
        this.methodName = methodName;
        this.callBack = callBack;
    }

    /**
     * Sends request as the "item" of the JSON body; what comes back in onSuccess to tell the calls apart.
     */
    public void send(Object request, int what) {
        // a service written with a trailing slash ("/api/common/V1/") takes the method directly
        String module = serviceName.endsWith("/") ? serviceName + methodName : serviceName + "/" + methodName;
        NetWorkManager.getInstance().executePostForJmy(request, module, new RequestJmy(), this, what);
    }

    /**
     * Drops the reply; a subclass overrides this to parse it and pass the result to the callback.
     */
    @Override
    public void onSuccess(int what, String response) {
    }

    @Override
    public void onError(ApiException e) {
        // With no callback the error is dropped.
        if (null != callBack) {
            callBack.onReceivedDataFailed(e.getCode(), e.getMsg());
        }
    }
}
