/*
 * Hosts a set of swipeable chart pages with tabs. setChartData turns each map entry into one page
 * built from chart_layout, hands the pages to a ChartPagerAdapter and binds the SmartTabLayout to
 * the ViewPager. A page-change listener installed at construction bolds the selected tab's title,
 * sets the others to normal, then forwards the selection to an optional outside listener. The
 * landscape flag must be set before setChartData, because that is the only place it is passed to
 * the adapter.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.viewpager.ChartPageBuilder;
import com.baidu.merchantshop.widget.viewpager.ChartPagerAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.merchantshop.widget.chart.ChartSeries;

import java.util.Map;

public class ChartReportView extends FrameLayout {

    private SmartTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * This is the number of tabs the bolding loop visits; it stays zero until setChartData
     * receives a non-empty map.
     */
    private int pageCount;
    /**
     * The flag is copied into each new adapter in setChartData, so changing it later does not
     * affect pages already shown.
     */
    private boolean horizontalScreen;
    /**
     * This is an optional outside listener; only onPageSelected is forwarded to it.
     */
    private ViewPager.OnPageChangeListener dataPageChangeListener;

    public ChartReportView(@NonNull Context context) {
        this(context, null);
    }

    public ChartReportView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartReportView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void setupViews() {
        inflate(getContext(), R.layout.chart_report_view_layout, this);
        this.tabLayout = findViewById(R.id.props_tab);
        this.viewPager = findViewById(R.id.view_pager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The loop covers the first pageCount tabs and skips any index where getTabAt
                // returns null; each tab view is expected to contain data_prop_tab_layout_title.
                for (int i = 0; i < pageCount; i++) {
                    View viewAt = tabLayout.getTabAt(i);
                    if (viewAt != null) {
                        TextView textView = viewAt.findViewById(R.id.data_prop_tab_layout_title);
                        if (position == i) {
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                }

                if (dataPageChangeListener != null) {
                    dataPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    /**
     * 设置图表数据
     *
     * @param propDataMap 图表数据
     */
    public void setChartData(Map<String, ChartSeries> propDataMap) {
        // With a null or empty map, the previous adapter, tabs and pageCount stay as they were.
        if (null == propDataMap || propDataMap.size() == 0) {
            return;
        }

        //选择图表布局、指标名称和图表
        final ViewPagerItems.Creator pagerItems = ViewPagerItems
                .with(getContext());

        //一个图表布局为一个页面内容,遍历不同指标数据一个一个填充到图表布局当中
        for (Map.Entry<String, ChartSeries> entry : propDataMap.entrySet()) {
            //生成图表页面表达式
            pagerItems.add(ChartPageBuilder.create(entry.getValue(), R.layout.chart_layout));
        }

        //图表表达式创建数据适配器
        ChartPagerAdapter adapter = new ChartPagerAdapter(pagerItems.create());
        // Pages and tabs follow the map's iteration order, so tab order depends on which Map
        // implementation the caller passes.
        adapter.setHorizontalScreen(horizontalScreen);
        viewPager.setAdapter(adapter);

        //图表tab
        tabLayout.setViewPager(viewPager);

        // The first tab is bolded directly because showing the first page involves no page change
        // for the listener to report.
        pageCount = propDataMap.size();
        View first = this.tabLayout.getTabAt(0);
        if (first != null) {
            TextView textView = first.findViewById(R.id.data_prop_tab_layout_title);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * 设置需要显示的页面
     *
     * @param pagePosition 页面位置
     */
    public void setCurrentPagePosition(int pagePosition) {
        if (viewPager != null) {
            // ViewPager keeps the requested position within the valid page range.
            viewPager.setCurrentItem(pagePosition);
        }
    }

    /**
     * 设置viewpager页面切换监听器
     *
     * @param dataPageChangeListener viewpager页面切换监听器
     */
    public void setDataPageChangeListener(ViewPager.OnPageChangeListener dataPageChangeListener) {
        this.dataPageChangeListener = dataPageChangeListener;
    }

    public void setHorizontalScreen(boolean isHorizontalScreen) {
        this.horizontalScreen = isHorizontalScreen;
    }

    public void setViewPagerId(int viewPagerId) {
        // Giving each instance its own id lets ViewPager save and restore state separately when
        // several of these views, all inflated from the same layout, appear in one hierarchy.
        this.viewPager.setId(viewPagerId);
    }
}
