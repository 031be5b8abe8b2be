package com.baidu.merchantshop.shopinfo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper until a screen shows what the stand-in's reply should make it show.
 */
public final class UiWait {
    private UiWait() {
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 15-second wall-clock limit, so a reply that never comes fails the test instead of
        // hanging it.
        long deadline = System.currentTimeMillis() + 15000;
        // A condition that already holds returns at once, without idling.
        while (!condition.getAsBoolean()) {
            // Runs the callbacks posted so far, including replies delivered to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > deadline) {
                fail("the screen did not get there");
            }
            // Lets background threads make progress before the next idle.
            Thread.sleep(10);
        }
    }
}
