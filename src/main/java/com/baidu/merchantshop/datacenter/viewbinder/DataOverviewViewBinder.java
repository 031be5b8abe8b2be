/*
 * Binds one data-center overview card: it lays the bean's metric items out three per row, feeds
 * the chart with the bean's property map, and wires a full-screen button that opens
 * DataTrendHorizontalActivity with the chart page, date and data. The chart's page listener writes
 * currentPage, which the full-screen click reads later, and statReported limits the chart
 * analytics event to one send. Both fields live on the binder, so every card it binds shares them.
 * bindOverviewItem may rewrite an item's propValue (percent formatting, unit suffix) before
 * hasUnitSuffix splits a trailing unit into its own view.
 */
package com.baidu.merchantshop.datacenter.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.DataCenterOverviewItemBinding;
import com.baidu.merchantshop.datacenter.DataTrendHorizontalActivity;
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
import com.baidu.merchantshop.utils.ToastUtil;
import com.drakeet.multitype.ItemViewBinder;

import java.util.Map;

import androidx.annotation.NonNull;

public class DataOverviewViewBinder extends ItemViewBinder<BaseDataCenterOverviewBean, BindingViewHolder>{

    /**
     * Outer listener told of chart page selections; when null, only currentPage is tracked.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;;

    public DataOverviewViewBinder(ViewPager.OnPageChangeListener dataPageChangeListener) {
        pageChangeListener = dataPageChangeListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, final BaseDataCenterOverviewBean overviewBean) {
        DataCenterOverviewItemBinding dataOverviewItemBinding = (DataCenterOverviewItemBinding) holder.binding;
        dataOverviewItemBinding.mainTitle.setText(overviewBean.mainTitle);
        dataOverviewItemBinding.overviewTitle.setText(overviewBean.overviewTitle);
        dataOverviewItemBinding.dateText.setText(overviewBean.date);
        // Rows are rebuilt on every bind; clearing first keeps a recycled card from stacking rows
        // left from its previous bean.
        dataOverviewItemBinding.propsContainer.removeAllViews();
        int itemNum = overviewBean.getItemSize();
        // Ceiling division by three: 7 items give 7 / 3 = 2 full rows plus a leftover of 7 % 3 =
        // 1, so lineCount becomes 3.
        int leftNum = itemNum % 3;
        int lineCount = itemNum / 3;
        if (leftNum != 0) {
            lineCount += 1;
        }
        Context context = holder.itemView.getContext();

        for (int i = 0; i < lineCount; i++) {
            // Inflated with a null parent and then added, so the root layout params declared in
            // the row layout are not applied.
            View lineView = LayoutInflater.from(context).inflate(R.layout.data_center_order_data_overview_line_layout, null);
            dataOverviewItemBinding.propsContainer.addView(lineView);
            View itemOneView = lineView.findViewById(R.id.line_item_one);
            // Row i covers indices 3i, 3i+1 and 3i+2; in the 7-item example the last row asks for
            // 6, 7 and 8, and any null item returned leaves that cell unbound.
            DataOverViewItem item = overviewBean.getItemData(i * 3);
            bindOverviewItem(itemOneView, item);
            View itemTwoView = lineView.findViewById(R.id.line_item_two);

            item = overviewBean.getItemData(i * 3 + 1);
            bindOverviewItem(itemTwoView, item);
            View itemThreeView = lineView.findViewById(R.id.line_item_three);

            item = overviewBean.getItemData(i * 3 + 2);
            bindOverviewItem(itemThreeView, item);
        }
        // The same map feeds the chart and the full-screen intent, so both show the same data.
        final Map propDataMap = overviewBean.getPropDataMap();
        // Only page selections matter here; each one is forwarded and also kept in currentPage for
        // the full-screen launch.
        dataOverviewItemBinding.chartReportView.setDataPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(i);
                }
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        dataOverviewItemBinding.chartReportView.setChartData(propDataMap);
        // 点击跳转横屏页面
        dataOverviewItemBinding.fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(view.getContext(), DataTrendHorizontalActivity.class);
                // Each branch sets the extra that tells the horizontal activity which tab it came
                // from and logs that tab's event; a bean of any other subtype gets no page-from
                // extra.
                if (overviewBean instanceof OrderOverviewBean) {
                    // 订单数据页
                    intent.putExtra("data_center_page_from", "data_center_page_order");
                    StatWrapper.onEvent(view.getContext(), "data_trend-order_full_screen", "订单数据tab页面-数据趋势-全屏");
                } else if (overviewBean instanceof GoodsOverviewBean) {
                    // 商品数据页
                    intent.putExtra("data_center_page_from", "data_center_page_goods");
                    StatWrapper.onEvent(view.getContext(), "data_trend-prod_full_screen", "商品数据tab页面-数据详情-全屏");
                } else if (overviewBean instanceof ExpressOverviewBean) {
                    // 物流数据页
                    intent.putExtra("data_center_page_from", "data_center_page_express");
                    StatWrapper.onEvent(view.getContext(), "data_trend-exp_full_screen", "物流数据tab页面-数据详情-全屏");
                } else if (overviewBean instanceof EvaluateOverviewBean) {
                    // 评价数据页
                    intent.putExtra("data_center_page_from", "data_center_page_evaluate");
                    StatWrapper.onEvent(view.getContext(), "data_trend-eva_full_screen", "评价数据tab页面-数据详情-全屏");
                } else if (overviewBean instanceof AfterSaleOverviewBean) {
                    // 售后数据页
                    intent.putExtra("data_center_page_from", "data_center_page_after_sale");
                    StatWrapper.onEvent(view.getContext(), "data_trend-as_full_screen", "售后数据tab页面-数据详情-全屏");
                }

                // currentPage is the last page selected on any card this binder has bound, or 0 if
                // none was selected yet.
                intent.putExtra("data_center_page_position", currentPage);
                intent.putExtra("date_center_date", overviewBean.date);
                // Intent extras need a Serializable or Parcelable value, so the map travels
                // wrapped in CategoryDataMap.
                intent.putExtra("data_chart_prop_data", new CategoryDataMap(propDataMap));
                view.getContext().startActivity(intent);
            }
        });

        // With no chart data the chart and its full-screen button are hidden and the empty-chart
        // image shown; the three calls must stay in step.
        dataOverviewItemBinding.chartReportView.setVisibility(overviewBean.isPropChartDataEmpty() ? View.GONE: View.VISIBLE);
        dataOverviewItemBinding.fullScreenButton.setVisibility(overviewBean.isPropChartDataEmpty() ? View.GONE: View.VISIBLE);
        dataOverviewItemBinding.noChartDataImage.setVisibility(overviewBean.isPropChartDataEmpty() ? View.VISIBLE: View.GONE);

        if (!overviewBean.isPropChartDataEmpty()) {
            // statReported is never reset, so this event fires at most once per binder instance
            // however many cards are bound; every bean that is not an order bean logs the goods
            // event.
            if (!statReported) {
                statReported = true;
                if (overviewBean instanceof OrderOverviewBean) {
                    StatWrapper.onEvent(dataOverviewItemBinding.getRoot().getContext(), "data_trend-order-total_orders", "订单数据tab页面-数据趋势-总订单数");
                } else {
                    StatWrapper.onEvent(dataOverviewItemBinding.getRoot().getContext(), "data_trend-prod_pv", "商品数据tab页面-数据趋势-商品浏览量");
                }
            }

        }

    }

    private boolean statReported;

    /**
     * Fills one of a row's three cells; a null item leaves the cell with its inflated defaults and
     * no click listener.
     */
    private void bindOverviewItem(View itemView, final DataOverViewItem item) {
        if (item != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a cell shows the metric's explanation as a centered toast offset by
                    // -250, and only when an explanation exists.
                    if (!TextUtils.isEmpty(item.propExplain)) {
                        ToastUtil.showToastAtPosition(view.getContext(), item.propExplain, Toast.LENGTH_SHORT, Gravity.CENTER, -250);
                    }
                }
            });
            TextView propNameView = itemView.findViewById(R.id.prop_name);
            propNameView.setText(item.propName);
            TextView propValueView = itemView.findViewById(R.id.prop_value);
            TextView propUnitView = itemView.findViewById(R.id.prop_unit);
            // These checks write the adjusted string back into item.propValue, so the bean itself
            // changes; appendUnit's contains test keeps a rebind from adding the unit twice.
            if ("下单转化率".equalsIgnoreCase(item.propName)) {
                item.propValue = FormatUtils.formatPercentString(item.propValue);
            }
            // Each group matches metric names case-insensitively and picks a suffix: percent for
            // rates, s for stay times, h for durations.
            if ("品质退款率(%)".equalsIgnoreCase(item.propName) || "纠纷商责率(%)".equalsIgnoreCase(item.propName)) {
                appendUnit(item, "%");
            }
            if ("H5平均停留时长".equalsIgnoreCase(item.propName) || "小程序平均停留时长".equalsIgnoreCase(item.propName)) {
                appendUnit(item, "s");
            }
            if ("48h发货率".equalsIgnoreCase(item.propName) || "72h揽收率".equalsIgnoreCase(item.propName) || "包裹异常率".equalsIgnoreCase(item.propName) || "及时发货率".equalsIgnoreCase(item.propName)) {
                appendUnit(item, "%");
            }
            if ("平均到货时长".equalsIgnoreCase(item.propName)) {
                appendUnit(item, "h");
            }
            if ("评价率".equalsIgnoreCase(item.propName) || "好评率".equalsIgnoreCase(item.propName) || "差评率".equalsIgnoreCase(item.propName)) {
                appendUnit(item, "%");
            }
            if ("投诉率".equalsIgnoreCase(item.propName) || "退款率".equalsIgnoreCase(item.propName) || "品质退款率".equalsIgnoreCase(item.propName)) {
                appendUnit(item, "%");
            }
            if ("退货退款时长".equalsIgnoreCase(item.propName) || "退款完结时长".equalsIgnoreCase(item.propName)) {
                appendUnit(item, "h");
            }
            // formatLargeNumber may add its own unit; hasUnitSuffix then decides whether the last
            // character is split off, e.g. "12.5%" shows "12.5" with "%" in the unit view.
            String formattedValue = FormatUtils.formatLargeNumber(item.propValue);
            if (hasUnitSuffix(formattedValue)) {  // 有单位
                propUnitView.setVisibility(View.VISIBLE);
                // Only the final character is taken as the unit, so each recognized suffix is a
                // single character.
                String unit = formattedValue.substring(formattedValue.length() - 1);
                propValueView.setText(formattedValue.substring(0, formattedValue.length() - 1));
                propUnitView.setText(unit);
                // setTextSize takes sp here; 万 or 元 is drawn at 13, any other unit at 14.
                if ("万".equalsIgnoreCase(unit) || "元".equalsIgnoreCase(unit)) {
                    propUnitView.setTextSize(13);
                } else {
                    propUnitView.setTextSize(14);
                }
            } else {
                propValueView.setText(formattedValue);
                propUnitView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Accepts s, h, w, % and 万 at the end; a value ending in any other character, such as a plain
     * number, is shown whole.
     */
    private boolean hasUnitSuffix(String value) {
        return value.endsWith("s") || value.endsWith("h") || value.endsWith("w") || value.endsWith("%") || value.endsWith("万");
    }

    private void appendUnit(DataOverViewItem dataOverViewItem, String unit) {
        // Skipped for null, for the "--" placeholder and when the unit already occurs anywhere in
        // the value, e.g. "98.2" becomes "98.2%" but "98.2%" stays as it is.
        if (dataOverViewItem.propValue != null && !"--".equalsIgnoreCase(dataOverViewItem.propValue) && !dataOverViewItem.propValue.contains(unit)) {
            dataOverViewItem.propValue = dataOverViewItem.propValue + unit;
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        DataCenterOverviewItemBinding dataOverviewItemBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.data_center_order_data_overview_item_view_layout, viewGroup, false);
        return new BindingViewHolder(dataOverviewItemBinding);
    }

    /**
     * Written by the chart's page listener and read by the full-screen click; shared by all cards
     * this binder binds.
     */
    private int currentPage = 0;
}
