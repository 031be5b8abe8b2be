/*
 * Stand-in for the vendor push SDK's PushManager (not served): no push service runs here; it keeps
 * what the app tells it and answers what the app asks of the one channel here.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
    /** The push channel of the vendor's own service, the only one here. */
    public static final int BIND_TYPE_DEFAULT = 0;

    private static boolean pushBackLaunch = true;

    public static int getBindType(Context context) {
        return BIND_TYPE_DEFAULT;
    }

    public static void setPushBackLaunch(Context context, boolean enable) {
        pushBackLaunch = enable;
    }
}
