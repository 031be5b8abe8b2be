package com.baidu.merchantshop.widget.viewpager;

import com.ogaclejapan.smarttablayout.utils.ViewPagerItem;

import androidx.annotation.LayoutRes;

import com.baidu.merchantshop.widget.chart.ChartSeries;

public class ChartPageBuilder extends ViewPagerItem {

    public ChartSeries propData;

    /**
     * The series label doubles as the page title, so propData must not be null.
     */
    protected ChartPageBuilder(ChartSeries propData, float width, int layoutResId) {
        super(propData.label, width, layoutResId);

        this.propData = propData;
    }

    /**
     * Width 1.0F gives each page the full pager width.
     */
    public static ViewPagerItem create(ChartSeries propData, @LayoutRes int layoutResId) {
        return new ChartPageBuilder(propData, 1.0F, layoutResId);
    }

}
