/*
 * Runnable that packs a key and a source into an intent tagged "t" = "p" and passes it to
 * ServiceLauncher.start. THProvider queues it on TaskExecutor. Any Throwable is passed to
 * ErrorReporter.report instead of escaping to the executor.
 */
package com.baidu.sofire;

import android.content.Context;
import android.content.Intent;

import com.baidu.sofire.util.ErrorReporter;

final class ProviderQueryTask implements Runnable {
    private final Context context;
    private final String key;
    private final String source;

    ProviderQueryTask(final String key, final String source, final Context context) {
        this.key = key;
        this.source = source;
        this.context = context;
    }

    public final void run() {
        try {
            SofireLog.trace();
            Intent secondIntent = new Intent();
            secondIntent.putExtra("t", "p");
            secondIntent.putExtra("c", key);
            // A null source becomes an empty string, so the "source" extra is always present.
            if (source == null) {
                secondIntent.putExtra("source", "");
            } else {
                secondIntent.putExtra("source", source);
            }
            SofireLog.trace();
            ServiceLauncher.start(context, secondIntent);
        } catch (Throwable e) {
            ErrorReporter.report();
        }
    }
}
