/*
 * Sends a consult-statistics request through the base presenter and turns the JSON reply into a
 * GetConsultStatisticInfoResponse for the callback. The base class runs its own success and error
 * handling first. onSuccess then parses the payload and reports either the parsed object or a
 * parse failure, never both.
 */
package app.shop.presenter;

import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.bean.home.GetConsultStatisticInfoResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.util.JacksonUtil;
import com.baidu.merchantshop.bean.home.GetConsultStatisticInfoRequest;
import com.baidu.merchantshop.presenter.BasePresenter;

/**
 * Description: 获取咨询统计信息的Presenter
 */
public class ConsultStatisticInfoPresenter extends BasePresenter<GetConsultStatisticInfoResponse> {

    public ConsultStatisticInfoPresenter(NetCallBack<GetConsultStatisticInfoResponse> callBack) {
        // Defaults to path api/V1 and method getConsultStatisticInfo; the three-argument
        // constructor targets another endpoint with the same reply handling.
        this("api/V1", "getConsultStatisticInfo", callBack);
    }

    public ConsultStatisticInfoPresenter(String serviceName, String methodName, NetCallBack<GetConsultStatisticInfoResponse> callBack) {
        super(serviceName, methodName, callBack);
    }

    public void sendRequest(GetConsultStatisticInfoRequest request, int what) {
        super.send(request, what);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(int status, String objStr) {
        super.onSuccess(status, objStr);
        GetConsultStatisticInfoResponse response = null;
        // Any exception thrown while parsing ends the method here: the callback gets code -3 with
        // a parse-failure message, and onReceivedData is skipped.
        try {
            response = JacksonUtil.str2Obj(objStr, GetConsultStatisticInfoResponse.class);
        } catch (Exception e) {
            if (null != callBack) {
                callBack.onReceivedDataFailed(-3L, "数据解析失败");
            }
            e.printStackTrace();
            return;
        }

        // A reply that parses without throwing is delivered as returned by the parser; only a
        // thrown exception counts as failure.
        if (null != callBack) {
            callBack.onReceivedData(response);
        }
    }
}
