/*
 * Requests the shop's service information and passes the parsed GetShopServiceInfoResponse, or a
 * parse-failure code, to the callback. BasePresenter owns sending and error routing, and its
 * success handling runs before parsing here.
 */
package app.shop.presenter;

import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.bean.home.GetShopServiceInfoResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.util.JacksonUtil;
import com.baidu.merchantshop.bean.home.GetShopServiceInfoRequest;
import com.baidu.merchantshop.presenter.BasePresenter;

/**
 * Description: 获取店铺服务信息的Presenter
 */
public class ShopServiceInfoPresenter extends BasePresenter<GetShopServiceInfoResponse> {
    public ShopServiceInfoPresenter(NetCallBack<GetShopServiceInfoResponse> callBack) {
        // Endpoint defaults to path api/V1 and method getShopServiceInfo.
        this("api/V1", "getShopServiceInfo", callBack);
    }

    public ShopServiceInfoPresenter(String serviceName, String methodName,
                                                  NetCallBack<GetShopServiceInfoResponse> callBack) {
        super(serviceName, methodName, callBack);
    }

    public void sendRequest(GetShopServiceInfoRequest request, int what) {
        super.send(request, what);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(int status, String objStr) {
        super.onSuccess(status, objStr);
        GetShopServiceInfoResponse result = null;
        try {
            // If parsing throws, the callback is told -3 and the stack trace is printed; the early
            // return prevents a second callback.
            result = JacksonUtil.str2Obj(objStr, GetShopServiceInfoResponse.class);
        } catch (Exception e) {
            if (null != callBack) {
                callBack.onReceivedDataFailed(-3L, "数据解析失败");
            }
            e.printStackTrace();
            return;
        }

        // Only a successfully parsed result reaches onReceivedData, and only when a callback was
        // supplied.
        if (null != callBack) {
            callBack.onReceivedData(result);
        }
    }
}
