/*
 * Turns each upstream error of a BaseResponse stream into the result of
 * CustomException.handleException and re-emits it with Observable.error, so subscribers get that
 * converted throwable instead of the raw one.
 */
package com.baidu.commonlib.net;

import com.baidu.commonlib.common.CustomException;
import com.baidu.commonlib.common.bean.BaseResponse;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends BaseResponse<T>>> {
    @Override
    public ObservableSource<? extends BaseResponse<T>> apply(@NonNull Throwable throwable) throws Exception {
        return Observable.error(CustomException.handleException(throwable));
    }
}
