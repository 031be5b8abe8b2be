/*
 * Callbacks that JavaCrashHandler fires at each stage of an uncaught exception:
 * beforeCrashHandling, afterCustomHandler and onHandlerFailure receive the JavaCrashHandler
 * itself, and the other three receive the chained default handler.
 */
package com.baidu.searchbox.logsystem.javacrash;

import androidx.annotation.NonNull;

public interface JavaCrashListener {
    void beforeCrashHandling(
            @NonNull Thread.UncaughtExceptionHandler handler, @NonNull Throwable throwable);

    void beforeDefaultHandler(
            @NonNull Thread.UncaughtExceptionHandler handler, @NonNull Throwable throwable);

    void afterDefaultHandler(
            @NonNull Thread.UncaughtExceptionHandler handler, @NonNull Throwable throwable);

    void afterCustomHandler(
            @NonNull Thread.UncaughtExceptionHandler handler, @NonNull Throwable throwable);

    /**
     * srcThrowable is the original crash; throwable is the error raised while handling it.
     */
    void onHandlerFailure(
            @NonNull Thread.UncaughtExceptionHandler handler, @NonNull Throwable srcThrowable,
            @NonNull Throwable throwable);

    void onDefaultHandlerFailure(
            @NonNull Thread.UncaughtExceptionHandler handler, @NonNull Throwable srcThrowable,
            @NonNull Throwable throwable);
}
