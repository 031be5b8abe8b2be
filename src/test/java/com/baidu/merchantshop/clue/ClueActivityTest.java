package com.baidu.merchantshop.clue;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.clue.fragment.ConnectClueFragment;
import com.baidu.merchantshop.clue.fragment.CouponClueFragment;
import com.baidu.merchantshop.clue.fragment.FormClueFragment;
import com.baidu.merchantshop.shopinfo.CurrentShop;
import com.baidu.merchantshop.widget.DialChooseDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 1, the shop's leads of the last 90 days on the stand-in (12 phone leads, 8 of them
 * connected, one more too old; 2 form leads; 2 voucher leads), and the rules the lists rest on: the
 * connect filter, and paging that stops at the last page.
 */
@RunWith(RobolectricTestRunner.class)
public class ClueActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * Runs before each test, because the activity loads the leads of the selected shop as soon as
     * it is set up.
     */
    @Before
    public void shop() {
        CurrentShop.select();
    }

    @Test
    public void tabsListLeadsAndRowsCopyCallOpenSourceAndExpand() throws Exception {
        ClueActivity activity = open("clue_mobile");
        RecyclerView phone = list(activity, ConnectClueFragment.class);
        // Only 10 of the 12 phone leads arrive at first, which is one page; the paging test
        // depends on this size.
        waitFor(() -> rows(phone).size() == 10);
        View first = rows(phone).get(0);
        assertEquals("已接通", text(first, R.id.clue_connect_status));
        first.findViewById(R.id.clue_copy_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the row's phone number on the clipboard as the first item of the
        // primary clip.
        assertEquals("13800138000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        first.findViewById(R.id.clue_call_btn).performClick();
        // Calling opens a dial-choice dialog instead of starting a call directly.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialChooseDialog);
        first.findViewById(R.id.clue_source_btn).performClick();
        // The source button starts another activity, passing the lead's landing page in the "url"
        // extra.
        assertEquals("https://shop.example/landing/phone", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The form tab's fragment view must exist once the pager has switched to it, because
        // list() reads getView().
        RecyclerView form = list(activity, FormClueFragment.class);
        waitFor(() -> rows(form).size() == 2);
        View newest = rows(form).get(0);
        // The newest form lead shows 3 lines while collapsed; tapping the expand control reveals
        // one more, giving 4.
        assertEquals(3, text(newest, R.id.clue_content_text).split("\n").length);
        newest.findViewById(R.id.clue_content_expend).performClick();
        assertEquals(4, text(newest, R.id.clue_content_text).split("\n").length);

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView coupon = list(activity, CouponClueFragment.class);
        waitFor(() -> rows(coupon).size() == 2);
        // The second voucher lead has no phone number and shows "--" in its place.
        assertEquals("--", text(rows(coupon).get(1), R.id.clue_mobile_text));
    }

    @Test
    public void connectFilterKeepsConnectedOrNotConnectedLeads() throws Exception {
        ClueActivity activity = open("clue_mobile");
        RecyclerView phone = list(activity, ConnectClueFragment.class);
        waitFor(() -> rows(phone).size() == 10);
        // Each pair holds a chip label and the row count it should leave: 8 connected plus 4 not
        // connected make up all 12 phone leads, and both counts fit in one 10-row page.
        for (String[] chip : new String[][]{{"已接通", "8"}, {"未接通", "4"}}) {
            click(activity.findViewById(R.id.single_line_choice_view), chip[0]);
            // Idles the main looper for 300 ms so delayed main-thread work from the chip tap can
            // run before the new count is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            waitFor(() -> rows(phone).size() == Integer.parseInt(chip[1]));
            for (View row : rows(phone)) {
                assertEquals(chip[0], text(row, R.id.clue_connect_status));
            }
        }
    }

    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        ClueActivity activity = open("clue_mobile");
        RecyclerView phone = list(activity, ConnectClueFragment.class);
        waitFor(() -> rows(phone).size() == 10);
        // The first scroll to the end loads the second page, so the count goes from 10 to 12; the
        // lead older than 90 days never appears.
        scrollToEnd(phone);
        waitFor(() -> rows(phone).size() == 12);
        scrollToEnd(phone);
        // After the second scroll nothing more should load; idling 500 ms gives any reload time to
        // land before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(12, rows(phone).size());
        // The end-of-list text must be visible, which means it and every ancestor must be shown.
        assertTrue(shows(phone, "没有更多了"));
    }

    private static ClueActivity open(String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClueActivity.class)
                .setData(Uri.parse("bdmerchant://baidu.com/path?page=" + page));
        // setup() takes the activity through create, start and resume, so its tabs are attached
        // when it returns.
        return Robolectric.buildActivity(ClueActivity.class, intent).setup().get();
    }

    /**
     * Returns the list of the first attached fragment of the given class, and fails the test if
     * there is none.
     */
    private static RecyclerView list(ClueActivity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * The lead rows on screen, in order, after a layout pass at a tall size so every row is bound.
     */
    private static List<View> rows(RecyclerView list) {
        // An 8000 px height is tall enough for all 12 rows to be laid out and bound at once.
        layout(list, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Keeps only children that contain a mobile-number view, which drops any footer or
            // other non-lead views the adapter adds.
            if (list.getChildAt(i).findViewById(R.id.clue_mobile_text) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /**
     * Scrolls the list, shorter than its rows, to its last item and lets it settle, as a user's
     * fling to the end does.
     */
    private static void scrollToEnd(RecyclerView list) {
        // A 1200 px height is shorter than the rows, so the list can really scroll. The second
        // layout applies the pending scrollToPosition, and the direct idle-state call stands in
        // for the end of a fling, since no touch scroll takes place.
        layout(list, 1200);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list, 1200);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * Searches depth-first. A TextView counts only when it is shown and its text matches the word
     * exactly.
     */
    private static boolean shows(View view, String word) {
        if (view instanceof TextView) {
            return view.isShown() && word.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), word)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds the chip whose label matches exactly and clicks it; an unknown label fails the test.
     */
    private static void click(ViewGroup chips, String word) {
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = chips.getChildAt(i).findViewById(R.id.single_line_choice_item_text);
            if (word.equals(chip.getText().toString())) {
                chip.performClick();
                return;
            }
        }
        throw new AssertionError("no chip " + word);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
