package com.baidu.merchantshop;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.commonlib.DataManager;

import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.network.ApiCallbacks;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

/**
 * The stand-in server, started once for the whole test run on a loopback port, and a recording
 * callback to wait on. The base URLs (ApiHosts, RetrofitClient2's clients) are fixed when first
 * loaded, so start() must run before any test touches them.
 */
public final class StandIn {
    private static StubServer server;

    private StandIn() {
    }

    public static synchronized void start() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free loopback port, and baseUrl() carries it.
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Set only once, because the base URLs read this property when first loaded and would
            // not see a later server.
            System.setProperty("merchantshop.server", server.baseUrl());
        }
    }

    /**
     * A UC account signed in.
     */
    public static void signInUc(long ucid) {
        DataManager.getInstance().setAccountType("account_type_uc");
        DataManager.getInstance().setUCID(ucid);
    }

    /**
     * Records what a request reports; await() runs the main looper until the request ends.
     */
    public static class Recorder<T> implements ApiCallbacks.ResponseCallback<T> {
        private final CountDownLatch done = new CountDownLatch(1);
        public T success;
        public BaseHairuoErrorBean hairuoError;
        public Throwable error;

        public Recorder<T> await() throws InterruptedException {
            // Each wait gives up after 15 seconds.
            long deadline = System.currentTimeMillis() + 15000;
            while (!done.await(10, TimeUnit.MILLISECONDS)) {
                // Queued main-thread work, the callbacks among it, runs only when idled here, so
                // the latch is polled in 10 ms slices with the looper idled between them.
                shadowOf(Looper.getMainLooper()).idle();
                if (System.currentTimeMillis() > deadline) {
                    // fail throws, so the loop ends here.
                    fail("no reply from the stand-in server");
                }
            }
            return this;
        }

        @Override
        public void onSuccess(T data) {
            // onSuccess and onHairuoError only record: the wait ends on onCompleted or onError.
            success = data;
        }

        @Override
        public void onHairuoError(BaseHairuoErrorBean errorBean) {
            hairuoError = errorBean;
        }

        @Override
        public void onError(Throwable throwable) {
            error = throwable;
            // An error ends the wait as well as completion does, so a failed request does not sit
            // out the whole deadline.
            done.countDown();
        }

        @Override
        public void onCompleted() {
            done.countDown();
        }

        @Override
        public void onLoading(String message) {
        }

        @Override
        public void onFailure(String message) {
        }

        @Override
        public void onProgress(int progress, long total) {
        }
    }
}
