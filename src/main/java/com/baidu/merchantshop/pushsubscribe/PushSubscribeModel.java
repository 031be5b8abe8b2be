/*
 * Sends the three push-subscription requests: one fetches this device's notification config, one
 * saves per-type settings and one saves the dnd settings. Each method wraps its arguments in a
 * params bean, turns the bean into JSON with Gson, and puts the JSON and a service path into a
 * Bundle. RequestBuilder.build turns the bundle into the matching getApi() call, which goes with
 * the caller's callback to requestWithCallback.
 */
package com.baidu.merchantshop.pushsubscribe;

import android.os.Bundle;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.pushsubscribe.bean.CuidConfig;
import com.baidu.merchantshop.pushsubscribe.bean.DndConfig;
import com.baidu.merchantshop.pushsubscribe.bean.GetNewCuidConfigParamsBean;
import com.baidu.merchantshop.pushsubscribe.bean.SaveCuidConfigParamsBean;
import com.baidu.merchantshop.pushsubscribe.bean.SaveDndConfigParamsBean;
import com.google.gson.Gson;

public class PushSubscribeModel extends BaseRepository {

    /**
     * The bundle holds only the service path and the JSON body. The bean's constructor adds the
     * user's ucId and the device CUID itself, so callers pass only the app, sub-app and shop ids.
     */
    public <T> void getNewCuidConfig(long appId, long subAppId, long shopId, final ApiCallbacks.ResponseCallback<T> callBack) {
        GetNewCuidConfigParamsBean getNewCuidConfigParamsBean = new GetNewCuidConfigParamsBean(appId, subAppId, shopId);
        Bundle bundle = new Bundle();
        bundle.putString("path", "litchi-b/GET/PlatCuidConfigService/getNewCuidConfig");
        bundle.putString("params", new Gson().toJson(getNewCuidConfigParamsBean));
        requestWithCallback(getApi().getNewCuidConfig(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * The config array goes into the bean as item.configList. A null array drops that key from the
     * JSON, because Gson leaves out null fields by default.
     */
    public <T> void saveCuidConfig(long appId, long subAppId, long shopId, CuidConfig[] config, final ApiCallbacks.ResponseCallback<T> callBack) {
        SaveCuidConfigParamsBean saveCuidConfigParamsBean = new SaveCuidConfigParamsBean(appId, subAppId, shopId, config);
        Bundle bundle = new Bundle();
        bundle.putString("path", "litchi-b/GET/PlatCuidConfigService/saveCuidConfig");
        bundle.putString("params", new Gson().toJson(saveCuidConfigParamsBean));
        requestWithCallback(getApi().saveCuidConfig(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * dndConfig goes into item.dndConfig. As with saveCuidConfig, a null value drops that key from
     * the JSON.
     */
    public <T> void saveDndConfig(long appId, long subAppId, long shopId, DndConfig dndConfig, final ApiCallbacks.ResponseCallback<T> callBack) {
        SaveDndConfigParamsBean saveDndConfigParamsBean = new SaveDndConfigParamsBean(appId, subAppId, shopId, dndConfig);
        Bundle bundle = new Bundle();
        bundle.putString("path", "litchi-b/GET/PlatCuidConfigService/saveDndConfig");
        bundle.putString("params", new Gson().toJson(saveDndConfigParamsBean));
        requestWithCallback(getApi().saveDndConfig(RequestBuilder.build(bundle)), callBack);
    }
}
