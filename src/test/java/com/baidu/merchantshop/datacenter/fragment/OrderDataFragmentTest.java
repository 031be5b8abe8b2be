/*
 * Exercises the order tab of the data centre for merchant type 5_1. One test steps through the
 * date bar's ranges and checks that the card's order count equals the sum of the chart points for
 * those days. Another walks the calendar popup and checks that grey days take no taps even after
 * scrolling reuses their cells. The other two open the traffic-source dropdown: one checks that
 * natural plus ad traffic equals the whole without a new request, the other that the popup lists
 * three choices. The helpers open popups, wait for overviewBean to be replaced after each action,
 * and read the points under dealedOrderNum.
 */
package com.baidu.merchantshop.datacenter.fragment;

import static com.baidu.merchantshop.datacenter.DataCenterScreens.figure;
import static com.baidu.merchantshop.datacenter.DataCenterScreens.loadedFigure;
import static com.baidu.merchantshop.datacenter.DataCenterScreens.rows;
import static com.baidu.merchantshop.school.Screens.texts;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.datacenter.DataCenterActivity;
import com.baidu.merchantshop.datacenter.DataCenterScreens;
import com.baidu.merchantshop.datacenter.bean.OrderOverviewBean;
import com.baidu.merchantshop.datacenter.bean.OverviewTransactionPair;
import com.baidu.merchantshop.widget.chart.ChartPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 1 on the order tab: its figures come from the server for each range the date bar gives, and
 * the source filter works on the reply it has.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDataFragmentTest {

    /**
     * The range rule: the card's figure is the server's sum over the chosen days, the days its
     * chart shows (7 days at first, yesterday, 30 days, two days picked in the calendar).
     */
    @Test
    public void figuresSumTheChosenRange() throws Exception {
        DataCenterActivity activity = DataCenterScreens.open(5, 1);
        OrderDataFragment tab = DataCenterScreens.show(activity, OrderDataFragment.class);
        View list = tab.binding.recyclerview;
        // overviewResult holds the reply and the list stops refreshing once it is bound; waiting
        // on both keeps the first read from seeing an empty card.
        waitFor(() -> tab.overviewResult != null && !tab.binding.recyclerview.isRefreshing());
        // The default range is seven days, so the card's count must equal all seven points summed.
        assertEquals(sum(days(tab), 0, 7), Integer.parseInt(loadedFigure(list, "成交订单量")));
        assertEquals(7, days(tab).size());

        pick(tab, R.id.last_30_day_btn);
        // The 30-day points are kept so later ranges can be checked against them: index 29 is
        // yesterday and 28 the day before.
        List<ChartPoint> month = days(tab);
        assertEquals(30, month.size());
        assertEquals(sum(month, 0, 30), Integer.parseInt(figure(rows(list).getChildAt(0), "成交订单量")));

        pick(tab, R.id.last_day_btn);
        assertEquals(1, days(tab).size());
        // Yesterday alone is the last of the 30 points, so subList(29, 30) gives its expected
        // count.
        assertEquals(sum(month, 29, 30), Integer.parseInt(figure(rows(list).getChildAt(0), "成交订单量")));

        // Kept to detect the reload that the calendar's confirm triggers.
        OrderOverviewBean before = tab.overviewBean;
        RecyclerView calendar = calendarAtItsEnd(tab);
        // The last days not greyed out are yesterday and the day before: pick that range.
        List<View> picked = new ArrayList<>();
        // Walks cells from the end backwards, skipping blank padding cells and grey ones, and
        // inserts at index 0 so picked ends in date order: the day before yesterday first,
        // yesterday second.
        for (int i = calendar.getChildCount() - 1; i >= 0 && picked.size() < 2; i--) {
            TextView day = calendar.getChildAt(i).findViewById(R.id.day_textview);
            if (day != null && day.getText().length() > 0 && day.getCurrentTextColor() != Color.LTGRAY) {
                picked.add(0, calendar.getChildAt(i));
            }
        }
        // Tapping the earlier day and then the later one sets the range's start and end.
        picked.get(0).performClick();
        picked.get(1).performClick();
        // The confirm button sits in the popup's root view, outside the calendar's list.
        calendar.getRootView().findViewById(R.id.calendar_confirm_btn).performClick();
        waitFor(() -> tab.overviewBean != before && !tab.binding.recyclerview.isRefreshing());
        assertEquals(2, days(tab).size());
        // With two days chosen, the expected count is the last two of the 30 points, indices 28
        // and 29.
        assertEquals(sum(month, 28, 30), Integer.parseInt(figure(rows(list).getChildAt(0), "成交订单量")));
    }

    /**
     * In the calendar, grey days (today on) take no taps, and once scrolled back every day that
     * is not grey can be tapped, also in a cell a grey day was shown in before.
     */
    @Test
    public void selectableDaysStayTappableAfterGreyDaysScrolledPast() throws Exception {
        DataCenterActivity activity = DataCenterScreens.open(5, 1);
        OrderDataFragment tab = DataCenterScreens.show(activity, OrderDataFragment.class);
        waitFor(() -> tab.overviewResult != null && !tab.binding.recyclerview.isRefreshing());
        RecyclerView calendar = calendarAtItsEnd(tab);
        // Counts grey days so the test fails if none was laid out, which would leave the rule
        // unchecked.
        int grey = 0;
        // The first round checks the cells at the end; scrolling 3000 pixels back then rebinds
        // cells with earlier days, which the second round checks.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < calendar.getChildCount(); i++) {
                View cell = calendar.getChildAt(i);
                TextView day = cell.findViewById(R.id.day_textview);
                if (day != null && day.getText().length() > 0) {
                    boolean isGrey = day.getCurrentTextColor() == Color.LTGRAY;
                    grey += isGrey ? 1 : 0;
                    // A tappable day needs both the clickable flag and a listener, and a grey day
                    // must lack one of them, so a listener left on a reused cell is caught.
                    assertEquals(day.getText() + " clickable", !isGrey, cell.isClickable() && cell.hasOnClickListeners());
                }
            }
            calendar.scrollBy(0, -3000);
        }
        assertTrue(grey > 0);
    }

    /**
     * The source rule: natural and ad traffic are filtered from the reply the tab has, with no new
     * request, and add up to all traffic.
     */
    @Test
    public void sourceFilterWithoutANewRequest() throws Exception {
        DataCenterActivity activity = DataCenterScreens.open(5, 1);
        OrderDataFragment tab = DataCenterScreens.show(activity, OrderDataFragment.class);
        View list = tab.binding.recyclerview;
        // The all-traffic exposure count, read once the first load has finished.
        int all = Integer.parseInt(loadedFigure(list, "商品曝光人数"));
        OverviewTransactionPair reply = tab.overviewResult;

        // Positions 1 and 2 in the dropdown are natural and ad traffic; position 0 is all.
        int nature = source(tab, 1);
        int ad = source(tab, 2);
        assertEquals(all, nature + ad);
        // The same reply object means no request replaced it, so both filtered figures came from
        // the stored reply.
        assertSame(reply, tab.overviewResult);
        // The natural-traffic figure must equal the natureFlowInfo uv in that reply.
        assertEquals(nature, reply.getTransactionInfo().getData().getOverviewData().getNatureFlowInfo().getUv());
        // Ad traffic was picked last, so the menu's label now reads 广告流量.
        assertEquals("广告流量", ((TextView) ((ViewGroup) tab.binding.sourceSelectMenu.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    /**
     * The source tab drops its list down below the bar with room for all three choices.
     */
    @Test
    public void sourceListDropsDownWithItsChoices() throws Exception {
        DataCenterActivity activity = DataCenterScreens.open(5, 1);
        OrderDataFragment tab = DataCenterScreens.show(activity, OrderDataFragment.class);
        loadedFigure(tab.binding.recyclerview, "商品曝光人数");

        tab.binding.sourceSelectMenu.getChildAt(0).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // A zero height would leave no room for the choices; the height is also used below to lay
        // out the content.
        assertTrue("popup height " + popup.getHeight(), popup.getHeight() > 0);
        View content = popup.getContentView();
        // The popup's content is measured and laid out at the popup's own height so that the list
        // builds its item views before their texts are read.
        content.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(popup.getHeight(), View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 540, popup.getHeight());
        assertEquals(Arrays.asList("全部", "自然流量", "广告流量"), texts(listIn(content), R.id.dropdown_list_item_text_view));
    }

    /**
     * Opens the tab's calendar from its choose-date button, laid out and scrolled to its last day.
     */
    private static RecyclerView calendarAtItsEnd(OrderDataFragment tab) {
        // The calendar opens as a popup, found as the application's latest popup window.
        tab.binding.periodSelectView.findViewById(R.id.choose_date_btn).performClick();
        RecyclerView calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerView);
        // Laid out at 540 by 960 so the RecyclerView creates child views; a 100000-pixel scroll
        // stops at the end, bringing the last days into view.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 540, 960);
        calendar.scrollBy(0, 100000);
        return calendar;
    }

    private static int source(OrderDataFragment tab, int item) throws InterruptedException {
        OrderOverviewBean before = tab.overviewBean;
        // The menu's first child opens the dropdown; the item click then selects by position.
        tab.binding.sourceSelectMenu.getChildAt(0).performClick();
        // performItemClick with a null view and the position as the id fires the list's item
        // listener as a tap would.
        listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, item, item);
        // Only the bean change is awaited, since the filter works on the stored reply.
        waitFor(() -> tab.overviewBean != before);
        return Integer.parseInt(figure(rows(tab.binding.recyclerview).getChildAt(0), "商品曝光人数"));
    }

    private static ListView listIn(View view) {
        // Depth-first search for the first ListView in the tree; returns null if there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static void pick(OrderDataFragment tab, int button) throws InterruptedException {
        // The old bean is kept so that the reload after the button tap can be told apart by
        // identity.
        OrderOverviewBean before = tab.overviewBean;
        tab.binding.periodSelectView.findViewById(button).performClick();
        waitFor(() -> tab.overviewBean != before && !tab.binding.recyclerview.isRefreshing());
    }

    private static List<ChartPoint> days(OrderDataFragment tab) {
        // These are the points whose sums the tests compare with the card's 成交订单量 figure.
        return tab.overviewBean.getPropDataMap().get("dealedOrderNum").points;
    }

    private static int sum(List<ChartPoint> days, int from, int to) {
        int sum = 0;
        for (ChartPoint day : days.subList(from, to)) {
            // Each value is cast to int before adding, so whole order counts sum exactly.
            sum += (int) day.getValue();
        }
        return sum;
    }
}
