/*
 * Issues the initShop call through the base presenter and delivers the parsed InitShopResponse, or
 * a parse-failure code, to the callback. Transport and error handling come from BasePresenter, and
 * this class only adds the JSON parsing step after the base success handling.
 */
package app.shop.presenter;

import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.bean.home.InitShopResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.util.JacksonUtil;
import com.baidu.merchantshop.bean.home.InitShopRequest;
import com.baidu.merchantshop.presenter.BasePresenter;

/**
 * Description: 初始化店铺的Presenter
 */
public class InitShopPresenter extends BasePresenter<InitShopResponse> {

    public InitShopPresenter(NetCallBack<InitShopResponse> callBack) {
        // Uses path api/V1 and method initShop unless the caller supplies its own pair through the
        // other constructor.
        this("api/V1", "initShop", callBack);
    }

    public InitShopPresenter(String serviceName, String methodName,
                               NetCallBack<InitShopResponse> callBack) {
        super(serviceName, methodName, callBack);
    }

    public void sendRequest(InitShopRequest request, int what) {
        super.send(request, what);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(int status, String objStr) {
        super.onSuccess(status, objStr);
        InitShopResponse response = null;
        // If parsing throws, the callback receives -3 and the stack trace is printed; the method
        // returns before any data is delivered.
        try {
            response = JacksonUtil.str2Obj(objStr, InitShopResponse.class);
        } catch (Exception e) {
            if (null != callBack) {
                callBack.onReceivedDataFailed(-3L, "数据解析失败");
            }
            e.printStackTrace();
            return;
        }

        // Each callback call is guarded, so a presenter built with a null callback still runs the
        // base handling without failing here.
        if (null != callBack) {
            callBack.onReceivedData(response);
        }
    }
}
