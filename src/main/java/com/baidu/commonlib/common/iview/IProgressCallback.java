package com.baidu.commonlib.common.iview;

/**
 * Progress of a file download, keyed by the caller's tag.
 */
public interface IProgressCallback {
    /**
     * The tag lets one callback follow several downloads at once.
     */
    void onProgress(int tag, long current, long total);

    void onFinish(int tag, String path);

    void onError(int tag, String message);
}
