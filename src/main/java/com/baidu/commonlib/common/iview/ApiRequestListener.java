package com.baidu.commonlib.common.iview;

import com.baidu.commonlib.common.ApiException;

/**
 * Receives the outcome of a JSON API request: the reply's data as a JSON string, or the error.
 */
public interface ApiRequestListener {
    /**
     * response holds only the reply's data as JSON, not the whole envelope.
     */
    void onSuccess(int what, String response);

    void onError(ApiException e);
}
