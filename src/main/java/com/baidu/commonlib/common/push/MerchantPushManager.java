package com.baidu.commonlib.common.push;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;

/**
 * The app's side of the push service.
 */
public class MerchantPushManager {

    /**
     * Lets the push service bring the app up from the background for a push, or stops it; the
     * settings turn it off when neither the system nor any message type lets notifications through.
     */
    public static void enablePushBackLaunch(Context context, boolean enable) {
        // The application context is passed, so the setting does not depend on which activity
        // called.
        PushManager.setPushBackLaunch(context.getApplicationContext(), enable);
    }
}
