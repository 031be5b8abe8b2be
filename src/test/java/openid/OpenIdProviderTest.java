/*
 * Checks, under Robolectric, that OpenIdProvider.init calls back the given listener exactly once
 * after binding the id service succeeds.
 */
package openid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The phone maker's id service: init binds it and tells the caller once it is connected.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenIdProviderTest {

    @Test
    public void initTellsTheCallerWhenTheServiceConnects() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's bindService connects a component only if it has been given a binder this
        // way, so this lets the bind to that service succeed.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"), new Binder());
        AtomicInteger changes = new AtomicInteger();
        new OpenIdProvider().init(app, changes::incrementAndGet);
        // The connection callback arrives through the main looper, so the looper's queued tasks
        // must run before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changes.get());
    }
}
