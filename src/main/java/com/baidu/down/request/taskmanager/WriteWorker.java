/*
 * Writes queued data chunks to each download's target file on one thread and turns each write into
 * task status reports. run takes chunks in order and skips those whose task is gone or in status
 * 1004, 1005, 1006 or 1008. Otherwise it opens the file on first use and calls writeChunk. A true
 * result releases the key through WritePool and reports 1008; otherwise a 1002 progress report
 * with a throttled speed is sent. Any exception other than an interrupt marks the task 1005,
 * reports it, and stores status and progress in the database.
 */
package com.baidu.down.request.taskmanager;

import android.content.ContentValues;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.down.common.TaskStatus;
import com.baidu.down.common.TaskStatusExtra;
import com.baidu.down.net.NetworkUtils;
import com.baidu.down.request.task.DownloadTask;
import com.baidu.down.utils.FileNameHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

/**
 *  写磁盘工作线程类 ，单线程
 */
public class WriteWorker implements Runnable {

    // 进度更新间隔时间
    public static final int PROGRESS_INTERVAL_MS = 1500;

    // 写任务的队列容量
    public static final int QUEUE_CAPACITY = 1000;

    // 写任务队列
    private BlockingQueue queue;

    /**
     * Maps a key to its open RandomAccessFile. It is a concurrent map because closeFile is public
     * and can be reached through WritePool.releaseWorker from other threads.
     */
    private Map openFiles;

    /**
     * Progress object created in run and refilled for every 1002 report from this worker.
     */
    private TaskStatus status = null;

    public WriteWorker() {
        // Fixed capacity of 1000 chunks; producers block in enqueue once it is full.
        queue = new ArrayBlockingQueue(QUEUE_CAPACITY);
        openFiles = new ConcurrentHashMap();
    }

    /**
     * Opens the file only once per task identity; later chunks reuse the open handle.
     */
    private void openTaskFile(DownloadTask task) throws FileNotFoundException {
        RandomAccessFile file = (RandomAccessFile) openFiles.get(task.getIdentity());
        if (file != null) return;

        RandomAccessFile raf = prepareFile(task);
        openFiles.put(task.getIdentity(), raf);
    }

    /**
     * 写磁盘
     * @param chunk 内存块
     * @param task 下载任务
     * @return true 表示下载完成
     * @throws IOException IO异常
     */
    private boolean writeChunk(WriteChunk chunk, DownloadTask task) throws IOException {
        // A chunk with data is written at its offset and recorded in blockList. A chunk with
        // length 0 or less is an end marker, and its offset carries a position.
        if (chunk.length > 0) {
            RandomAccessFile file = (RandomAccessFile) openFiles.get(chunk.key);
            // Returns not-finished when no file is open under chunk.key.
            if (file == null) {
                return false;
            }
            file.seek(chunk.offset);
            file.write(chunk.data, 0, chunk.length);
            task.blockList.write(chunk.offset, chunk.length);

            // 更新数据库
            if (task.isAllowed) {
                long current = System.currentTimeMillis();
                if (current - task.elapsed > PROGRESS_INTERVAL_MS) {
                    ContentValues values = new ContentValues();
                    values.put("current_bytes",
                            task.blockList.getProgress());
                    DownloadManager.getInstance(null).getTaskManager().getDatabase().update(values,
                            "_id=?", new String[] {
                                String.valueOf(task.downloadId)
                            });
                    task.elapsed = System.currentTimeMillis();
                }
            }
            // Finished when the client flag is set and the recorded progress has reached
            // startTime, which serves as the total size here; a 1000-byte task finishes on the
            // chunk that brings progress to 1000.
            return task.httpClient.isRunning
                && task.blockList.getProgress() >= task.startTime;
        } else {
            // 空数据块：总大小未知时以offset作为总大小
            if (task.startTime == Long.MAX_VALUE) {
                // With the total unknown (Long.MAX_VALUE), the marker's offset becomes the total;
                // e.g. offset 5000 sets startTime to 5000, and the task counts as finished.
                task.startTime = chunk.offset;
                return true;
            }
            // Otherwise the offset is passed to blockList.finish, and completion depends on the
            // client flag being false.
            task.blockList.finish(chunk.offset);
            return !task.httpClient.isRunning;
        }
    }

    /**
     * 准备目标文件
     * @throws FileNotFoundException
     */
    private RandomAccessFile prepareFile(DownloadTask task) throws FileNotFoundException {
        File dest = new File(task.destination);
        if (!dest.exists()) {
            // mkdir does not create missing parent directories.
            dest.mkdir();
        }

        if (TextUtils.isEmpty(task.mimeType)) {
            // mimeType holds the target file path here. When it is empty, the path is built from
            // destination and title for paused tasks, and otherwise from a unique name made by
            // FileNameHelper. It is kept on the task, so later opens reuse it.
            task.mimeType = task.isPaused ?
                    task.destination + File.separator + task.title
                    : FileNameHelper.ensureUnique(
                                task.destination + File.separator + FileNameHelper.buildName(
                                        task.uri, task.title, task.md5),
                                FileNameHelper.getExtension(task.uri, task.title, task.md5));

            // 更新目标文件路径到db
            if (task.isAllowed) {
                // The chosen path is saved in the data column of the task's row.
                ContentValues values = new ContentValues();
                values.put("data", task.mimeType);
                DownloadManager.getInstance(null).getTaskManager().getDatabase()
                        .update(values, "_id=?", new String[] {
                                String.valueOf(task.downloadId)
                            });
            }
        }
        // task.file and task.title are refreshed from the final path. "rw" mode creates the file
        // if it is absent and keeps existing content.
        task.file = new File(task.mimeType);
        task.title = task.file.getName();
        return new RandomAccessFile(task.mimeType, "rw");
    }

    /**
     * 关闭文件
     * @param key 下载项key
     * @throws IOException IO异常
     */
    public void closeFile(String key) throws IOException {
        // The entry is removed before closing, so a second close for the same key does nothing.
        RandomAccessFile file = (RandomAccessFile) openFiles.remove(key);
        if (file != null) {
            file.close();
        }
    }

    /**
     * 当前排队的写任务数目
     * @return 任务数
     */
    public int pendingCount() {
        // Used by WritePool to pick the least busy worker.
        return queue.size();
    }

    /**
     * 入队
     * @param chunk 内存
     */
    public void enqueue(WriteChunk chunk) {
        try {
            // put blocks while the queue is full; if the wait is interrupted, the chunk is not
            // queued and the interrupt is not passed on.
            queue.put(chunk);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void run() {
        status = new TaskStatus();
        while (true) {
            // The loop ends when the DownloadManager instance or its task manager is gone; this
            // check runs only between chunks, since take blocks.
            if (DownloadManager.getInstance(null) == null) {
                break;
            }
            TaskManager manager = DownloadManager.getInstance(null).getTaskManager();
            if (manager == null) {
                break;
            }
            WriteChunk chunk = null;
            DownloadTask task = null;
            try {
                // Blocks until a chunk arrives, so chunks are handled strictly in queue order.
                chunk = (WriteChunk) queue.take();
                task = manager.findTask(chunk.key);
                // Chunks for missing tasks or tasks in these states are dropped; continue still
                // runs the finally block, so the chunk is released.
                if (task == null || task.status == 1006
                    || task.status == 1004
                    || task.status == 1008
                    || task.status == 1005) {
                    continue;
                }

                // The file is opened before the first-write notice, so update.path carries the
                // resolved file path.
                openTaskFile(task);
                // 第一次下载,通知更新下载状态
                if (task.isNotified) {
                    // isNotified is cleared, so the 1001 report is sent once per task.
                    task.isNotified = false;

                    // 更新状态并通知
                    TaskStatus update = new TaskStatus();
                    update.id = task.downloadId;
                    update.key = task.uri + task.downloadId;
                    update.path = task.mimeType;
                    update.totalBytes = task.startTime;
                    update.code = 1001;
                    update.tag = task.tag;
                    update.allowed = task.httpClient.isRunning;

                    if (task.blockList.getProgress() > 0) {
                        // location is reported only when some bytes are already recorded.
                        update.location = task.location;
                    }

                    TaskStatusExtra extra = new TaskStatusExtra();
                    extra.requestInfo = task.httpClient.getRequestInfo();
                    update.extra = extra;

                    DownloadManager.getInstance(null).getTaskManager().reportStatus(update);
                }

                if (writeChunk(chunk, task)) {
                    // 下载完毕
                    DownloadManager.getInstance(null).getTaskManager().getWritePool()
                            .releaseWorker(chunk.key);

                    // 更新状态并通知
                    TaskStatus downloadStatus = new TaskStatus();
                    task.status = 1008;
                    downloadStatus.id = task.downloadId;
                    downloadStatus.key = task.uri + task.downloadId;
                    downloadStatus.code = 1008;
                    downloadStatus.totalBytes = task.startTime;
                    downloadStatus.blockInfo = task.blockList.toString();
                    // Average speed over the whole download, taking task.totalBytes as the start
                    // time; e.g. 10000000 bytes with task.totalBytes 2000 ms behind the current
                    // elapsedRealtime gives 5000000 bytes per second.
                    downloadStatus.speed = downloadStatus.totalBytes * 1000
                            / (SystemClock.elapsedRealtime() - task.totalBytes);
                    TaskStatusExtra extra = new TaskStatusExtra();
                    extra.requestInfo = task.httpClient.getRequestInfo();
                    extra.url = NetworkUtils.buildUrl(task.dbHelper.getScheme(),
                            task.dbHelper.getUser(), task.dbHelper.getPassword(),
                            task.dbHelper.getPort(), task.dbHelper.getQuery());
                    extra.host = task.dbHelper.getHost();
                    extra.port = task.dbHelper.getPort();
                    downloadStatus.extra = extra;
                    manager.reportStatus(downloadStatus);
                    // The task manager is told the task finished, and the notifier runs, only
                    // after the 1008 report.
                    manager.onTaskFinished(task.uri, task.downloadId);

                    manager.getNotifier().notifyTaskChanged(task.appContext, true, null);
                } else {
                    // 汇报当前的进度
                    if (task.status != 1004 && task.status != 1006) {
                        // No progress is reported for a task that moved to 1004 or 1006 while the
                        // chunk was being written.
                        long current = 0;
                        status.id = task.downloadId;
                        status.key = task.uri + task.downloadId;
                        status.path = task.mimeType;
                        status.totalBytes = task.startTime;
                        status.currentBytes = task.blockList.getProgress();
                        status.blockInfo = task.blockList.toString();
                        // Speed is recomputed when at least 500 ms have passed since the last
                        // snapshot or no positive speed is cached, provided time has advanced;
                        // otherwise the cached speed is reused. E.g. going from 300000 to 500000
                        // bytes over 800 ms gives 250000 bytes per second.
                        current = SystemClock.elapsedRealtime();
                        // 如果快照间隔小于500ms 并且速度快照是大于0的可以使用缓存，否则重新计算速度
                        if ((current - task.sizeSnapshot >= 500 || task.speedSnapshot <= 0)
                                && current - task.sizeSnapshot > 0) {
                            // 计算下载速度
                            status.speed = (status.currentBytes - task.lastUpdate) * 1000 / (
                                    current - task.sizeSnapshot);
                            if (status.speed < 0) {
                                // A negative progress difference is clamped to 0.
                                status.speed = 0;
                            }
                            task.lastUpdate = status.currentBytes;
                            task.sizeSnapshot = current;
                            task.speedSnapshot = status.speed;
                        } else {
                            status.speed = task.speedSnapshot;
                        }
                        status.code = 1002;
                        manager.reportStatus(status);
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt while waiting ends this worker's loop for good.
                e.printStackTrace();
                // 线程被中断，退出
                return;
            } catch (Exception e) {
                // 写失败
                if (task != null) {
                    // A task already at 1004 or 1006 gets no error report.
                    if (!(task.status == 1004
                            || task.status == 1006)) {
                        task.status = 1005;

                        // 更新状态并通知
                        TaskStatus errorStatus = new TaskStatus();
                        errorStatus.id = task.downloadId;
                        errorStatus.key = task.uri + task.downloadId;
                        errorStatus.path = task.mimeType;
                        errorStatus.totalBytes = task.startTime;
                        errorStatus.currentBytes = task.blockList.getProgress();
                        errorStatus.errorMessage = e.toString();
                        errorStatus.code = task.status;
                        TaskStatusExtra extra = new TaskStatusExtra();
                        extra.requestInfo = task.httpClient.getRequestInfo();
                        extra.url = NetworkUtils.buildUrl(task.dbHelper.getScheme(),
                                task.dbHelper.getUser(), task.dbHelper.getPassword(),
                                task.dbHelper.getPort(), task.dbHelper.getQuery());
                        extra.host = task.dbHelper.getHost();
                        extra.port = task.dbHelper.getPort();
                        errorStatus.extra = extra;
                        task.setInfo(errorStatus);

                        // FileNotFoundException is a subclass of IOException, so any IO failure
                        // gets code 2 when its message mentions no space left and 3 otherwise;
                        // other exceptions leave errorCode unset.
                        if (e instanceof IOException || e instanceof FileNotFoundException) {
                            if (e.getMessage() != null
                                && e.getMessage().contains("No space left on device")) {
                                errorStatus.errorCode = 2;
                            } else {
                                errorStatus.errorCode = 3;
                            }
                        }
                        // Order on failure: notify the notifier, report the error, finish the
                        // task, then write to the database.
                        DownloadManager.getInstance(null).getTaskManager().getNotifier()
                                .notifyTaskChanged(task.appContext, true, task.httpClient);
                        DownloadManager.getInstance(null).getTaskManager().reportStatus(
                                errorStatus);
                        DownloadManager.getInstance(null).getTaskManager().onTaskFinished(
                                task.uri, task.downloadId);

                        // The failed status and progress reach the database only for tasks with
                        // isAllowed set.
                        if (task.isAllowed) {
                            ContentValues values = new ContentValues();
                            values.put("status", task.status);
                            values.put("current_bytes",
                                    task.blockList.getProgress());
                            DownloadManager.getInstance(null).getTaskManager().getDatabase()
                                    .update(
                                            values, "_id=?", new String[] {
                                                    String.valueOf(task.downloadId)
                                            });
                        }
                    }
                }
            } finally {
                // Every chunk taken from the queue is handed back to the write tracker, whether it
                // was written, skipped or failed.
                manager.getWriteTracker().release(chunk);
            }
        }
    }
}
