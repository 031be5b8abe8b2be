/*
 * Requests the overall service status and passes the parsed GetServiceStatusResponse, or a
 * parse-failure code, to the callback. Sending and error routing come from BasePresenter, which
 * also sees each success before this class parses it.
 */
package app.shop.presenter;

import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.bean.home.GetServiceStatusResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.util.JacksonUtil;
import com.baidu.merchantshop.bean.home.GetServiceStatusRequest;
import com.baidu.merchantshop.presenter.BasePresenter;

/**
 * Description: 获取总服务状态的presenter
 */
public class ServiceStatusPresenter extends BasePresenter<GetServiceStatusResponse> {

    public ServiceStatusPresenter(NetCallBack<GetServiceStatusResponse> callBack) {
        // Default endpoint is api/V1 with method getServiceStatus; the second constructor allows
        // any other pair.
        this("api/V1", "getServiceStatus", callBack);
    }

    public ServiceStatusPresenter(String serviceName, String methodName, NetCallBack<GetServiceStatusResponse> callBack) {
        super(serviceName, methodName, callBack);
    }

    public void sendRequest(GetServiceStatusRequest request, int what) {
        super.send(request, what);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(int status, String objStr) {
        super.onSuccess(status, objStr);

        GetServiceStatusResponse response = null;
        try {
            // On any parsing exception the callback receives -3 and the method returns, so the
            // caller gets exactly one outcome.
            response = JacksonUtil.str2Obj(objStr, GetServiceStatusResponse.class);
        } catch (Exception e) {
            if (null != callBack) {
                callBack.onReceivedDataFailed(-3L, "数据解析失败");
            }
            e.printStackTrace();
            return;
        }
        // The parsed response is delivered only when a callback exists.
        if (null != callBack) {
            callBack.onReceivedData(response);
        }
    }
}
