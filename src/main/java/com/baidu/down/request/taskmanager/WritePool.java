/*
 * Spreads disk-write chunks over a fixed set of WriteWorker runnables, each started once on its
 * own executor thread. dispatch binds each key to one worker on first use, so all chunks of that
 * key are written in queue order by a single thread. releaseWorker drops that binding and closes
 * the key's file. The key-to-worker map is guarded by lock.
 */
package com.baidu.down.request.taskmanager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.baidu.down.utils.NamedThreadFactory;

/**
 *  写磁盘线程池类
 */
public class WritePool {

    // 线程池执行器
    private ExecutorService executor = null;

    // 线程数目
    private int threadCount = 3;

    // 工作线程
    private WriteWorker[] workers = null;

    // 下载项对应的工作线程
    private Map workerByKey = null;

    /**
     * Guards workerByKey only; enqueue and closeFile run outside it.
     */
    private Object lock = new Object();

    /**
     * threadNum sets both the pool size and the worker count, replacing the default of 3; each
     * worker occupies one pool thread for good.
     */
    public WritePool(int threadNum) {
        threadCount = threadNum;
        executor = Executors.newFixedThreadPool(threadNum,
                new NamedThreadFactory("WriteThread"));

        workers = new WriteWorker[threadCount];
        for (int i = 0; i < threadCount; i++) {
            workers[i] = new WriteWorker();
            executor.execute(workers[i]);
        }
        workerByKey = new HashMap();
    }

    /**
     * 释放下载项对应的工作线程，并关闭其文件
     * @param key 下载项key
     */
    public void releaseWorker(String key) {
        WriteWorker worker = null;
        synchronized (lock) {
            // Removing the binding under the lock makes the next dispatch for this key pick a
            // worker afresh.
            worker = (WriteWorker) workerByKey.remove(key);
        }
        if (worker != null) {
            try {
                worker.closeFile(key);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 分发写磁盘请求到工作线程
     * @param chunk 内存块
     */
    public void dispatch(WriteChunk chunk) {
        WriteWorker worker = null;
        synchronized (lock) {
            // Fast path for a key that is already bound. The lookup is repeated under the lock
            // below, so two threads cannot bind the same key to different workers.
            worker = (WriteWorker) workerByKey.get(chunk.key);
        }
        if (worker != null) {
            worker.enqueue(chunk);
            return;
        }

        synchronized (lock) {
            worker = (WriteWorker) workerByKey.get(chunk.key);
            if (worker == null) {
                // 选择排队任务最少的工作线程
                for (WriteWorker temp : workers) {
                    // Picks the worker with the fewest queued chunks and keeps the earlier one on
                    // ties; with counts 2, 0, 0 the second worker is chosen.
                    if (worker != null && worker.pendingCount() <= temp.pendingCount()) {
                        continue;
                    }
                    worker = temp;
                }
                workerByKey.put(chunk.key, worker);
            }
        }
        // enqueue may block if that worker's queue is full.
        worker.enqueue(chunk);
    }
}
