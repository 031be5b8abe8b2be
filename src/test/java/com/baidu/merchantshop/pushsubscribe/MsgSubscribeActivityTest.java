/*
 * Opens MsgSubscribeActivity, finds a message type's row in its settings list by title and turns
 * its toggle on. It then confirms the change twice. First it reads the subscription config through
 * MessageRepository until the type reports as subscribed. Then it opens a new activity and checks
 * that the toggle is checked there. StandIn is started once for the class, and the shop is
 * selected before each test.
 */
package com.baidu.merchantshop.pushsubscribe;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.message.MessageRepository;
import com.baidu.merchantshop.message.bean.MessageCategoryItem;
import com.baidu.merchantshop.message.bean.MessageCategoryResponse;
import com.baidu.merchantshop.shopinfo.CurrentShop;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2: the message types load under their categories with their switches; turning one on saves
 * it at once, and the next load shows it on.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgSubscribeActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void shop() {
        CurrentShop.select();
    }

    @Test
    public void subscribingATypeIsKept() throws Exception {
        MsgSubscribeActivity first = Robolectric.buildActivity(MsgSubscribeActivity.class).setup().get();
        waitFor(() -> row(first, "评价消息") != null);
        ToggleButton toggle = row(first, "评价消息").findViewById(R.id.setting_item_toggle);
        // The toggle is clicked only when it is off, so the test still passes when the type is
        // already subscribed.
        if (!toggle.isChecked()) {
            toggle.performClick();
        }
        // The stored setting is polled, each poll a full request waiting on await, up to 100 times
        // before the test fails.
        for (int attempt = 0; !stored("评价消息"); attempt++) {
            assertTrue("not saved", attempt < 100);
        }
        MsgSubscribeActivity next = Robolectric.buildActivity(MsgSubscribeActivity.class).setup().get();
        waitFor(() -> row(next, "评价消息") != null);
        assertTrue(((ToggleButton) row(next, "评价消息").findViewById(R.id.setting_item_toggle)).isChecked());
        // The other type's row must load too, showing the list still holds more than the changed
        // type.
        assertTrue(row(next, "交易消息") != null);
    }

    private static boolean stored(String type) throws InterruptedException {
        StandIn.Recorder<MessageCategoryResponse> reply = new StandIn.Recorder<>();
        new MessageRepository().getMessageConfig(reply);
        for (Object row : reply.await().success.getSubscribeSettings()) {
            // getSubscribeSettings can hold objects other than MessageCategoryItem, so only those
            // items are matched. An isSubscribe value of 1 counts as subscribed.
            if (row instanceof MessageCategoryItem && type.equals(((MessageCategoryItem) row).typeName)) {
                return ((MessageCategoryItem) row).isSubscribe == 1;
            }
        }
        return false;
    }

    private static View row(MsgSubscribeActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.settings_recycler);
        // The list is measured and laid out at 480 by 1600 pixels so its rows exist to search, and
        // rows beyond that height would not be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A child is matched either as a bare TextView or through its setting_item_text view,
            // so a title can match whichever of the two layouts a child has.
            TextView text = child instanceof TextView ? (TextView) child : child.findViewById(R.id.setting_item_text);
            if (text != null && title.contentEquals(text.getText())) {
                return child;
            }
        }
        return null;
    }
}
