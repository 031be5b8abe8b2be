/*
 * Stand-in for the vendor security SDK's hand-over to its engine (not served, and not rebuilt): the
 * engine does not run here, so the intent it would get is written to the log.
 */
package com.baidu.sofire;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ServiceLauncher {
    public static void start(Context context, Intent intent) {
        Log.i("sofire", "no security engine for " + intent.getExtras());
    }
}
