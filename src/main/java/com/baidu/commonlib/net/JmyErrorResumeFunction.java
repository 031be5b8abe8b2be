/*
 * Does the same conversion for JmyBaseResponse streams: each upstream error is passed through
 * CustomException.handleException and re-emitted with Observable.error, so the stream still ends
 * in an error and never in a value.
 */
package com.baidu.commonlib.net;

import com.baidu.commonlib.common.CustomException;
import com.baidu.commonlib.common.bean.JmyBaseResponse;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class JmyErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends JmyBaseResponse<T>>> {
    @Override
    public ObservableSource<? extends JmyBaseResponse<T>> apply(@NonNull Throwable throwable) throws Exception {
        return Observable.error(CustomException.handleException(throwable));
    }
}
