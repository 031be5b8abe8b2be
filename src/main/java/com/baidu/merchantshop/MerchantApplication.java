package com.baidu.merchantshop;

import android.app.Application;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.ubc.UbcCloudControlPluginHolder;
import com.baidu.merchantshop.ubc.UbcCommonParamsHolder;
import com.baidu.merchantshop.ubc.UbcDisabledConfigHolder;
import com.baidu.merchantshop.ubc.UnionAgreeCheckerHolder;
import com.baidu.merchantshop.ubc.UnionAgreeUbcCheckerHolder;
import com.baidu.merchantshop.utils.LaunchTimer;
import com.baidu.merchantshop.utils.SettingKVUtils;
import com.baidu.pyramid.runtime.service.e_2;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.ucopen.UcOpenSdk;

/**
 * The app's Application: opens the key-value stores, gives DataManager its context, marks the
 * cold start, sets up the two sign-in SDKs and UBC statistics, before any screen runs.
 */
public class MerchantApplication extends Application {
    private static MerchantApplication instance;

    public static MerchantApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before any init call, so code run by the calls below can already use
        // getInstance(). It is null until onCreate runs.
        instance = this;
        // The cold-start mark comes first, so the measured time includes the store, SDK and
        // statistics setup below.
        LaunchTimer.markStart(LaunchTimer.COLD_START_KEY);
        MMKVUtils.init(this);
        SettingKVUtils.INSTANCE.init(this);
        // DataManager gets its context here. Utils.checkNotifySetting and Utils.getVersionName
        // read it, so they only work after this call.
        DataManager.getInstance().init(this);
        UcOpenSdk.init(this);
        SapiAccountManager.getInstance().init(this);
        initUbc();
    }

    /**
     * Gives the UBC SDK the app context and the services it looks up (common params, disabled
     * config, privacy-consent checkers, cloud-control plugin), then starts the event trace id.
     */
    private void initUbc() {
        com.baidu.searchbox.common.runtime.a_2.init(this);
        // The same UbcCommonParamsHolder instance is given under two service references.
        e_2.register(com.baidu.common.param.g_2.SERVICE_REFERENCE, UbcCommonParamsHolder.getInstance());
        e_2.register(com.baidu.common.config.d_2.SERVICE_REFERENCE, UbcCommonParamsHolder.getInstance());
        e_2.register(com.baidu.ubc.w_2.SERVICE_REFERENCE, UbcDisabledConfigHolder.getInstance());
        e_2.register(com.baidu.ubc.x_2.SERVICE_REFERENCE, UnionAgreeUbcCheckerHolder.getInstance());
        e_2.register(com.baidu.searchbox.common.security.ioc.b.SERVICE_REFERENCE, UnionAgreeCheckerHolder.getInstance());
        e_2.register(com.baidu.searchbox.cloudcontrol.runtime.a_2.SERVICE_REFERENCE, UbcCloudControlPluginHolder.getInstance());
        EventUtil.generateEvTraceId();
    }
}
