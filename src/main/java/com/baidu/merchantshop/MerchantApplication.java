package com.baidu.merchantshop;

import android.app.Application;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.merchantshop.utils.LaunchTimer;
import com.baidu.merchantshop.utils.SettingKVUtils;

/**
 * The app's Application: opens the key-value stores, gives DataManager its context and marks the
 * cold start, before any screen runs.
 */
public class MerchantApplication extends Application {
    private static MerchantApplication instance;

    public static MerchantApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LaunchTimer.markStart(LaunchTimer.COLD_START_KEY);
        MMKVUtils.init(this);
        SettingKVUtils.INSTANCE.init(this);
        DataManager.getInstance().init(this);
    }
}
