/*
 * Opens BeepSettingActivity, confirms the first sound of 未回复提醒 starts selected, and taps the
 * third. It then checks that only the unreplied-message key changed in SettingKVUtils and that a
 * freshly opened activity marks the new choice. The option helper finds a row by its position
 * after the section's header in the container.
 */
package com.baidu.merchantshop.im;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.utils.SettingKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4: picking a sound for an event keeps it under the key the conversation list reads, and the
 * next open marks it chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class BeepSettingActivityTest {

    @Test
    public void pickedSoundIsKeptForItsEvent() {
        BeepSettingActivity activity = Robolectric.buildActivity(BeepSettingActivity.class).setup().get();
        // Before any pick, option 0 carries the visible mark.
        assertEquals(View.VISIBLE, option(activity, "未回复提醒", 0).findViewById(R.id.mark_selected).getVisibility());
        option(activity, "未回复提醒", 2).performClick();

        // The tap stores 2 under the unreplied key, while the new-message key still reads 0.
        assertEquals(2, SettingKVUtils.INSTANCE.decodeInt("key_msg_beep_msg_unreply", 0));
        assertEquals(0, SettingKVUtils.INSTANCE.decodeInt("key_msg_beep_new_msg", 0));
        // A second activity reads the stored choice back, so the marks come from storage, not from
        // the first screen's state.
        BeepSettingActivity next = Robolectric.buildActivity(BeepSettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, option(next, "未回复提醒", 2).findViewById(R.id.mark_selected).getVisibility());
        assertEquals(View.INVISIBLE, option(next, "未回复提醒", 0).findViewById(R.id.mark_selected).getVisibility());
    }

    /**
     * The row of the given option under the section's header.
     */
    private static View option(BeepSettingActivity activity, String section, int type) {
        ViewGroup container = activity.findViewById(R.id.beep_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof TextView && section.contentEquals(((TextView) child).getText())) {
                // Options are expected as the header's next siblings, so with the header at child
                // 4, type 2 is child 7; a different layout order picks the wrong row.
                return container.getChildAt(i + 1 + type);
            }
        }
        // Fails the case outright when no header matches the section text.
        throw new AssertionError("no section " + section);
    }
}
