package com.baidu.commonlib.util;

import android.app.Activity;
import android.content.Context;

/**
 * Statistics wrapper: page starts and ends and named events. The statistics service itself is not
 * part of this build, so events are written to the debug log.
 */
public class StatWrapper {
    private static final String TAG = "StatWrapper";

    public static void onEvent(Context context, String eventId, String label) {
        // This goes through LogUtil.D, so nothing is written unless LogUtil.sDebug is set.
        LogUtil.D(TAG, "onEvent: " + eventId + ", " + label);
    }

    public static void onResume(Activity activity) {
        // Only the activity's simple class name is logged.
        LogUtil.D(TAG, "onResume: " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        LogUtil.D(TAG, "onPause: " + activity.getClass().getSimpleName());
    }
}
