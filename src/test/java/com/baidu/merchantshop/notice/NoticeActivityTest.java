/*
 * Starts NoticeActivity from a deep link carrying a notice id and polls with UiWait.waitFor until
 * the title shows. It then checks the time and web body views. StandIn is started once for the
 * class, and StandIn.signInUc runs before each test.
 */
package com.baidu.merchantshop.notice;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 8: opened by the announce link, the notice loads from the server and shows its title, time
 * and body.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void signIn() {
        StandIn.signInUc(880001L);
    }

    @Test
    public void announcedNoticeIsShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class)
                .setData(Uri.parse("bdmerchant://baidu.com/path?page=announce&noticeid=50001"));
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.notice_title);
        // Only the title is waited for. The time and body are then read without further waiting,
        // so they are expected to be filled by the time the title is.
        waitFor(() -> "春节期间物流安排通知".contentEquals(title.getText()));

        assertTrue("2024-01-22 09:30:00".contentEquals(((TextView) activity.findViewById(R.id.notice_time)).getText()));
        WebView body = activity.findViewById(R.id.content_web_view);
        // The body is checked through the WebView shadow's last loadDataWithBaseURL call, because
        // Robolectric does not render the HTML.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("部分快递暂停揽收"));
    }
}
