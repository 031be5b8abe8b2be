/*
 * Fills in each chart page that the base adapter inflates. instantiateItem looks up the
 * ChartPageBuilder for the position, shows its label, and hands the series, data type, label and a
 * unit to TendencyChart. The date and value texts start at the series' last point and then follow
 * whichever point the chart reports as touched. horizontalScreen is read only while a page is
 * being instantiated.
 */
package com.baidu.merchantshop.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.TendencyChart;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.widget.chart.ChartPoint;

public class ChartPagerAdapter extends ViewPagerItemAdapter {

    public ChartPagerAdapter(ViewPagerItems pages) {
        super(pages);
    }

    /**
     * Labels are matched case-insensitively against a fixed list, each mapped to "%", "s" or "h".
     * An unlisted or null label yields an empty unit.
     */
    private String getUnit(String propName)
    {
        if ("下单转化率".equalsIgnoreCase(propName)) {
            return "%";
        } else if ("H5平均停留时长".equalsIgnoreCase(propName)) {
            return "s";
        } else if ("小程序平均停留时长".equalsIgnoreCase(propName)) {
            return "s";
        } else if ("48h发货率".equalsIgnoreCase(propName)) {
            return "%";
        } else if ("72h揽收率".equalsIgnoreCase(propName)) {
            return "%";
        } else if ("包裹异常率".equalsIgnoreCase(propName)) {
            return "%";
        } else if ("及时发货率".equalsIgnoreCase(propName)) {
            return "%";
        } else if ("平均到货时长".equalsIgnoreCase(propName)) {
            return "h";
        } else if ("评价率".equalsIgnoreCase(propName)) {
            return "%";
        } else if ("好评率".equalsIgnoreCase(propName)) {
            return "%";
        } else if ("差评率".equalsIgnoreCase(propName)) {
            return "%";
        } else if ("投诉率".equalsIgnoreCase(propName)) {
            return "%";
        } else if ("退款率".equalsIgnoreCase(propName)) {
            return "%";
        } else if ("品质退款率".equalsIgnoreCase(propName)) {
            return "%";
        } else if ("退货退款时长".equalsIgnoreCase(propName)) {
            return "h";
        } else if ("退款完结时长".equalsIgnoreCase(propName)) {
            return "h";
        }
        return "";
    }

    /**
     * Passed to each TendencyChart only in instantiateItem, so changing it affects pages created
     * afterwards, not pages already built.
     */
    private boolean horizontalScreen;

    public void setHorizontalScreen(boolean horizontalScreen) {
        this.horizontalScreen = horizontalScreen;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final View view = (View) super.instantiateItem(container, position);

        final TextView date = view.findViewById(R.id.date);
        TextView propName = view.findViewById(R.id.prop_name);
        final TextView propValue = view.findViewById(R.id.prop_value);

        TendencyChart tendencyChart = view.findViewById(R.id.tendency_chart);
        tendencyChart.setHorizontalScreen(horizontalScreen);

        // The cast holds only when the pages were built with ChartPageBuilder.create; any other
        // item type throws ClassCastException.
        ChartPageBuilder chartPageBuilder = (ChartPageBuilder) getPagerItem(position);

        propName.setText(chartPageBuilder.propData.label);

        tendencyChart.setDataWithUnit(chartPageBuilder.propData.chartType, chartPageBuilder.propData.points,
                chartPageBuilder.propData.dataType, chartPageBuilder.propData.label,
                getUnit(chartPageBuilder.propData.label));

        // The listener captures this page's own date and value views. Release events (isTouched
        // false) and null points leave the last shown text in place.
        tendencyChart.setOnTouchedListener(new TendencyChart.OnTouchedListener() {
            @Override
            public void onTouched(ChartPoint currentTouchedData, boolean isTouched) {
                if (isTouched && currentTouchedData != null) {
                    date.setText(currentTouchedData.getDate());
                    propValue.setText(currentTouchedData.getValue() + "");
                }
            }
        });

        // A null or empty series leaves the date and value views with whatever text the layout
        // gives them.
        if (chartPageBuilder.propData.points != null && chartPageBuilder.propData.points.size() > 0) {
            int lastIndex = chartPageBuilder.propData.points.size() - 1;
            ChartPoint lastPoint = chartPageBuilder.propData.points.get(lastIndex);
            date.setText(lastPoint.getDate());
            propValue.setText(lastPoint.getValue() + "");
        }

        return view;
    }
}
