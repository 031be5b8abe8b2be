/*
 * Stand-in for the vendor security SDK's task executor (not served): one background thread for the
 * process.
 */
package com.baidu.sofire.util;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static TaskExecutor instance;
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static synchronized TaskExecutor getInstance(Context context) {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
