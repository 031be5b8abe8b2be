/*
 * Runs SchoolActivity as the child of a MainTabActivity, the way the main tabs host it, and walks
 * its pager, its survey dialog and its search button. The parent is set on the shadow before
 * setup, and the hub's activity starts are read from the tabs' shadow. All steps share one hub, in
 * order: the rule centre fills first, then the functions tab, then the survey is answered, and
 * last the search button is tried.
 */
package com.baidu.merchantshop.school;

import static com.baidu.merchantshop.school.Screens.texts;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.activity.MainTabActivity;
import com.baidu.merchantshop.school.search.SchoolSearchActivity;
import com.baidu.merchantshop.shopinfo.CurrentShop;
import com.baidu.merchantshop.ufo.widget.ResearchDialog;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Job 2, with job 7 from its screen: the school hub, hosted in the main tabs, opens on the rule
 * centre with its menus, its 功能中心 tab lists the menus of its own directory, its search button
 * opens the school search, and it offers the school's survey, which is answered, sent and closed.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void shop() {
        CurrentShop.select();
    }

    @Test
    public void tabsSearchAndSurvey() throws Exception {
        // The parent activity is only built, not set up; it serves as the hub's parent and records
        // the activities started.
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).get();
        ActivityController<SchoolActivity> controller = Robolectric.buildActivity(SchoolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SchoolActivity.class));
        // setParent comes before setup, so the hub is created already knowing its parent.
        shadowOf(controller.get()).setParent(tabs);
        SchoolActivity hub = controller.setup().get();
        ViewPager pager = hub.findViewById(R.id.schoolviewpager);
        // Six pages, the fourth of them (index 3) titled 案例中心.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("案例中心", pager.getAdapter().getPageTitle(3).toString());
        // Searches the whole decor view, because the rule centre's list lives inside a pager page
        // rather than in a fixed view of the hub.
        waitFor(() -> texts(hub.getWindow().getDecorView(), R.id.rule_list_item_text).contains("违规处理"));
        // The cancel button is not shown on a hub opened this way.
        assertFalse(hub.findViewById(R.id.cancel).isShown());
        // Page 2 is the functions tab; it is made current before getPage(2).requireView() reads
        // its view.
        pager.setCurrentItem(2);
        View functions = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(2).requireView();
        // The functions tab lists only the menus of its own directory, in this order.
        waitFor(() -> texts(functions, R.id.rule_list_item_text).equals(Arrays.asList("订单管理", "商品管理")));

        // The survey dialog appears without any tap; waiting on the latest dialog catches it
        // whenever it is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ResearchDialog);
        ResearchDialog survey = (ResearchDialog) ShadowDialog.getLatestDialog();
        assertTrue(survey.isShowing());
        ((ViewGroup) survey.findViewById(R.id.fbOptions)).getChildAt(0).performClick();
        survey.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> !survey.isShowing());

        hub.findViewById(R.id.school_search_btn).performClick();
        // The hub's start is read from the tabs' shadow, the parent set above, not from the hub's.
        Intent search = shadowOf(tabs).getNextStartedActivity();
        assertEquals(SchoolSearchActivity.class.getName(), search.getComponent().getClassName());
        // FROM_PAGE_KEY is a string extra, and the hub sends 2.
        assertEquals("2", search.getStringExtra(SchoolIntentKeys.FROM_PAGE_KEY));
    }
}
