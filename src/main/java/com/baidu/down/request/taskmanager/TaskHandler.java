/*
 * Serialises task scheduling on the given Looper. handleMessage switches on message.what to fill
 * the ready queue, run processQueue or schedule, stop the scheduler when idle, react to network
 * changes, and invoke the TaskCallback start, pause and cancel hooks. It works directly on
 * TaskManager's shared fields (tasksById, readyTasks, runningTasks, networkMonitor), so these
 * accesses all happen on this looper's thread. Any exception thrown inside a case is caught and
 * dropped.
 */
package com.baidu.down.request.taskmanager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.down.loopj.android.http.n_2;
import com.baidu.down.request.task.DownloadTask;

import java.util.Collection;
import java.util.List;

/**
 *  任务handler
 */
class TaskHandler extends Handler {

    final TaskManager taskManager;

    TaskHandler(TaskManager tm, Looper looper) {
        super(looper);
        taskManager = tm;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            // what 4 has no break: after queuing the tasks it falls into case 0 and runs
            // processQueue.
            switch (message.what) {
                case 4:
                    // 所有任务加入就绪队列，然后继续调度
                    for (DownloadTask task : (Collection<DownloadTask>) taskManager.tasksById.values()) {
                        // Tasks already at 1009 are skipped, so this message never adds them to
                        // readyTasks a second time.
                        if (task.status == 1009) {
                            continue;
                        }
                        task.status = 1009;
                        taskManager.readyTasks.add(task);
                    }
                case 0:
                    taskManager.processQueue();
                    break;

                case 1:
                    // The scheduler is stopped only when both the running list and the ready queue
                    // are empty.
                    if (taskManager.runningTasks.size() == 0 && taskManager.readyTasks.size() == 0) {
                        taskManager.scheduler.stop();
                    }
                    break;

                case 2:
                    n_2 prev = taskManager.networkMonitor.getNetworkType();
                    taskManager.networkMonitor.refresh();
                    n_2 curr = taskManager.networkMonitor.getNetworkType();

                    // A change from TYPE_UNKNOWN to a known type while tasks are running schedules
                    // what 5 in 2000 ms. Any pending 5 is removed first, so only one stays queued,
                    // and losing the network cancels it.
                    if (prev == n_2.TYPE_UNKNOWN && curr != n_2.TYPE_UNKNOWN
                        && taskManager.runningTasks.size() > 0) {
                        taskManager.handler.removeMessages(5);
                        taskManager.handler.sendEmptyMessageDelayed(5,
                                2000L);
                    } else if (curr == n_2.TYPE_UNKNOWN) {
                        taskManager.handler.removeMessages(5);
                    }
                    // 触发重新调度策略
                    taskManager.pendingTimer = null;
                    // pendingTimer is cleared and schedule runs on every network message, whatever
                    // the type change was.
                    taskManager.schedule();
                    break;

                case 3:
                    DownloadTask addTask = (DownloadTask) message.obj;
                    // Only a task still at 1009 is queued; otherwise the message is dropped.
                    if (addTask.status != 1009) {
                        break;
                    }
                    taskManager.readyTasks.offer(addTask);
                    taskManager.processQueue();
                    break;

                case 5:
                    // 恢复正在排队下载的任务
                    for (DownloadTask runningTask : (List<DownloadTask>) taskManager.runningTasks) {
                        // Each running task's appContext is passed to networkMonitor.resume.
                        taskManager.networkMonitor.resume(runningTask.appContext);
                    }
                    break;

                case 6:
                    // Cases 6 to 8 run the callback's hook on this handler's looper thread.
                    final TaskCallback task = (TaskCallback) message.obj;
                    task.onStart();
                    break;

                case 7:
                    final TaskCallback t = (TaskCallback) message.obj;
                    t.onPause();
                    break;
                case 8:
                    final TaskCallback callback = (TaskCallback) message.obj;
                    callback.onCancel();
                    break;
            }
        } catch (Exception e) {
        }
    }
}
