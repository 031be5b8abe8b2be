/*
 * Sends the push service's broadcasts to the app's own package and runs the main looper, so
 * BaiduYunPushMessageReceiver handles each one before the asserts. Sounds are checked on the
 * receiver's static soundPool through Robolectric's ShadowSoundPool, which is reached by
 * reflection. Clicks are checked through the next started activity, and pass-through messages
 * through the notification manager's shadow. bind() must run before each test: it sends the bind
 * broadcast, marks the order sound loaded, and moves the clock far enough on that the first sound
 * in a test can play.
 */
package com.baidu.merchantshop.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Job 7, driven by the push service's broadcasts: an arriving notification plays its type's sound,
 * a click opens WelcomeActivity with the push extras, a pass-through message posts a notification;
 * and the rule the sounds rest on: a type whose voice switch is off stays silent.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduYunPushMessageReceiverTest {
    /**
     * The Robolectric application both sends the broadcasts and records the activity starts and
     * notifications checked below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the receiver's sound pool, fetched again in each bind().
     */
    private ShadowSoundPool sounds;

    @Before
    public void bind() throws Exception {
        // Sent before the field is read, so the pool taken below is the one the receiver holds
        // after binding.
        send(new Intent(PushMessageReceiver.ACTION_BIND));
        // The field is read with null as the instance, so it is static and shared by every
        // receiver.
        Field pool = BaiduYunPushMessageReceiver.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        sounds = shadowOf((SoundPool) pool.get(null));
        // Reports the order delivery sound to the pool as loaded successfully.
        sounds.notifyResourceLoaded(R.raw.msg_type_order_delivery, true);
        // the receiver plays at most one sound in 4 s from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void pushIsHeardOpenedAndShown() {
        // voiceType 4 picks the order delivery sound, as the assert below expects.
        arrive("{\"voiceType\":4,\"messageId\":60001}");
        assertTrue(sounds.wasResourcePlayed(R.raw.msg_type_order_delivery));

        // The click carries a title and custom content. The receiver passes the title through as
        // notify_title and adds the content's voiceType to the url.
        send(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICKED)
                .putExtra(PushMessageReceiver.EXTRA_TITLE, "新订单待发货")
                .putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{\"url\":\"bdmerchant://baidu.com/path?page=im_index\",\"voiceType\":4}"));
        // getNextStartedActivity takes the start off Robolectric's queue, so a second call would
        // see the next start, not this one.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), opened.getComponent().getClassName());
        // Worked example: the url ending ?page=im_index together with voiceType 4 becomes
        // ?page=im_index&voiceType=4; the parameter joins with & because the url already has a
        // query.
        assertEquals("bdmerchant://baidu.com/path?page=im_index&voiceType=4", opened.getDataString());
        assertTrue(opened.getBooleanExtra("push_call", false));
        assertEquals("新订单待发货", opened.getStringExtra("notify_title"));

        // The message is JSON whose custom_content field is itself a JSON string, hence the double
        // escaping. A message with msgShowType 1 and voiceType 8 ends here in a posted
        // notification.
        send(new Intent(PushMessageReceiver.ACTION_MESSAGE).putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                "{\"title\":\"新的售后申请\",\"description\":\"买家申请退款\",\"custom_content\":\"{\\\"msgShowType\\\":1,\\\"voiceType\\\":8}\"}"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification must carry the message's title field as its title.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新的售后申请", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void typeWithItsVoiceOffIsSilent() {
        // Only the order type's switch is stored off; the phone clue type has no stored value.
        MMKVUtils.saveSharedPreferencesValue(app, "voice_notification_order_switch", "false");
        // The silent type is sent first. This also shows that a suppressed sound does not use up
        // the receiver's sound window, or the clue sound sent next could not play.
        arrive("{\"voiceType\":4}");
        arrive("{\"voiceType\":1}");
        assertFalse(sounds.wasResourcePlayed(R.raw.msg_type_order_delivery));
        assertTrue(sounds.wasResourcePlayed(R.raw.msg_type_phone_clue));
    }

    /**
     * Wraps the custom content in a notification-arrived broadcast.
     */
    private void arrive(String customContent) {
        send(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_ARRIVED)
                .putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, customContent));
    }

    /**
     * Limiting the intent to the app's package targets the app's own receivers, and idling the
     * main looper delivers the broadcast before send returns.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
