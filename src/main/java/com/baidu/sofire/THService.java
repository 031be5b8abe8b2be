/*
 * Service that accepts no binding and, for each non-null start intent, queues work on
 * TaskExecutor. The queued work forwards intents tagged "t" = "s", copying their "c" extra,
 * through ServiceLauncher. Whatever happens, onStartCommand returns the default result from super.
 */
package com.baidu.sofire;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.sofire.util.TaskExecutor;
import com.baidu.sofire.util.ErrorReporter;

public class THService extends Service {
    public IBinder onBind(Intent intent) {
        return null;
    }

    public int onStartCommand(final Intent intent, int i, int i2) {
        try {
            if (intent == null) {
                // A null intent goes straight to the default handling, and nothing is queued.
                return super.onStartCommand(intent, i, i2);
            }
            // The intent is captured by the runnable, so it is read later on the executor thread
            // rather than during onStartCommand.
            TaskExecutor.getInstance(getApplicationContext()).execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        intent.getAction();
                        SofireLog.trace();
                        if ("s".equals(intent.getStringExtra("t"))) {
                            String channel = intent.getStringExtra("c");
                            Intent startIntent = new Intent();
                            startIntent.putExtra("t", "s");
                            startIntent.putExtra("c", channel);

                            // The application context is read again inside the runnable when it
                            // runs.
                            ServiceLauncher.start(getApplicationContext(), startIntent);
                        }
                    } catch (Throwable th) {
                        ErrorReporter.report();
                    }
                }
            });
        } catch (Throwable e) {
            ErrorReporter.report();
        }
        return super.onStartCommand(intent, i, i2);
    }
}
