/*
 * Sends the request that sets the service CUID switch and reports the parsed
 * SetServiceCuidSwitchResponse, or a parse-failure code, to the callback. BasePresenter performs
 * the sending and runs its own success handling before this class parses the payload.
 */
package app.shop.presenter;

import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.bean.home.SetServiceCuidSwitchResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.util.JacksonUtil;
import com.baidu.merchantshop.bean.home.SetServiceCuidSwitchRequest;
import com.baidu.merchantshop.presenter.BasePresenter;

/**
 * Description: 设置服务CUID开关的presenter
 */
public class SetServiceCuidSwitchPresenter extends BasePresenter<SetServiceCuidSwitchResponse> {

    public SetServiceCuidSwitchPresenter(NetCallBack<SetServiceCuidSwitchResponse> callBack) {
        // Defaults to path api/V1 and method setServiceCuidSwitch; the other constructor lets a
        // caller override both.
        this("api/V1", "setServiceCuidSwitch", callBack);
    }

    public SetServiceCuidSwitchPresenter(String serviceName, String methodName, NetCallBack<SetServiceCuidSwitchResponse> callBack) {
        super(serviceName, methodName, callBack);
    }

    public void sendRequest(SetServiceCuidSwitchRequest request, int what) {
        super.send(request, what);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(int status, String objStr) {
        super.onSuccess(status, objStr);

        SetServiceCuidSwitchResponse response = null;
        try {
            // Any exception from parsing is reported as -3 with a fixed message, and the method
            // returns without delivering data.
            response = JacksonUtil.str2Obj(objStr, SetServiceCuidSwitchResponse.class);
        } catch (Exception e) {
            if (null != callBack) {
                callBack.onReceivedDataFailed(-3L, "数据解析失败");
            }
            e.printStackTrace();
            return;
        }
        // The null check means a presenter without a callback parses the reply but delivers it
        // nowhere.
        if (null != callBack) {
            callBack.onReceivedData(response);
        }
    }
}
