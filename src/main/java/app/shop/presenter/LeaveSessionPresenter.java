/*
 * Sends a leave-session request and hands the callback either the parsed LeaveSessionResponse or a
 * parse-failure report. BasePresenter does the sending and error routing, and onSuccess adds JSON
 * parsing on top of the base success handling.
 */
package app.shop.presenter;

import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.bean.home.LeaveSessionResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.util.JacksonUtil;
import com.baidu.merchantshop.bean.home.LeaveSessionRequest;
import com.baidu.merchantshop.presenter.BasePresenter;

/**
 * Description:  离开会话
 */
public class LeaveSessionPresenter extends BasePresenter<LeaveSessionResponse> {

    public LeaveSessionPresenter(NetCallBack<LeaveSessionResponse> callBack) {
        // Fixed endpoint: path api/V1, method leaveSession.
        this("api/V1", "leaveSession", callBack);
    }

    public LeaveSessionPresenter(String serviceName, String methodName, NetCallBack<LeaveSessionResponse> callBack) {
        super(serviceName, methodName, callBack);
    }

    public void sendRequest(LeaveSessionRequest request, int what) {
        super.send(request, what);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(int status, String objStr) {
        // The base success handling runs before parsing, so it still runs when the payload later
        // fails to parse.
        super.onSuccess(status, objStr);
        LeaveSessionResponse response = null;
        try {
            response = JacksonUtil.str2Obj(objStr, LeaveSessionResponse.class);
        } catch (Exception e) {
            // Parse failure is reported as code -3, and the early return keeps onReceivedData from
            // also firing.
            if (null != callBack) {
                callBack.onReceivedDataFailed(-3L, "数据解析失败");
            }
            e.printStackTrace();
            return;
        }
        if (null != callBack) {
            callBack.onReceivedData(response);
        }
    }
}
