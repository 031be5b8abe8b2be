package com.baidu.commonlib.util;

import android.util.Log;

/**
 * Log wrapper: debug and info lines are written only while sDebug is set, errors always.
 */
public class LogUtil {
    /**
     * Off by default. Later calls see a change at once.
     */
    public static boolean sDebug = false;

    public static void D(String tag, String msg) {
        if (sDebug) {
            // String.valueOf turns a null msg into "null", since Log does not accept a null
            // message.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void I(String tag, String msg) {
        if (sDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void E(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
