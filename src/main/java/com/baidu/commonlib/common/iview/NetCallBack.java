/*
 * Callback receiving either the data or a failure's code and message.
 */
package com.baidu.commonlib.common.iview;

public interface NetCallBack<T> {
    void onReceivedData(T data);

    void onReceivedDataFailed(long errorCode, String errorMessage);
}
