/*
 * Throttles clicks with one static timestamp shared by both overloads and every caller, so a click
 * on one view can block a click on another within the window.
 */
package com.baidu.commonlib.util;

import android.os.SystemClock;

public class DoubleClickUtils {
    private static final String TAG = "DoubleClickUtils";
    private static final long TIME = 800L;//时间间隔设置为800毫秒
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // A rejected click does not move lastClickTime: accepted at 1000 ms, calls at 1500 and
        // 1900 return true, then false.
        if (Math.abs(time - lastClickTime) < TIME) {
            LogUtil.D(TAG, "isFastDoubleClick: true");
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isFastDoubleClick(long timeSpace) {
        long time = SystemClock.elapsedRealtime();
        if (Math.abs(time - lastClickTime) < timeSpace) {
            LogUtil.D(TAG, "isFastDoubleClick: true");
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
