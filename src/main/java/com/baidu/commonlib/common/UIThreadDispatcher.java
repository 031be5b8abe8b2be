package com.baidu.commonlib.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class UIThreadDispatcher {
    /**
     * The handler is bound to the main looper, so posted work runs there whichever thread calls
     * dispatch.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Posts the work; false when the main thread's queue took none (it is quitting).
     */
    public static boolean dispatch(Runnable runnable) {
        return HANDLER.post(runnable);
    }
}
