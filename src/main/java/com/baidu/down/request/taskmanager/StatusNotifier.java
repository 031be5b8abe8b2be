/*
 * A Runnable that, each time it runs, builds a fresh TaskStatus with code 1004 for one task id and
 * passes it to TaskManager.reportStatus.
 */
package com.baidu.down.request.taskmanager;

import com.baidu.down.common.TaskStatus;

/**
 *  任务状态通知类
 */
class StatusNotifier implements Runnable {

    final TaskManager task;

    final long taskId;

    StatusNotifier(TaskManager tm, long taskId) {
        this.task = tm;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        TaskStatus status = new TaskStatus();
        status.id = taskId;
        status.code = 1004;
        task.reportStatus(status);
    }
}
