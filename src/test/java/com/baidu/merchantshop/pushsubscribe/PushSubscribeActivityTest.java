/*
 * Drives PushSubscribeActivity under Robolectric, with StandIn started and the shop chosen by
 * CurrentShop before the test. The test first waits for the loaded switch states to reach the
 * screen and then flips two toggles. It then reads the stored config back through
 * PushSubscribeModel until both changes show. The read is repeated rather than done once, so a
 * save that has not landed yet gets another look.
 */
package com.baidu.merchantshop.pushsubscribe;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.pushsubscribe.bean.GetNewCuidConfigResponseBean;
import com.baidu.merchantshop.shopinfo.CurrentShop;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5: the per-type switches and the do-not-disturb window load from the server; turning a type
 * and do-not-disturb on saves both.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSubscribeActivityTest {

    /**
     * StandIn.start() runs once for the whole class, before the activity or PushSubscribeModel
     * makes any call.
     */
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * Runs before each test, so every request below is made with shop 10001 selected.
     */
    @Before
    public void shop() {
        CurrentShop.select();
    }

    @Test
    public void switchesAndDoNotDisturbAreSaved() throws Exception {
        PushSubscribeActivity activity = Robolectric.buildActivity(PushSubscribeActivity.class).setup().get();
        // The order switch turning checked is the sign that the loaded config has reached the
        // screen; without this wait the asserts below would read default states.
        waitFor(() -> toggle(activity, R.id.order_msg_item).isChecked());
        // The operate type starts off, so its click below turns it on.
        assertFalse(toggle(activity, R.id.operate_msg_item).isChecked());
        assertEquals("21:00", ((TextView) activity.findViewById(R.id.start_time_text)).getText().toString());

        // Turns on the operate type, then do-not-disturb; the row holding the window becomes
        // visible only after the second click.
        toggle(activity, R.id.operate_msg_item).performClick();
        toggle(activity, R.id.msg_time_item).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dnd_detail_item).getVisibility());

        // Re-reads the stored config until both changes show. The assert fails when attempt
        // reaches 100, after 100 reads; otherwise the loop ends at break.
        for (int attempt = 0; ; attempt++) {
            assertTrue("not saved", attempt < 100);
            StandIn.Recorder<GetNewCuidConfigResponseBean> stored = new StandIn.Recorder<>();
            // Reads back with 5, 1 and 10001, the same numbers CurrentShop stores for the selected
            // shop.
            new PushSubscribeModel().getNewCuidConfig(5, 1, 10001, stored);
            GetNewCuidConfigResponseBean.Data data = stored.await().success.data;
            // Entry 9 of configList is checked for the operate switch, and dndStatus for
            // do-not-disturb; both must be 1 before the end time is checked.
            if (data.configList[9].configStatus == 1 && data.dndConfig.dndStatus == 1) {
                // The end time was never touched, so 10:00 must be the loaded value, kept through
                // the save.
                assertEquals("10:00", data.dndConfig.dndEndTime);
                break;
            }
        }
    }

    /**
     * Each setting row holds its own setting_item_toggle, so the row id picks which toggle is
     * returned.
     */
    private static ToggleButton toggle(PushSubscribeActivity activity, int item) {
        return activity.findViewById(item).findViewById(R.id.setting_item_toggle);
    }
}
