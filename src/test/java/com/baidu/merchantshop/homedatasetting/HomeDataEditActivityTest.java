/*
 * Starts HomeActivity, waits for its overview to show data, and follows 管理 to HomeDataEditActivity
 * through the captured result request. In the editor it adds 支付金额(元) from the lower grid, removes
 * 浏览量 from the upper grid and taps 完成. It then returns RESULT_OK to the home screen and waits for
 * the feed to show the new figure without the removed one.
 */
package com.baidu.merchantshop.homedatasetting;

import static com.baidu.merchantshop.school.Screens.texts;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.home.HomeActivity;
import com.baidu.merchantshop.shopinfo.CurrentShop;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 2: 管理 on the home feed's overview opens the figure settings for a result; one figure added,
 * one taken out, 完成, and the feed shows that choice from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDataEditActivityTest {

    @BeforeClass
    public static void server() {
        // Started once for the class.
        StandIn.start();
    }

    @Test
    public void chosenFiguresAreWhatTheFeedShows() throws Exception {
        CurrentShop.select();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View feed = home.binding.recyclerview.getRecyclerView();
        // The overview starts with placeholders (浏览量 among them); 1280, the shop's 浏览量, is the stand-in's.
        waitFor(() -> texts(feed, R.id.middle).contains("1280"));
        home.findViewById(R.id.go_setting_btn).performClick();
        // The captured request carries the code 1002, and its intent is reused to build the editor
        // as the system would deliver it.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1002, request.requestCode);

        HomeDataEditActivity edit = Robolectric.buildActivity(HomeDataEditActivity.class, request.intent).setup().get();
        // Lower-grid labels carry a "+ " prefix for figures not yet chosen, so the match must
        // include it.
        waitFor(() -> find(edit.binding.downGridViews, "+ 支付金额(元)") != null);
        find(edit.binding.downGridViews, "+ 支付金额(元)").performClick();
        waitFor(() -> texts(edit.binding.upGridView, 0) != null // lays the grid out
                && find(edit.binding.upGridView, "浏览量") != null);
        // Tapping a figure in the upper grid takes it out of the chosen set.
        find(edit.binding.upGridView, "浏览量").performClick();
        edit.findViewById(R.id.right_btn).performClick();
        // 完成 must set RESULT_OK and finish the editor.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());

        // Hands the result back to the home screen, which triggers the feed update the next wait
        // observes.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        waitFor(() -> texts(feed, R.id.up).contains("支付金额(元)"));
        // 3268.50 is the value expected for 支付金额(元) once it is shown.
        assertTrue(texts(feed, R.id.middle).contains("3268.50"));
        assertFalse(texts(feed, R.id.up).contains("浏览量"));
    }

    /**
     * Searches depth-first for the first TextView whose whole text equals the given string,
     * returning null when none matches so waitFor can keep polling.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The instanceof check in the loop condition skips leaf views, which have no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
