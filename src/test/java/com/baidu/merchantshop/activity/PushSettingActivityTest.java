/*
 * Runs PushSettingActivity once, opened with fromPage set to message. The stored
 * voice_notification_switch value is written before setup and changed again before a pause and
 * resume, so the status label is checked both at creation and after resuming. Each row's started
 * intent is popped from the activity's shadow in click order.
 */
package com.baidu.merchantshop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.im.BeepSettingActivity;
import com.baidu.merchantshop.pushsubscribe.MsgSubscribeActivity;
import com.baidu.merchantshop.pushsubscribe.PushVoiceSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 1: the settings page shows the voice switch as stored, its rows open the subscription, voice
 * and beep screens, and opened from the message centre it answers RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSettingActivityTest {

    @Test
    public void rowsOpenTheSettingsAndBackAnswersTheMessageCentre() {
        // Written before setup so the first status read reflects a stored "false".
        MMKVUtils.saveSharedPreferencesValue(RuntimeEnvironment.getApplication(), "voice_notification_switch", "false");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushSettingActivity.class)
                .putExtra("fromPage", "message");
        ActivityController<PushSettingActivity> controller = Robolectric.buildActivity(PushSettingActivity.class, intent).setup();
        PushSettingActivity activity = controller.get();
        assertEquals("未开启", ((TextView) activity.findViewById(R.id.voice_setting_status)).getText().toString());

        // Each click's intent is popped before the next click, so every assert sees only the
        // screen that row started.
        activity.findViewById(R.id.push_setting_item).performClick();
        assertEquals(MsgSubscribeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.voice_setting_item).performClick();
        assertEquals(PushVoiceSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.beep_setting_item).performClick();
        assertEquals(BeepSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        MMKVUtils.saveSharedPreferencesValue(RuntimeEnvironment.getApplication(), "voice_notification_switch", "true");
        // Pause then resume makes the activity read the switch again, now stored as "true".
        controller.pause().resume();
        assertEquals("已开启", ((TextView) activity.findViewById(R.id.voice_setting_status)).getText().toString());
        // Because fromPage is message, the back press must leave RESULT_OK for the caller.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
