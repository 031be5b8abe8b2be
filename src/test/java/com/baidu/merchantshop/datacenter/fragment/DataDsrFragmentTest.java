/*
 * Opens the DSR tab and fetches the same overview directly through DataCenterModel. Each of the
 * three scores on the first card is checked against that reply: its value, the absolute change
 * from its previous value, and a red up or green down arrow. The test then waits for the trend to
 * load with seven points, clicks the 30-day button on the second row, and waits for a new trend
 * bean with thirty points.
 */
package com.baidu.merchantshop.datacenter.fragment;

import static com.baidu.merchantshop.datacenter.DataCenterScreens.cell;
import static com.baidu.merchantshop.datacenter.DataCenterScreens.loadedFigure;
import static com.baidu.merchantshop.datacenter.DataCenterScreens.rows;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.datacenter.DataCenterActivity;
import com.baidu.merchantshop.datacenter.DataCenterModel;
import com.baidu.merchantshop.datacenter.DataCenterScreens;
import com.baidu.merchantshop.datacenter.bean.DSRDataOverviewResponseBean;
import com.baidu.merchantshop.datacenter.bean.DataDSRTrendBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Job 1 on the DSR tab: each score beside yesterday's change, its arrow by direction, and the
 * trend for the range its own date bar picks.
 */
@RunWith(RobolectricTestRunner.class)
public class DataDsrFragmentTest {

    @Test
    public void comparesWithYesterday() throws Exception {
        DataCenterActivity activity = DataCenterScreens.open(5, 1);
        DataDsrFragment tab = DataCenterScreens.show(activity, DataDsrFragment.class);
        MPtrRecyclerView list = tab.binding.recyclerView;
        StandIn.Recorder<DSRDataOverviewResponseBean> reply = new StandIn.Recorder<>();
        // Loading the overview separately gives the expected numbers without reading them from the
        // screen under test.
        new DataCenterModel().loadDsrOverview(reply);
        Map<String, String> scores = reply.await().success.data;

        // Each triple holds the card's label, the key of the current score and the key of the
        // previous score in the reply's data map.
        for (String[] score : new String[][]{{"描述相符", "productDsr", "lastProductDsr"},
                {"服务态度", "serviceDsr", "lastServiceDsr"}, {"物流质量", "logisticsDsr", "lastLogisticsDsr"}}) {
            // Compared as doubles with a 0.001 tolerance, so a score shown as 4.80 still matches a
            // raw 4.8.
            assertEquals(Double.parseDouble(scores.get(score[1])), Double.parseDouble(loadedFigure(list, score[0])), 0.001);
            double change = Double.parseDouble(scores.get(score[1])) - Double.parseDouble(scores.get(score[2]));
            TextView compare = cell(rows(list).getChildAt(0), score[0]).findViewById(R.id.compare_value);
            assertEquals(Math.abs(change), Double.parseDouble(compare.getText().toString()), 0.001);
            // With no change there is no direction, so the arrow is not checked.
            if (change != 0) {
                assertEquals(change > 0 ? R.drawable.icon_triangle_red_up : R.drawable.icon_triangle_green_down,
                        shadowOf(compare.getCompoundDrawables()[0]).getCreatedFromResId());
            }
        }

        // isEmpty turning false marks the trend as loaded; the default range gives seven points.
        waitFor(() -> !tab.trendBean.isEmpty && !list.isRefreshing());
        assertEquals(7, tab.trendBean.chartData.length);
        DataDSRTrendBean week = tab.trendBean;
        rows(list).getChildAt(1).findViewById(R.id.last_30_day_btn).performClick();
        // A new bean object, rather than the week one, marks the 30-day reload; identity is
        // compared to detect it.
        waitFor(() -> tab.trendBean != week && !list.isRefreshing());
        assertEquals(30, tab.trendBean.chartData.length);
    }
}
