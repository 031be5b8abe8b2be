/*
 * Sends a service-status update and parses the reply as UpdateServiceStatusResponse for the
 * callback. BasePresenter does the sending, error routing and first success handling. This class
 * adds parsing and reports exactly one outcome.
 */
package app.shop.presenter;

import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.bean.home.UpdateServiceStatusResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.util.JacksonUtil;
import com.baidu.merchantshop.bean.home.UpdateServiceStatusRequest;
import com.baidu.merchantshop.presenter.BasePresenter;

/**
 * Description: 更新服务状态的Presenter
 */
public class UpdateServiceStatusPresenter extends BasePresenter<UpdateServiceStatusResponse> {

    public UpdateServiceStatusPresenter(NetCallBack<UpdateServiceStatusResponse> callBack) {
        // Uses path api/V1 with method updateServiceStatus by default; the three-argument
        // constructor accepts any service and method.
        this("api/V1", "updateServiceStatus", callBack);
    }

    public UpdateServiceStatusPresenter(String serviceName, String methodName, NetCallBack<UpdateServiceStatusResponse> callBack) {
        super(serviceName, methodName, callBack);
    }

    public void sendRequest(UpdateServiceStatusRequest request, int what) {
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
            // A parsing exception yields callback code -3 and ends the method, so onReceivedData
            // is not called.
            response = JacksonUtil.str2Obj(objStr, UpdateServiceStatusResponse.class);
        } catch (Exception e) {
            if (null != callBack) {
                callBack.onReceivedDataFailed(-3L, "数据解析失败");
            }
            e.printStackTrace();
            return;
        }
        // Skipped when the callback is null; otherwise receives the parsed response.
        if (null != callBack) {
            callBack.onReceivedData(response);
        }
    }
}
