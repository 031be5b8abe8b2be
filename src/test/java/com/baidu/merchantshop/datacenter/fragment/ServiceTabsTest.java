/*
 * Opens the data centre screen and shows its logistics, review and after-sale fragments in turn,
 * checking each fragment's loaded figures against its expected format and against its own chart
 * data. The review count must equal the sum of the daily evaluateCnt values. The refunded order
 * count must equal the sum of the refundCompleteNum chart points.
 */
package com.baidu.merchantshop.datacenter.fragment;

import static com.baidu.merchantshop.datacenter.DataCenterScreens.loadedFigure;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.merchantshop.datacenter.DataCenterActivity;
import com.baidu.merchantshop.datacenter.DataCenterScreens;
import com.baidu.merchantshop.widget.chart.ChartPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 on the logistics, review and after-sale tabs: their figures and each day of their charts
 * from the server, for the 7 days the date bar starts with.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabsTest {

    @Test
    public void logisticsReviewsAndRefunds() throws Exception {
        DataCenterActivity activity = DataCenterScreens.open(5, 1);

        ExpressDataFragment express = DataCenterScreens.show(activity, ExpressDataFragment.class);
        // The rate needs exactly two decimals and a percent sign, so "97.35%" passes and "97.3%"
        // fails.
        assertTrue(loadedFigure(express.binding.recyclerView, "48h发货率").matches("\\d+\\.\\d\\d%"));
        assertTrue(loadedFigure(express.binding.recyclerView, "平均到货时长").endsWith("h"));
        // The logistics chart must hold one entry per day, seven in all.
        assertEquals(7, express.expressOverview.chartData.length);

        EvaluateDataFragment reviews = DataCenterScreens.show(activity, EvaluateDataFragment.class);
        int count = Integer.parseInt(loadedFigure(reviews.binding.recyclerView, "评价数"));
        int days = 0;
        // Each day is a map of strings, so a non-numeric evaluateCnt makes parseInt throw and
        // fails the test instead of miscounting.
        for (java.util.Map<String, String> day : reviews.overviewBean.chartData) {
            days += Integer.parseInt(day.get("evaluateCnt"));
        }
        assertEquals(count, days);
        assertTrue(loadedFigure(reviews.binding.recyclerView, "好评率").endsWith("%"));

        AfterSaleDataFragment refunds = DataCenterScreens.show(activity, AfterSaleDataFragment.class);
        int refunded = Integer.parseInt(loadedFigure(refunds.binding.recyclerview, "退款订单量"));
        // The figure and the chart map are read separately, so the loop only starts once
        // getPropDataMap is non-null.
        waitFor(() -> refunds.overviewBean.getPropDataMap() != null);
        int perDay = 0;
        for (ChartPoint day : refunds.overviewBean.getPropDataMap().get("refundCompleteNum").points) {
            // Each point's value is cast to int before summing, so a fractional value such as 2.6
            // counts as 2.
            perDay += (int) day.getValue();
        }
        assertEquals(refunded, perDay);
    }
}
