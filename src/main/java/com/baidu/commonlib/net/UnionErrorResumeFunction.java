/*
 * For UnionBaseResponse streams, each upstream error goes through CustomException.handleException
 * and is re-emitted as an error, so the Union request pipeline ends with that converted throwable
 * rather than a response.
 */
package com.baidu.commonlib.net;

import com.baidu.commonlib.common.CustomException;
import com.baidu.commonlib.common.bean.UnionBaseResponse;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class UnionErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends UnionBaseResponse<T>>> {
    @Override
    public ObservableSource<? extends UnionBaseResponse<T>> apply(@NonNull Throwable throwable) throws Exception {
        return Observable.error(CustomException.handleException(throwable));
    }
}
