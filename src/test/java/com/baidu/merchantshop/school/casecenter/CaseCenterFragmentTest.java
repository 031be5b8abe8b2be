/*
 * Hosts a CaseCenterFragment for directory 4 with lazy loading, waits for its case titles,
 * switches to a theme tab and opens one case, following the started intent into
 * SchoolContentActivity to check its title and web page. StandIn.start() runs once for the class,
 * and CurrentShop.select() runs before each test, so a shop is set before the fragment loads its
 * cases.
 */
package com.baidu.merchantshop.school.casecenter;

import static com.baidu.merchantshop.school.Screens.texts;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static com.baidu.merchantshop.school.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.school.SchoolContentActivity;
import com.baidu.merchantshop.school.SchoolIntentKeys;
import com.baidu.merchantshop.school.Screens;
import com.baidu.merchantshop.shopinfo.CurrentShop;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Job 4, cases: the case centre tab lists the cases of the shop's scale, a theme tab narrows them
 * to its theme, and a case opens in SchoolContentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CaseCenterFragmentTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void shop() {
        CurrentShop.select();
    }

    @Test
    public void themeTabAndOneCase() throws Exception {
        CaseCenterFragment fragment = new CaseCenterFragment();
        Bundle args = new Bundle();
        args.putInt(SchoolIntentKeys.DIRECTORY_ID_KEY, 4);
        args.putBoolean(SchoolIntentKeys.LAZY_LOAD_KEY, true);
        fragment.setArguments(args);
        Screens.host(fragment);
        // The first tab shows the two cases for the shop's scale, in this order.
        waitFor(() -> cases(fragment).size() == 2);
        assertEquals(Arrays.asList("小面馆开业首月客流翻倍", "桌游店会员复购提升三成"), cases(fragment));

        // Tab index 2 is the theme that keeps only the board-game case.
        fragment.binding.viewpager.setCurrentItem(2);
        waitFor(() -> cases(fragment).equals(Arrays.asList("桌游店会员复购提升三成")));

        ((View) withText(fragment.currentRecyclerView(), R.id.item_title, "桌游店会员复购提升三成").getParent()).performClick();
        // The click went to the title's parent row, and the intent it starts is queued on the
        // hosting activity.
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        // the list opens a case with the type that SchoolContentActivity names for cases
        assertEquals(SchoolContentActivity.CASE_TYPE, next.getStringExtra(SchoolContentActivity.CONTENT_TYPE_KEY));
        SchoolContentActivity detail = Robolectric.buildActivity(SchoolContentActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.content_title);
        waitFor(() -> "桌游店会员复购提升三成".equals(title.getText().toString()));
        // The case body reaches the WebView as data loaded with a base URL, and the video link
        // must appear in that HTML.
        String page = shadowOf((WebView) detail.findViewById(R.id.content_web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("https://video.example/board-game.mp4"));
    }

    /**
     * Until the current tab's RecyclerView exists, this returns an empty list instead of failing,
     * so waitFor keeps polling.
     */
    private static List<String> cases(CaseCenterFragment fragment) {
        return fragment.currentRecyclerView() == null ? Arrays.asList()
                : texts(fragment.currentRecyclerView(), R.id.item_title);
    }
}
