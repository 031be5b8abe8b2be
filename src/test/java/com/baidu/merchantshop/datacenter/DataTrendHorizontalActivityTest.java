/*
 * Loads the order tab, turns the first card's chart pager to its third page and taps full screen,
 * then builds DataTrendHorizontalActivity from the intent the data centre started. It checks that
 * the manifest declares landscape for that activity. The date text, the page tab titles and the
 * current page must carry over from the card, and close must finish the activity.
 */
package com.baidu.merchantshop.datacenter;

import static com.baidu.merchantshop.datacenter.DataCenterScreens.loadedFigure;
import static com.baidu.merchantshop.datacenter.DataCenterScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.datacenter.fragment.OrderDataFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 2: a chart's full-screen button opens the same series in landscape, on the page the card
 * was showing, and its close button leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTrendHorizontalActivityTest {

    @Test
    public void showsTheCardsChartInLandscape() throws Exception {
        DataCenterActivity center = DataCenterScreens.open(5, 1);
        OrderDataFragment tab = DataCenterScreens.show(center, OrderDataFragment.class);
        // The card is read only once a figure has loaded, so its pager and tabs are populated.
        loadedFigure(tab.binding.recyclerview, "成交订单量");
        View card = rows(tab.binding.recyclerview).getChildAt(0);
        ((ViewPager) card.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        card.findViewById(R.id.full_screen_button).performClick();

        // Takes the intent off Robolectric's record of started activities; the new activity exists
        // only once it is built from that intent below.
        Intent started = shadowOf(center).getNextStartedActivity();
        assertEquals(DataTrendHorizontalActivity.class.getName(), started.getComponent().getClassName());
        DataTrendHorizontalActivity chart = Robolectric.buildActivity(DataTrendHorizontalActivity.class, started).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                chart.getPackageManager().getActivityInfo(started.getComponent(), 0).screenOrientation);
        assertEquals(((TextView) card.findViewById(R.id.date_text)).getText().toString(),
                ((TextView) chart.findViewById(R.id.date)).getText().toString());
        assertEquals(pages(card), pages(chart.getWindow().getDecorView()));
        assertEquals(2, ((ViewPager) chart.findViewById(R.id.view_pager)).getCurrentItem());

        chart.findViewById(R.id.close).performClick();
        assertEquals(true, chart.isFinishing());
    }

    /**
     * Collects tab titles until getTabAt returns null, which is how the tab count is found; it
     * works on both the card and the full-screen window, since each holds a props_tab.
     */
    private static List<String> pages(View chart) {
        SmartTabLayout tabs = chart.findViewById(R.id.props_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; tabs.getTabAt(i) != null; i++) {
            titles.add(((TextView) tabs.getTabAt(i).findViewById(R.id.data_prop_tab_layout_title)).getText().toString());
        }
        return titles;
    }
}
