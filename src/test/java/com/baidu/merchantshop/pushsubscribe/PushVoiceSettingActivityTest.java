/*
 * Checks PushVoiceSettingActivity's voice switches two ways: through the values read back with
 * MMKVUtils, and through a second instance built afterwards. The per-type order switch and the
 * master switch are both turned off, so the same saved values must drive both the stored strings
 * and the next screen.
 */
package com.baidu.merchantshop.pushsubscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ToggleButton;

import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.merchantshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 3: the switches are kept under the keys the push receiver reads; the master switch hides the
 * per-type ones, and the next open shows what was set.
 */
@RunWith(RobolectricTestRunner.class)
public class PushVoiceSettingActivityTest {

    @Test
    public void switchesAreKeptForTheReceiver() {
        PushVoiceSettingActivity activity = Robolectric.buildActivity(PushVoiceSettingActivity.class).setup().get();
        ToggleButton order = activity.findViewById(R.id.order_msg_item).findViewById(R.id.setting_item_toggle);
        // The order switch starts checked, so the one click turns it off.
        assertTrue(order.isChecked());
        order.performClick();
        ((ToggleButton) activity.findViewById(R.id.voice_setting_toggle)).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.voice_setting_items).getVisibility());

        // The values are stored as the strings "false", not as booleans, under these two keys.
        assertEquals("false", MMKVUtils.getSharedPreferencesValue(RuntimeEnvironment.getApplication(), "voice_notification_order_switch"));
        assertEquals("false", MMKVUtils.getSharedPreferencesValue(RuntimeEnvironment.getApplication(), "voice_notification_switch"));
        // A fresh activity shares no state with the first, so what it shows can come only from the
        // stored values.
        PushVoiceSettingActivity next = Robolectric.buildActivity(PushVoiceSettingActivity.class).setup().get();
        assertFalse(((ToggleButton) next.findViewById(R.id.voice_setting_toggle)).isChecked());
        assertFalse(((ToggleButton) next.findViewById(R.id.order_msg_item).findViewById(R.id.setting_item_toggle)).isChecked());
        // The clue switch was never touched, so it stays on while the order switch and the master
        // switch come back off.
        assertTrue(((ToggleButton) next.findViewById(R.id.clue_msg_item).findViewById(R.id.setting_item_toggle)).isChecked());
        assertEquals(View.GONE, next.findViewById(R.id.voice_setting_items).getVisibility());
    }
}
