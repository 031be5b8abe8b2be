/*
 * Unwraps a BaseResponse into the body it carries, or fails the stream with an ApiException. A
 * null response, or a missing header while isNeedParseHeader is true, fails with -1. With header
 * parsing on, a non-zero header status fails with the header's failure code and desc, and only
 * status 0 with a non-null body emits the body.
 */
package com.baidu.commonlib.net;

import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.bean.BaseResponse;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ResponseFunction<T> implements Function<BaseResponse<T>, ObservableSource<T>> {
    private boolean isNeedParseHeader = true;

    public ResponseFunction(boolean isNeedParseHeader) {
        this.isNeedParseHeader = isNeedParseHeader;
    }

    @Override
    public ObservableSource<T> apply(@NonNull BaseResponse<T> tBaseResponse) throws Exception {
        if (tBaseResponse == null || (isNeedParseHeader && tBaseResponse.header == null)) {
            return Observable.error(new ApiException(-1, "未知错误"));
        }

        // Header parsing off: the body is emitted without any status check; a null body is an error.
        if (!isNeedParseHeader) {
            if (tBaseResponse.body == null) {
                return Observable.error(new ApiException(-1, "未知错误"));
            }
            return Observable.just(tBaseResponse.body);
        }

        long statusCode = tBaseResponse.header.getStatus();
        String desc = tBaseResponse.header.getDesc();
        // The error carries getFailureCode(-1) rather than the status, so a header with status 1
        // reports whatever failure code that header returns.
        if (statusCode != 0L) {
            long failureCode = tBaseResponse.header.getFailureCode(-1);
            return Observable.error(new ApiException(failureCode, desc));
        } else if (tBaseResponse.body == null) {
            return Observable.error(new ApiException(-1, "未知错误"));
        } else {
            return Observable.just(tBaseResponse.body);
        }
    }
}
