/*
 * Sends the service-offline confirmation and parses the reply as UpdateServiceStatusResponse, the
 * same reply type UpdateServiceStatusPresenter uses. BasePresenter handles sending and errors.
 * onSuccess parses the JSON and reports one outcome to the callback.
 */
package app.shop.presenter;

import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.bean.home.UpdateServiceStatusResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.util.JacksonUtil;
import com.baidu.merchantshop.bean.home.ServiceOfflineConfirmRequest;
import com.baidu.merchantshop.presenter.BasePresenter;

/**
 * Description:服务下线确认
 */
public class ServiceOfflineConfirmPresenter extends BasePresenter<UpdateServiceStatusResponse> {

    public ServiceOfflineConfirmPresenter(NetCallBack<UpdateServiceStatusResponse> callBack) {
        // Unlike most presenters here, the default path is /api/common/V1/, with leading and
        // trailing slashes, paired with method serviceOfflineConfirm.
        this("/api/common/V1/", "serviceOfflineConfirm", callBack);
    }

    public ServiceOfflineConfirmPresenter(String serviceName, String methodName, NetCallBack<UpdateServiceStatusResponse> callBack) {
        super(serviceName, methodName, callBack);
    }

    public void sendRequest(ServiceOfflineConfirmRequest request, int what) {
        super.send(request, what);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(int status, String objStr) {
        super.onSuccess(status, objStr);
        UpdateServiceStatusResponse response = null;
        try {
            // A parse exception becomes callback code -3 plus a printed stack trace, and nothing
            // else is delivered.
            response = JacksonUtil.str2Obj(objStr, UpdateServiceStatusResponse.class);
        } catch (Exception e) {
            if (null != callBack) {
                callBack.onReceivedDataFailed(-3L, "数据解析失败");
            }
            e.printStackTrace();
            return;
        }

        // Reached only when parsing did not throw; skipped entirely if no callback was given.
        if (null != callBack) {
            callBack.onReceivedData(response);
        }
    }
}
