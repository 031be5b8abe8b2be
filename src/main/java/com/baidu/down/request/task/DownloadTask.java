/*
 * Abstract base for a download job, holding request fields, file and progress data, the BlockList
 * of ranges, and references to storage, database helper, contexts and a request object set from
 * outside. Tasks order by priority through compareTo so that higher-priority tasks sort first.
 * Subclasses supply the reactions to network changes and to engine and client lifecycle through
 * the abstract callbacks.
 */
package com.baidu.down.request.task;

import android.content.Context;

import com.baidu.down.common.DownloadTaskInterface;
import com.baidu.down.common.TaskInfo;
import com.baidu.down.db.DownloadDbHelper;
import com.baidu.down.loopj.android.http.l_2;
import com.baidu.down.storage.DownloadStorage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask implements DownloadTaskInterface, Comparable {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_RESUMABLE = 2;
    public static final int TYPE_MULTI = 3;

    /** 缓存大小定为300K **/
    public static final int DEFAULT_BUFFER_SIZE = 300 * 1024;

    public static final int MAX_BLOCK_SIZE = 512 * 1024;

    /**
     * Not final; BlockList.splitBlocks rounds split sizes up to a multiple of this and divides by
     * it, so it must stay positive.
     */
    public static int ALIGN_SIZE = 16 * 1024;

    /**
     * Starts at MAX_BLOCK_SIZE, 524288, and is also mutable.
     */
    public static long MAX_CHUNK_SIZE = MAX_BLOCK_SIZE;

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 2;

    public static final int ERROR_NONE = 0;
    public static final int ERROR_RETRY = 1;
    public static final int ERROR_CODE_A = 16;
    public static final int ERROR_CODE_B = 17;

    public static final int FLAG_DEFAULT = 1;
    public static final int FLAG_EXTRA = 16;

    public String userAgent;
    public String cookie;
    public String fileName;
    public String contentType;
    public String etag;
    public String referer;
    public long lastModified;
    public int maxConnections = 2;
    public int minConnections = 2;
    public long totalBytes;
    public long downloadedBytes;
    public int retryCount = 0;
    public boolean isCanceled = false;
    public Map headers = new HashMap();
    public int tries;
    public HashMap extras;

    public int status = -1;
    public long downloadId = -1;
    public String uri = "";
    public String title = "";
    public String filePath;
    public boolean isAllowed;
    public boolean isPaused = false;
    public String destination = "";
    public String mimeType = "";
    public String md5 = "";
    public String tag = "";
    public boolean isVisible = true;
    public long startTime = 0;
    public int errorCode = 0;
    /**
     * Starts empty; a saved JSON string from BlockList.toString can be parsed back into a new
     * BlockList.
     */
    public BlockList blockList = new BlockList();
    public File file = null;
    public boolean isNotified = false;
    public long sizeSnapshot = 0;
    public long speedSnapshot = 0;
    public long lastUpdate = 0;
    public long elapsed = 0;
    public boolean isCompleted = false;
    public String description = "";
    public String location = "";
    public int id;

    /**
     * Default 3 sits in the 1..5 range that setPriority enforces.
     */
    private int priority = 3;
    public Context context;
    /**
     * 请求类
     */
    public l_2 httpClient;
    public DownloadStorage storage;
    public DownloadDbHelper dbHelper;
    public TaskInfo info;
    public Context appContext = null;

    public DownloadTask(int id) {
        this.id = id;
    }

    /**
     * Returns -1 when this task's priority is higher, so an ascending sort puts it first: this 5,
     * other 3 gives -1.
     */
    public int comparePriority(DownloadTask task) {
        int myPriority = priority;
        int taskPriority = task.priority;

        return ((myPriority > taskPriority) ? -1 : ((myPriority == taskPriority) ? 0 : 1));
    }

    /**
     * The unchecked cast throws ClassCastException for any argument that is not a DownloadTask.
     */
    @Override
    public int compareTo(Object another) {
        DownloadTask task = (DownloadTask) another;
        return comparePriority(task);
    }

    /**
     * Clamps into 1..5: 0 becomes 1, 9 becomes 5.
     */
    public void setPriority(int p) {
        if (p < 1) {
            p = 1;
        } else if (p > 5) {
            p = 5;
        }
        priority = p;
    }

    public void setInfo(TaskInfo info) {
        this.info = info;
    }

    public abstract void onNetworkChanged(boolean connected);

    public abstract void onClientDestroy();

    public int getPriority() {
        return priority;
    }

    public abstract void onEngineStart();

    public abstract void onEngineDestroy();

    /**
     * Concatenates uri and downloadId; with the defaults it yields "-1".
     */
    public String getIdentity() {
        return uri + downloadId;
    }

    public String toString() {
        return "" + "[mUri=" + uri + "]" + "[mDownloadId=" + downloadId + "]" + "[status=" + status + "]";
    }
}
