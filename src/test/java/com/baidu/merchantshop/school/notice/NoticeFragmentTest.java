/*
 * Hosts a NoticeFragment through Screens, marks it visible, and waits for its list of notices. It
 * then checks that tapping a notice row starts NoticeActivity with that notice's id.
 */
package com.baidu.merchantshop.school.notice;

import static com.baidu.merchantshop.school.Screens.texts;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static com.baidu.merchantshop.school.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.notice.NoticeActivity;
import com.baidu.merchantshop.school.Screens;
import com.baidu.merchantshop.shopinfo.CurrentShop;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Job 6: the shop's notices, the latest first, and a notice opened in NoticeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeFragmentTest {

    @BeforeClass
    public static void server() {
        // StandIn is started once for the class.
        StandIn.start();
    }

    @Before
    public void shop() {
        // The notices listed are those of the shop selected here.
        CurrentShop.select();
    }

    @Test
    public void noticesLatestFirstAndOneOpened() throws Exception {
        NoticeFragment fragment = Screens.host(new NoticeFragment());
        // The visible hint is set by hand, as a pager hosting the fragment would set it; the list
        // is awaited only after that.
        fragment.setUserVisibleHint(true);
        // Reads through the fragment's binding, so the rows counted are those of its own
        // RecyclerView.
        waitFor(() -> texts(fragment.binding.recyclerview, R.id.notice_title).size() == 2);
        assertEquals(Arrays.asList("商品评价规则更新", "春节期间物流安排通知"), texts(fragment.binding.recyclerview, R.id.notice_title));

        ((View) withText(fragment.binding.recyclerview, R.id.notice_title, "商品评价规则更新").getParent()).performClick();
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), next.getComponent().getClassName());
        // 50002 is the id of the tapped notice; the default of 0 would show that the extra was
        // missing.
        assertEquals(50002L, next.getLongExtra("notice_id", 0));
    }
}
