/*
 * Base uncaught-exception handler that runs a subclass's handleUncaught, then forwards the crash
 * to the default handler that existed when it was constructed, notifying an optional list of
 * JavaCrashListener objects around each stage. Control runs in a fixed order: log,
 * beforeCrashHandling, handleUncaught, afterCustomHandler, then beforeDefaultHandler, the previous
 * handler, afterDefaultHandler. A failure in the custom stage triggers onHandlerFailure and one in
 * the default stage triggers onDefaultHandlerFailure; the custom stage's failure does not stop the
 * default stage.
 */
package com.baidu.searchbox.logsystem.javacrash;

import android.util.Log;

import helper.DebugSwitch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class JavaCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String LOG_TAG = "loki-java-UncaughtExceptionHandler";
    /**
     * Captured at construction, so only a handler installed before this object was created is
     * chained; one set later is not called from here.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = null;
    /**
     * Stored as given, not copied; a null or empty list makes every listener loop a no-op.
     */
    private List<JavaCrashListener> listeners;

    public JavaCrashHandler(@Nullable List<JavaCrashListener> listeners) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.listeners = listeners;
    }

    /**
     * Subclass hook doing the actual crash work; anything it throws is caught by
     * uncaughtException, reported through onHandlerFailure, and does not stop the default handler
     * from running.
     */
    protected abstract void handleUncaught(
            @NonNull Thread thread, @NonNull Throwable throwable);

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.d(LOG_TAG, Log.getStackTraceString(throwable));
        // Computed once before any callback, so a list that is empty at this point stays skipped
        // for every stage.
        boolean hasListener = listeners != null && listeners.size() > 0;
        // 自定义的异常处理
        try {
            if (hasListener && listeners != null) {
                for (JavaCrashListener listener : listeners) {
                    if (listener != null) {
                        // Each listener call has its own catch, so one throwing listener neither
                        // skips the others nor counts as a handler failure.
                        try {
                            listener.beforeCrashHandling(this, throwable);
                        } catch (Throwable t) {
                            if (DebugSwitch.DEBUG) {
                                Log.d(LOG_TAG, Log.getStackTraceString(t));
                            }
                        }
                    }
                }
            }

            handleUncaught(thread, throwable);

            if (hasListener && listeners != null) {
                for (JavaCrashListener listener : listeners) {
                    if (listener != null) {
                        try {
                            listener.afterCustomHandler(this, throwable);
                        } catch (Throwable t) {
                            if (DebugSwitch.DEBUG) {
                                Log.d(LOG_TAG, Log.getStackTraceString(t));
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Reached when handleUncaught or the list iteration throws; afterCustomHandler is then
            // skipped, and listeners get both the original crash and the new throwable.
            if (DebugSwitch.DEBUG) {
                t.printStackTrace();
            }
            if (hasListener && listeners != null) {
                for (JavaCrashListener listener : listeners) {
                    if (listener != null) {
                        try {
                            listener.onHandlerFailure(this, throwable, t);
                        } catch (Throwable ii) {
                            if (DebugSwitch.DEBUG) {
                                Log.d(LOG_TAG, Log.getStackTraceString(ii));
                            }
                        }
                    }
                }
            }
        }

        // Runs whatever the custom stage's outcome; skipped only when no default handler existed
        // at construction.
        if (defaultHandler != null) {
            try {
                if (hasListener && listeners != null) {
                    for (JavaCrashListener listener : listeners) {
                        if (listener != null) {
                            try {
                                listener.beforeDefaultHandler(defaultHandler, throwable);
                            } catch (Throwable t) {
                                if (DebugSwitch.DEBUG) {
                                    Log.d(LOG_TAG, Log.getStackTraceString(t));
                                }
                            }
                        }
                    }
                }

                defaultHandler.uncaughtException(thread, throwable);

                if (hasListener && listeners != null) {
                    for (JavaCrashListener listener : listeners) {
                        if (listener != null) {
                            try {
                                listener.afterDefaultHandler(defaultHandler, throwable);
                            } catch (Throwable t) {
                                if (DebugSwitch.DEBUG) {
                                    Log.d(LOG_TAG, Log.getStackTraceString(t));
                                }
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                // A failure of the previous handler lands here, so afterDefaultHandler is skipped
                // and onDefaultHandlerFailure gets the original crash plus the new throwable.
                if (DebugSwitch.DEBUG) {
                    t.printStackTrace();
                }

                if (hasListener && listeners != null) {
                    for (JavaCrashListener listener : listeners) {
                        if (listener != null) {
                            try {
                                listener.onDefaultHandlerFailure(defaultHandler, throwable, t);
                            } catch (Throwable ii) {
                                if (DebugSwitch.DEBUG) {
                                    Log.d(LOG_TAG, Log.getStackTraceString(ii));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
