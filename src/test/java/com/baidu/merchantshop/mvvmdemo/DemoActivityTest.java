/*
 * Starts StandIn, selects a shop and opens DemoActivity, checking its title and the names of its
 * first two tabs. The first page is an OrderDataFragment whose 成交订单量 figure must load as a
 * positive whole number.
 */
package com.baidu.merchantshop.mvvmdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.datacenter.DataCenterScreens;
import com.baidu.merchantshop.datacenter.fragment.OrderDataFragment;
import com.baidu.merchantshop.shopinfo.CurrentShop;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The MVVM demo as its code starts it: its title bar, two order-data tabs, and the first tab's
 * figures from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    @Test
    public void showsTwoOrderTabs() throws Exception {
        // StandIn is started inside the case rather than in a class-level setup.
        StandIn.start();
        CurrentShop.select();
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
        assertEquals("我是一个Demo", activity.getTitleView().getText().toString());
        SmartTabLayout tabs = activity.findViewById(R.id.viewpagertab);
        assertEquals("Demo One", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("Demo two", ((TextView) tabs.getTabAt(1)).getText().toString());

        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The first page must be an OrderDataFragment, otherwise the cast throws.
        OrderDataFragment first = (OrderDataFragment) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0);
        // The figure must parse as a plain integer; text such as "1,234" makes parseInt throw.
        assertTrue(Integer.parseInt(DataCenterScreens.loadedFigure(first.binding.recyclerview, "成交订单量")) > 0);
    }
}
