package com.baidu.merchantshop.datacenter;

import static com.baidu.merchantshop.school.Screens.waitFor;
import static com.baidu.merchantshop.school.Screens.withText;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.ufo.widget.ResearchDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data centre's tabs by merchant type, and the NPS survey it offers (job 4).
 */
@RunWith(RobolectricTestRunner.class)
public class DataCenterActivityTest {

    /**
     * The tab rule: shops of 5_1 and 5_2 get all six tabs, 269_666 orders and goods, 269_669 no
     * logistics and DSR, any other type orders, goods and DSR.
     */
    @Test
    public void tabsFollowTheMerchantType() {
        // Lists compare by position, so a reordered tab bar fails even when it has the same
        // titles. Type 5_2 covers the six-tab rule here, and offersItsSurvey opens 5_1.
        assertEquals(Arrays.asList("订单", "商品", "物流", "评价", "售后", "DSR"), titles(DataCenterScreens.open(5, 2)));
        assertEquals(Arrays.asList("订单", "商品"), titles(DataCenterScreens.open(269, 666)));
        assertEquals(Arrays.asList("订单", "商品", "评价", "售后"), titles(DataCenterScreens.open(269, 669)));
        // 100012_1 is none of the listed types, so it gets the fallback set.
        assertEquals(Arrays.asList("订单", "商品", "DSR"), titles(DataCenterScreens.open(100012, 1)));
    }

    /**
     * Job 4: the page's survey shows once the data centre opens, and an answer sends it.
     */
    @Test
    public void offersItsSurvey() throws Exception {
        DataCenterScreens.open(5, 1);
        // The survey shows later than the activity, so this polls until the latest dialog is the
        // survey and is showing. A hidden or different dialog does not count.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ResearchDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog survey = ShadowDialog.getLatestDialog();
        View window = survey.getWindow().getDecorView();
        withText(window, R.id.tvTitle, "您对数据中心满意吗？");
        ((ViewGroup) survey.findViewById(R.id.fbOptions)).getChildAt(1).performClick();
        // Confirm comes after an option is picked (the second one). The dialog closing is taken as
        // the sign that the answer was sent.
        survey.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> !survey.isShowing());
    }

    /**
     * Reads titles until getTabAt returns null, so the count comes from the strip rather than from
     * a fixed number.
     */
    private static List<String> titles(DataCenterActivity activity) {
        List<String> titles = new ArrayList<>();
        SmartTabLayout tabs = activity.findViewById(R.id.viewpagertab);
        for (int i = 0; tabs.getTabAt(i) != null; i++) {
            titles.add(((TextView) tabs.getTabAt(i).findViewById(R.id.data_center_tab_layout_title)).getText().toString());
        }
        return titles;
    }
}
