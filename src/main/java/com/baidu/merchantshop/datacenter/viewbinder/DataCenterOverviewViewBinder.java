/*
 * Binds one data-center overview card in a multitype list: title, date, a grid of metric cells
 * three per row, and a paged trend chart with a full-screen button. onBindViewHolder rebuilds the
 * metric rows on every bind and sends each cell through bindItem. bindItem adds a unit to known
 * metric labels and then moves a trailing unit character into its own TextView. Chart page
 * selections go to the listener given to the constructor and are stored in chartPosition, which
 * the full-screen click puts in the intent. chartStatSent and chartPosition are fields of the
 * binder, so every card it binds shares them.
 */
package com.baidu.merchantshop.datacenter.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.DataCenterOverviewItemBinding;
import com.baidu.merchantshop.datacenter.DataTrendHorizontalActivity;
import com.baidu.merchantshop.datacenter.ReportDataConverter;
import com.baidu.merchantshop.datacenter.bean.AfterSaleOverviewBean;
import com.baidu.merchantshop.datacenter.bean.BaseDataCenterOverviewBean;
import com.baidu.merchantshop.datacenter.bean.CategoryDataMap;
import com.baidu.merchantshop.datacenter.bean.DataOverViewItem;
import com.baidu.merchantshop.datacenter.bean.EvaluateOverviewBean;
import com.baidu.merchantshop.datacenter.bean.ExpressOverviewBean;
import com.baidu.merchantshop.datacenter.bean.GoodsOverviewBean;
import com.baidu.merchantshop.datacenter.bean.OrderOverviewBean;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.utils.FormatUtils;
import com.drakeet.multitype.ItemViewBinder;

import java.util.Map;

import androidx.annotation.NonNull;

public class DataCenterOverviewViewBinder extends ItemViewBinder<BaseDataCenterOverviewBean, BindingViewHolder> {

    /**
     * Set on the first bind that has chart data; after that this binder never sends the
     * chart-shown event again, even for other beans.
     */
    private boolean chartStatSent = false;

    /**
     * Receives only onPageSelected from the chart's pager; the other callbacks are not forwarded.
     * May be null.
     */
    private ViewPager.OnPageChangeListener dataPageListener;

    /**
     * Last page selected in any chart this binder has bound, starting at 0; with several cards it
     * holds whichever chart changed last.
     */
    private int chartPosition = 0;

    public DataCenterOverviewViewBinder(ViewPager.OnPageChangeListener  dataPageChangeListener) {
        this.dataPageListener = dataPageChangeListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, BaseDataCenterOverviewBean overviewBean) {
        DataCenterOverviewItemBinding binding =
                (DataCenterOverviewItemBinding) holder.binding;
        binding.mainTitle.setText(overviewBean.mainTitle);
        binding.overviewTitle.setText(overviewBean.overviewTitle);
        binding.dateText.setText(overviewBean.date);
        // Holders are reused, so old rows must be cleared first; without this, rows from a
        // previous bind would stay and the grid would grow on each bind.
        binding.propsContainer.removeAllViews();

        // three items per line
        int size = overviewBean.getItemSize();
        // Row count is the ceiling of size / 3: 7 items give 2 full rows plus a remainder of 1, so
        // 3 rows; 6 items give exactly 2.
        int remindItem = size % 3;
        int line = size / 3;
        if (remindItem != 0) {
            line++;
        }

        Context mContext = holder.itemView.getContext();

        // Each row asks for three indexes; bindItem returns early on a null item, so a cell whose
        // getItemData result is null keeps the layout's default content.
        for (int i = 0; i < line; i++) {
            // Inflated without a parent, so the row root's layout attributes are not applied
            // before addView attaches it.
            View lineView = LayoutInflater.from(mContext).inflate(
                    R.layout.data_center_order_data_overview_line_layout, null);
            binding.propsContainer.addView(lineView);
            View one = lineView.findViewById(R.id.line_item_one);
            bindItem(one, overviewBean.getItemData(i * 3));
            View two = lineView.findViewById(R.id.line_item_two);
            bindItem(two, overviewBean.getItemData(i * 3 + 1));
            View three = lineView.findViewById(R.id.line_item_three);
            bindItem(three, overviewBean.getItemData(i * 3 + 2));
        }

        // The same converted map feeds the inline chart and, wrapped in CategoryDataMap, the
        // full-screen activity, so both show one data set.
        Map chartReportMap = ReportDataConverter.detailsChartSeriesMap(
                overviewBean.chartData);

        // A new listener is installed on every bind; it forwards the selection and records
        // chartPosition for the full-screen click.
        binding.chartReportView.setDataPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (dataPageListener != null) {
                    dataPageListener.onPageSelected(position);
                }
                chartPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.chartReportView.setChartData(chartReportMap);
        binding.fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(v.getContext(), DataTrendHorizontalActivity.class);
                // The bean's concrete type picks the page tag and the statistics event; a bean of
                // none of these five types still opens the activity, without a page tag or event.
                if (overviewBean instanceof OrderOverviewBean) {
                    intent.putExtra("data_center_page_from", "data_center_page_order");
                    StatWrapper.onEvent(v.getContext(), "data_trend-order_full_screen",
                            "订单数据tab页面-数据趋势-全屏");
                } else if (overviewBean instanceof GoodsOverviewBean) {
                    intent.putExtra("data_center_page_from", "data_center_page_goods");
                    StatWrapper.onEvent(v.getContext(), "data_trend-prod_full_screen",
                            "商品数据tab页面-数据详情-全屏");
                } else if (overviewBean instanceof ExpressOverviewBean) {
                    intent.putExtra("data_center_page_from", "data_center_page_express");
                    StatWrapper.onEvent(v.getContext(), "data_trend-exp_full_screen",
                            "物流数据tab页面-数据详情-全屏");
                } else if (overviewBean instanceof EvaluateOverviewBean) {
                    intent.putExtra("data_center_page_from", "data_center_page_evaluate");
                    StatWrapper.onEvent(v.getContext(), "data_trend-eva_full_screen",
                            "评价数据tab页面-数据详情-全屏");
                } else if (overviewBean instanceof AfterSaleOverviewBean) {
                    intent.putExtra("data_center_page_from", "data_center_page_after_sale");
                    StatWrapper.onEvent(v.getContext(), "data_trend-as_full_screen",
                            "售后数据tab页面-数据详情-全屏");
                }

                // Read when the button is clicked, so the activity opens on the page last
                // selected.
                intent.putExtra("data_center_page_position", chartPosition);
                intent.putExtra("date_center_date", overviewBean.date);
                intent.putExtra("data_chart_prop_data", new CategoryDataMap(chartReportMap));
                v.getContext().startActivity(intent);
            }
        });

        // All three visibilities come from isChartDataEmpty: with no data the chart and button are
        // hidden and the placeholder image is shown, otherwise the reverse.
        binding.chartReportView.setVisibility(overviewBean.isChartDataEmpty() ?
                View.GONE :
                View.VISIBLE);
        binding.fullScreenButton.setVisibility(overviewBean.isChartDataEmpty() ?
                View.GONE :
                View.VISIBLE);
        binding.noChartDataImage.setVisibility(overviewBean.isChartDataEmpty() ?
                View.VISIBLE :
                View.GONE);

        // Only the first bind with chart data reports; an OrderOverviewBean sends the order event
        // and every other bean type sends the goods event.
        if (!overviewBean.isChartDataEmpty()) {
            if (!chartStatSent) {
                chartStatSent = true;
                if (overviewBean instanceof OrderOverviewBean) {
                    StatWrapper.onEvent(binding.getRoot().getContext(), "data_trend-order-total_orders",
                            "订单数据tab页面-数据趋势-总订单数");
                } else {
                    //商品
                    StatWrapper.onEvent(binding.getRoot().getContext(), "data_trend-prod_pv",
                            "商品数据tab页面-数据趋势-商品浏览量");
                }
            }
        }

    }

    /**
     * Changes propValue in place on the item itself. It is skipped for null or the "--"
     * placeholder, and the contains check keeps a repeated bind from adding the unit twice, e.g.
     * "12" becomes "12s" once.
     */
    private void appendUnit(DataOverViewItem item, String unit) {
        if (item.propValue != null && !"--".equalsIgnoreCase(item.propValue)) {
            if (!item.propValue.contains(unit)) {
                item.propValue += unit;
            }
        }
    }

    /**
     * Only the last character is checked, so "98.5%" matches and "12" does not; bindItem uses this
     * to decide whether to split off a unit.
     */
    private boolean hasUnitSuffix(String str) {
        return str.endsWith("s") || str.endsWith("h") || str.endsWith("w")
                || str.endsWith("%") || str.endsWith("万");
    }

    /**
     * Fills one cell: the label, then units appended by matching the metric label, then
     * formatLargeNumber, then a recognised last character moved into the unit view.
     */
    private void bindItem(View view, DataOverViewItem item) {
        if (item == null) {
            return;
        }

        TextView propName = view.findViewById(R.id.prop_name);
        propName.setText(item.propName);
        TextView propValue = view.findViewById(R.id.prop_value);
        TextView unit = view.findViewById(R.id.prop_unit);

        // The formatted percent string is written back into the item, so a later bind of the same
        // item starts from the formatted value.
        if ("下单转化率".equalsIgnoreCase(item.propName)) {
            item.propValue = FormatUtils.formatPercentString(item.propValue);
        }


        if ("H5平均停留时长".equalsIgnoreCase(item.propName) ||
                "小程序平均停留时长".equalsIgnoreCase(item.propName)) {
            appendUnit(item, "s");
        }

        if ("48h发货率".equalsIgnoreCase(item.propName) ||
                "72h揽收率".equalsIgnoreCase(item.propName) ||
                "包裹异常率".equalsIgnoreCase(item.propName) ||
                "及时发货率".equalsIgnoreCase(item.propName)) {
            appendUnit(item, "%");
        }

        if ("平均到货时长".equalsIgnoreCase(item.propName)) {
            appendUnit(item, "h");
        }

        if ("评价率".equalsIgnoreCase(item.propName) ||
                "好评率".equalsIgnoreCase(item.propName) ||
                "差评率".equalsIgnoreCase(item.propName)) {
            appendUnit(item, "%");
        }

        if ("投诉率".equalsIgnoreCase(item.propName) ||
                "退款率".equalsIgnoreCase(item.propName) ||
                "品质退款率".equalsIgnoreCase(item.propName)) {
            appendUnit(item, "%");
        }

        if ("退货退款时长".equalsIgnoreCase(item.propName) ||
                "退款完结时长".equalsIgnoreCase(item.propName)) {
            appendUnit(item, "h");
        }

        String propValueDis = FormatUtils.formatLargeNumber(item.propValue);

        // the last character is shown separately as the unit
        if (hasUnitSuffix(propValueDis)) {
            unit.setVisibility(View.VISIBLE);

            // E.g. "98.5%" shows "98.5" in the value view and "%" in the unit view.
            String unitStr = propValueDis.substring(propValueDis.length() - 1);
            propValue.setText(propValueDis.substring(0,propValueDis.length() - 1));
            unit.setText(unitStr);
            // The 万 unit is drawn at 13sp and the others at 14sp.
            if ("万".equalsIgnoreCase(unitStr) || "元".equalsIgnoreCase(unitStr)) {
                unit.setTextSize(13);
            } else {
                unit.setTextSize(14);
            }
        } else {
            // Hiding the unit view keeps a reused cell from showing a unit left over from an
            // earlier value.
            propValue.setText(propValueDis);
            unit.setVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because the list attaches the view itself;
        // onBindViewHolder casts holder.binding back to this binding type.
        DataCenterOverviewItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.data_center_order_data_overview_item_view_layout, parent, false);
        return new BindingViewHolder(binding);
    }


}
