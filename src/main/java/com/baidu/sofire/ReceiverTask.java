/*
 * Runnable that forwards only intents whose "t" extra is "r". It copies the "c" extra into a new
 * intent tagged "r" and starts it through ServiceLauncher. Other intents are ignored, and any
 * Throwable is reported.
 */
package com.baidu.sofire;

import android.content.Context;
import android.content.Intent;

import com.baidu.sofire.util.ErrorReporter;

final class ReceiverTask implements Runnable {
    private final Context context;
    private final Intent intent;

    ReceiverTask(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    public final void run() {
        try {
            intent.toString();
            SofireLog.trace();
            System.currentTimeMillis();
            if ("r".equals(intent.getStringExtra("t"))) {
                String key = intent.getStringExtra("c");
                // The new intent carries only "t" and "c"; no action or other extras are taken
                // from the received intent.
                Intent startIntent = new Intent();
                startIntent.putExtra("t", "r");
                startIntent.putExtra("c", key);
                ServiceLauncher.start(context, startIntent);
            }
        } catch (Throwable e) {
            ErrorReporter.report();
        }
    }
}
