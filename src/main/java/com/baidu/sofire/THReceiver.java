/*
 * Broadcast receiver that hands each non-null broadcast to TaskExecutor as a ReceiverTask, which
 * decides whether to forward it. Null intents return at once, and any Throwable is reported.
 */
package com.baidu.sofire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.sofire.util.ErrorReporter;
import com.baidu.sofire.util.TaskExecutor;

public class THReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            intent.toString();
            SofireLog.trace();
            // onReceive returns right after queuing, without waiting for the task to run.
            TaskExecutor.getInstance(context).execute(new ReceiverTask(intent, context));
        } catch (Throwable e) {
            ErrorReporter.report();
        }
    }

}
