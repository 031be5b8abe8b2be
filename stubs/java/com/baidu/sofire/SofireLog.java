/*
 * Stand-in for the vendor security SDK's debug log (not served): writes the calling method to the
 * debug log.
 */
package com.baidu.sofire;

import android.util.Log;

public class SofireLog {
    public static void trace() {
        Log.d("sofire", String.valueOf(new Throwable().getStackTrace()[1]));
    }
}
