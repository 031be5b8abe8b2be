/*
 * Fetches a session list and delivers the parsed GetSessionListResponse to the callback. One
 * presenter class serves two endpoints, chosen once at construction from the conversation type.
 * Responses from both endpoints are parsed into the same type.
 */
package app.shop.presenter;

import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.bean.home.GetSessionListResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.util.JacksonUtil;
import com.baidu.merchantshop.bean.home.GetSessionListRequest;
import com.baidu.merchantshop.presenter.BasePresenter;

/**
 * Description: 会话列表的Presenter
 */
public class SessionListPresenter extends BasePresenter<GetSessionListResponse> {

    public SessionListPresenter(NetCallBack<GetSessionListResponse> callBack, int conversationType) {
        // conversationType 2 selects getPendingOfflineMsgSessionList; any other value, for example
        // 0 or 1, selects getSessionList. Both use path api/V1.
        this("api/V1", conversationType == 2 ? "getPendingOfflineMsgSessionList" : "getSessionList", callBack);
    }

    public SessionListPresenter(String serviceName, String methodName, NetCallBack<GetSessionListResponse> callBack) {
        super(serviceName, methodName, callBack);
    }

    public void sendRequest(GetSessionListRequest request, int what) {
        super.send(request, what);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(int status, String objStr) {
        super.onSuccess(status, objStr);
        GetSessionListResponse response = null;
        try {
            // A parse exception turns into callback code -3 and stops here, so no list is
            // delivered.
            response = JacksonUtil.str2Obj(objStr, GetSessionListResponse.class);
        } catch (Exception e) {
            if (null != callBack) {
                callBack.onReceivedDataFailed(-3L, "数据解析失败");
            }
            e.printStackTrace();
            return;
        }
        // Delivered only when parsing did not throw and a callback is set.
        if (null != callBack) {
            callBack.onReceivedData(response);
        }
    }
}
