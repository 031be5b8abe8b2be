/*
 * Stand-in for the vendor security SDK's error report (not served): the failure is written to the
 * log, nothing is uploaded.
 */
package com.baidu.sofire.util;

import android.util.Log;

public class ErrorReporter {
    public static void report() {
        Log.w("sofire", "error in " + new Throwable().getStackTrace()[1]);
    }
}
