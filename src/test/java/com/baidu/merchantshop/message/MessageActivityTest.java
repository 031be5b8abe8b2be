/*
 * Opens MessageActivity with StandIn started once and a shop selected before each case. One case
 * waits for the goods tab's list to show a card under its sub-type name. The other reads the
 * unread counts shown in the tab titles, taps 知道了 on the goods message and waits for the row to
 * read as seen and the count to disappear. It then switches to the 经营 tab and waits for that tab's
 * count to clear as well. The waits here use UiWait.waitFor.
 */
package com.baidu.merchantshop.message;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.message.fragment.MessageListFragment;
import com.baidu.merchantshop.shopinfo.CurrentShop;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6: the tabs show each type's unread count; the first tab lists its messages from the server,
 * each card under its sub-type's name; 知道了 on its only unread message shows the row read and
 * clears the tab's count, and refreshing the 经营 tab marks all of it read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void shop() {
        // Runs before each case so both start from the same selected shop.
        CurrentShop.select();
    }

    @Test
    public void cardsShowTheirSubType() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Page 0 of the pager is the goods message list.
        LRecyclerView list = ((MessageListFragment) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0)).binding.recyclerView;
        waitFor(() -> row(list, "商品审核未通过") != null
                && "商品审核".contentEquals(((TextView) row(list, "商品审核未通过").findViewById(R.id.tv_type)).getText()));
    }

    @Test
    public void readingClearsTheTabsUnreadCount() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        SmartTabLayout tabs = activity.findViewById(R.id.viewpagertab);
        // A tab title is the name, a space and the unread count, such as "商品 1"; with no unread
        // messages the title is the bare name.
        waitFor(() -> "商品 1".contentEquals(tab(tabs, MessageType.GOODS)));
        waitFor(() -> "经营 2".contentEquals(tab(tabs, MessageType.OPERATION)));

        ViewPager pager = activity.findViewById(R.id.viewpager);
        MessageListFragment goods = (MessageListFragment) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0);
        LRecyclerView list = goods.binding.recyclerView;
        waitFor(() -> row(list, "商品审核未通过") != null);
        row(list, "商品审核未通过").findViewById(R.id.tv_known).performClick();
        // isShown is false once the view or any ancestor is hidden, so both the 知道了 button and the
        // unread dot must be gone.
        waitFor(() -> !row(list, "商品审核未通过").findViewById(R.id.tv_known).isShown()
                && !row(list, "商品审核未通过").findViewById(R.id.dot).isShown());
        waitFor(() -> "商品".contentEquals(tab(tabs, MessageType.GOODS)));

        // Only selecting the tab is needed; the 经营 title must then drop its count of 2.
        pager.setCurrentItem(MessageType.OPERATION.index);
        waitFor(() -> "经营".contentEquals(tab(tabs, MessageType.OPERATION)));
    }

    private static CharSequence tab(SmartTabLayout tabs, MessageType type) {
        // Tabs are addressed by MessageType.index, not by ordinal.
        return ((TextView) tabs.getTabAt(type.index)).getText();
    }

    private static View row(LRecyclerView list, String title) {
        // Only rows currently laid out as children of the list are searched, and the row itself is
        // returned, not its title.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
