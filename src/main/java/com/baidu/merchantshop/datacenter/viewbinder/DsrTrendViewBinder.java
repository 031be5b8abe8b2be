/*
 * Binds the DSR trend card: a period selector, the formatted date range and a paged chart with a
 * full-screen button. Date picks go to the listener given to the constructor and also update the
 * date label. The selector asks refreshView whether a refresh is running. The binder is itself the
 * chart's page listener: onPageSelected sends a per-page statistics event and stores
 * selectedPosition. The full-screen click passes that position to the landscape activity with the
 * current date text and the chart data.
 */
package com.baidu.merchantshop.datacenter.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.DataCenterDsrDataTrendItemBinding;
import com.baidu.merchantshop.datacenter.DataTrendHorizontalActivity;
import com.baidu.merchantshop.datacenter.ReportDataConverter;
import com.baidu.merchantshop.datacenter.bean.CategoryDataMap;
import com.baidu.merchantshop.datacenter.bean.DataDSRTrendBean;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.utils.DateUtils;
import com.drakeet.multitype.ItemViewBinder;

import java.util.Map;

import androidx.annotation.NonNull;

public class DsrTrendViewBinder extends ItemViewBinder<DataDSRTrendBean,
        BindingViewHolder> implements ViewPager.OnPageChangeListener {

    private DateSelectView.DateSelectListener dateSelectListener;

    /**
     * Used only to answer isRefreshing. The constructor reads its context, so it must not be null
     * there, even though the later use checks for null.
     */
    private MPtrRecyclerView refreshView;

    /**
     * Set on the first bind that has data, so this binder sends the page-0 event from a bind only
     * once.
     */
    private boolean statReported = false;

    /**
     * Page last selected in the chart; it starts at 0, and the full-screen click reads it.
     */
    private int selectedPosition = 0;

    /**
     * Taken from refreshView at construction and used for every statistics event.
     */
    private Context context;

    public DsrTrendViewBinder(DateSelectView.DateSelectListener  dateSelectListener,
                             MPtrRecyclerView refreshView) {
        this.dateSelectListener = dateSelectListener;
        this.refreshView = refreshView;
        this.context = refreshView.getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, DataDSRTrendBean overviewBean) {
        DataCenterDsrDataTrendItemBinding binding =
                (DataCenterDsrDataTrendItemBinding) holder.binding;
        // getCurDate gives the start at index 0 and the end at index 1, so the label shows the
        // selector's current range before any user pick.
        String[] defaultDate = binding.periodSelectView.getCurDate();
        binding.date.setText(DateUtils.formatDateRange(defaultDate[0], defaultDate[1]));
        // date types not offered for the DSR trend
        binding.periodSelectView.setHideDateTypes(new int[]{4, 5, 6});
        // The inner listener forwards the pick and also updates binding.date, whose text the
        // full-screen button sends, so the activity receives the range shown on screen.
        binding.periodSelectView.setDateOnSelectListener(new DateSelectView.DateSelectListener() {
            @Override
            public void onDateSelected(String startDate, String endDate, int dateType) {
                if (dateSelectListener != null) {
                    dateSelectListener.onDateSelected(startDate, endDate, dateType);
                }
                binding.date.setText(DateUtils.formatDateRange(startDate, endDate));
            }
        });
        // Reports false when no refresh view is set.
        binding.periodSelectView.setOnRefreshStatusListener(new DateSelectView.RefreshStatusListener() {
            @Override
            public boolean isRefreshing() {
                if (refreshView != null) {
                    return refreshView.isRefreshing();
                }
                return false;
            }
        });

        Map chartReportMap = ReportDataConverter.detailsChartSeriesMap(
                overviewBean.chartData);
        // Registering this binder routes page changes to onPageSelected below.
        binding.chartReportView.setDataPageChangeListener(this);
        binding.chartReportView.setChartData(chartReportMap);
        binding.enterFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(v.getContext(), DataTrendHorizontalActivity.class);
                intent.putExtra("data_center_page_from", "data_center_page_dsr");
                // Sends the label's current text rather than a date from the bean.
                intent.putExtra("date_center_date", binding.date.getText());
                intent.putExtra("data_center_page_position", selectedPosition);
                intent.putExtra("data_chart_prop_data", new CategoryDataMap(chartReportMap));
                v.getContext().startActivity(intent);

                StatWrapper.onEvent(context, "data_trend-dsr_full_screen",
                        "dsr数据tab页面-全屏");
            }
        });
        // All three visibilities follow isEmpty: with no data the chart and button are hidden and
        // the placeholder is shown, otherwise the reverse.
        binding.chartReportView.setVisibility(overviewBean.isEmpty ?
                View.GONE :
                View.VISIBLE);
        binding.enterFullScreen.setVisibility(overviewBean.isEmpty ?
                View.GONE :
                View.VISIBLE);
        binding.noChartData.setVisibility(overviewBean.isEmpty ?
                View.VISIBLE :
                View.GONE);

        // Reports the page-0 description event once, on the first bind that has data.
        if (!overviewBean.isEmpty && !statReported) {
            statReported = true;
            StatWrapper.onEvent(context, "data_trend-dsr_des", "dsr数据tab页面-数据趋势-描述相符");
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        DataCenterDsrDataTrendItemBinding binding =
                DataBindingUtil.inflate(inflater,
                        R.layout.data_center_dsr_data_trend_item_view_layout, parent, false);
        return new BindingViewHolder(binding);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Pages 0, 1 and 2 each send their own DSR dimension event; any other position only updates
     * selectedPosition.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            StatWrapper.onEvent(context, "data_trend-dsr_des",
                    "dsr数据tab页面-数据趋势-描述相符");
        } else if (position == 1) {
            StatWrapper.onEvent(context, "data_trend-dsr_service",
                    "dsr数据tab页面-数据趋势-服务态度");
        } else if (position == 2) {
            StatWrapper.onEvent(context, "data_trend-dsr_logistics",
                    "dsr数据tab页面-数据趋势-物流质量");
        }

        selectedPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
