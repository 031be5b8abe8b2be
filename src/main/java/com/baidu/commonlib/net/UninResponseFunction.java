/*
 * Unwraps a UnionBaseResponse in two levels: the header status is checked first, then only the
 * first entry of body.data decides the result. A non-zero header status fails with the header's
 * failure code and desc. A missing body, an empty list or a null first entry fails with -1. For
 * that entry, status 0 emits its data, or JSON null when data is null, and any other status fails
 * with the entry's own status and msg.
 */
package com.baidu.commonlib.net;

import com.baidu.commonlib.common.ApiException;
import com.baidu.commonlib.common.bean.UnionBaseResponse;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.codehaus.jackson.node.NullNode;

public class UninResponseFunction<T> implements Function<UnionBaseResponse<T>, ObservableSource<T>> {

    @Override
    public ObservableSource<T> apply(@NonNull UnionBaseResponse<T> unionBaseResponse) throws Exception {
        if (unionBaseResponse == null || unionBaseResponse.header == null) {
            return Observable.error(new ApiException(-1, "未知错误"));
        }

        long statusCode = unionBaseResponse.header.getStatus();
        String desc = unionBaseResponse.header.getDesc();
        if (statusCode != 0L) {
            long failureCode = unionBaseResponse.header.getFailureCode(-1);
            return Observable.error(new ApiException(failureCode, desc));
        } else {
            if (unionBaseResponse.body == null
                    || unionBaseResponse.body.data == null
                    || unionBaseResponse.body.data.size() <= 0
                    || unionBaseResponse.body.data.get(0) == null) {
                return Observable.error(new ApiException(-1, "未知错误"));
            }
            UnionBaseResponse.UnionData unionData = unionBaseResponse.body.data.get(0);
            if (unionData.status == 0) {
                if (unionData.data == null) {
                    // A success without data goes on as JSON null, since Observable.just takes no
                    // null; the listener's parse reads it back as a null response.
                    return Observable.just((T) NullNode.getInstance());
                }
                return Observable.just((T) unionData.data);
            }

            // Example: header status 0 and data [{status 5, msg "m"}] end here as ApiException(5,
            // "m"); entries after index 0 are never read.
            return Observable.error(new ApiException(unionData.status, unionData.msg));

        }
    }
}
