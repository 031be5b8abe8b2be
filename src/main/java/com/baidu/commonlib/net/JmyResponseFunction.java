package com.baidu.commonlib.net;

import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.bean.JmyBaseResponse;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.codehaus.jackson.node.NullNode;

/**
 * Unwraps a JmyBaseResponse: status 0 emits data, any other status becomes an ApiException
 * carrying that status and the description.
 */
public class JmyResponseFunction<T> implements Function<JmyBaseResponse<T>, ObservableSource<T>> {

    @Override
    public ObservableSource<T> apply(@NonNull JmyBaseResponse<T> response) throws Exception {
        // A null response is reported as code -1 rather than passed on.
        if (response == null) {
            return Observable.error(new ApiException(-1, "未知错误"));
        }
        long statusCode = response.status;
        String desc = response.getDesc();
        if (statusCode != 0L) {
            return Observable.error(new ApiException(statusCode, desc));
        }
        // Always true once the nonzero check above has returned, so the final error line is never
        // reached.
        if (response.status == 0) {
            if (response.data == null) {
                // A success without data goes on as JSON null, since Observable.just takes no null;
                // the listener's parse reads it back as a null response.
                return Observable.just((T) NullNode.getInstance());
            }
            return Observable.just(response.data);
        }
        return Observable.error(new ApiException(response.status, desc));
    }
}
