package com.baidu.merchantshop.datacenter.fragment;

import static com.baidu.merchantshop.datacenter.DataCenterScreens.loadedFigure;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.merchantshop.datacenter.DataCenterActivity;
import com.baidu.merchantshop.datacenter.DataCenterScreens;
import com.baidu.merchantshop.datacenter.bean.DataDetailTitleBean;
import com.baidu.merchantshop.datacenter.bean.ProductDetailResponseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 on the goods tab: its overview, then the product list a page of 20 at a time, the next
 * page on a pull up until the server's total is reached.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDataFragmentTest {

    @Test
    public void pagesTheProductList() throws Exception {
        DataCenterActivity activity = DataCenterScreens.open(5, 1);
        GoodsDataFragment tab = DataCenterScreens.show(activity, GoodsDataFragment.class);
        MPtrRecyclerView list = tab.binding.recyclerView;
        assertTrue(Integer.parseInt(loadedFigure(list, "动销商品数")) > 0);
        // The first page holds 20 products. The overview card and the title row come before them,
        // which makes 22 items.
        waitFor(() -> tab.loadedCount == 20 && !list.isRefreshing());
        assertTrue(tab.items.get(1) instanceof DataDetailTitleBean);
        assertEquals(22, tab.items.size());

        pullUp(list);
        // One pull makes page 2, which brings the last 2 of the 22.
        waitFor(() -> tab.page == 2 && !list.isRefreshing());
        // The seed's 22 products were all viewed in the last 7 days: the last page has two.
        assertEquals(24, tab.items.size());
        assertEquals(22, tab.loadedCount);
        double previous = Double.MAX_VALUE;
        // Items 2 to 23 are the products. They must fall by dealt order amount across the page
        // boundary as well.
        for (Object item : tab.items.subList(2, 24)) {
            double amount = ((ProductDetailResponseBean.ProductDetail) item).getDealedOrderAmount();
            assertTrue(amount <= previous);
            previous = amount;
        }
        // All 22 of the total are loaded, so another pull requests nothing and the page stays 2.
        pullUp(list);
        assertEquals(2, tab.page);
    }

    /**
     * Drags the list, scrolled to its end, a long way up, as a finger would.
     */
    private static void pullUp(MPtrRecyclerView list) {
        // The list needs a size and must be scrolled to its end before a drag counts as a pull up.
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 540, 960);
        list.getRecyclerView().scrollBy(0, 100000);
        long now = SystemClock.uptimeMillis();
        // Down at y 900, then moves every 20 pixels from 880 to 100, then up: an 800-pixel drag.
        // All events share one timestamp.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 270, 900, 0));
        for (int y = 880; y >= 100; y -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 270, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 270, 100, 0));
    }
}
