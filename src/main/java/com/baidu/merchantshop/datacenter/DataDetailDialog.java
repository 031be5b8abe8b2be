/*
 * Shows a product's metrics as a list of label/value rows inside a BottomDialog. initViews wires
 * the close button and attaches a DetailAdapter to the ListView. showProductDetail then turns a
 * ProductDetail into DataItem rows and hands them to that adapter, which refreshes the list. Each
 * row's label goes through ReportMetrics.getLabel and its value through formatValue.
 * showProductDetail depends on initViews having run first, because the adapter is only created
 * there.
 */
package com.baidu.merchantshop.datacenter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.datacenter.bean.ProductDetailResponseBean;
import com.baidu.merchantshop.utils.FormatUtils;
import com.baidu.merchantshop.widget.BottomDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class DataDetailDialog extends BottomDialog
{
    /**
     * Assigned in initViews and null until then, so calling showProductDetail before initViews
     * throws.
     */
    private DetailAdapter adapter;

    public DataDetailDialog(@NonNull Context context) {
        super(context);
    }

    public DataDetailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DataDetailDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_layout_data_detail;
    }

    @Override
    public void initViews() {
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ListView listView = findViewById(R.id.list_view);
        adapter = new DetailAdapter(getContext());
        listView.setAdapter(adapter);
    }

    /**
     * Builds twelve rows in a fixed display order; a null product gives an empty list, which the
     * adapter shows as no rows. Amounts are forced to two decimals, so 12.5 becomes "12.50", and
     * the conversion rate goes through FormatUtils.toPercent.
     */
    private List<DataItem> buildDetailItems(ProductDetailResponseBean.ProductDetail product) {
        List<DataItem> dataItems = new ArrayList<>();
        if (product != null) {
            dataItems.add(new DataItem("商品名称", product.getProductName()));
            dataItems.add(new DataItem("商品ID", String.valueOf(product.getProductId())));
            dataItems.add(new DataItem("商品类目", product.getCategoryName()));
            dataItems.add(new DataItem("商品曝光量", String.valueOf(product.getPv())));
            dataItems.add(new DataItem("商品访客数", String.valueOf(product.getUv())));
            dataItems.add(new DataItem("提交订单量", String.valueOf(product.getCreateOrderNum())));
            dataItems.add(new DataItem("成交订单量", String.valueOf(product.getDealedOrderNum())));
            dataItems.add(new DataItem("成交金额", String.format("%.2f", Double.valueOf(product.getDealedOrderAmount()))));
            dataItems.add(new DataItem("退款订单量", String.valueOf(product.getRefundCompleteNum())));
            dataItems.add(new DataItem("退款金额", String.format("%.2f", Double.valueOf(product.getRefundCompleteAmount()))));
            dataItems.add(new DataItem("客单价", String.format("%.2f", Double.valueOf(product.getAvgPersonPrice()))));
            dataItems.add(new DataItem("下单转化率", FormatUtils.toPercent(product.getCr())));
        }
        return dataItems;
    }

    /**
     * Replaces whatever rows were shown before; passing null clears the list.
     */
    public void showProductDetail(ProductDetailResponseBean.ProductDetail detail) {
        List<DataItem> data = buildDetailItems(detail);
        adapter.setItems(data);
    }

    private static class DetailAdapter extends BaseAdapter
    {

        private final Context context;
        private List<DataItem> items;

        public DetailAdapter(Context context) {
            this.context = context;
        }

        /**
         * notifyDataSetChanged makes the ListView rebuild its rows from the new list; without it,
         * stale rows would stay on screen.
         */
        public void setItems(List<DataItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list, as before the first setItems, counts as zero rows.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items != null ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when no recycled view is given, and stores its two TextViews in
            // a ViewHolder tag so that recycled rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_detail_item,  null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.nameView = convertView.findViewById(R.id.name);
                viewHolder.valueView = convertView.findViewById(R.id.value);
                convertView.setTag(viewHolder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            DataItem item = (DataItem) getItem(position);
            // The label comes from ReportMetrics.getLabel applied to the item's name, which for
            // these rows is the text set in buildDetailItems.
            holder.nameView.setText(ReportMetrics.getLabel(item.name));
            holder.valueView.setText(formatValue(item));
            return convertView;
        }
    }

    /**
     * Chooses a display form from the item's name. An empty or null value becomes "--". A name in
     * PRODUCT_INFO_FIELDS keeps its text as is. A name equal to "cr", ignoring case, is formatted
     * as a percent. Any other value goes through formatDecimalIfDotted.
     */
    private static String formatValue(DataItem item) {
        String value = null;
        if (TextUtils.isEmpty(item.value)) {
            value = "--";
        } else {
            if (ReportMetrics.PRODUCT_INFO_FIELDS.contains(item.name)) {
                value = item.value;
            } else if ("cr".equalsIgnoreCase(item.name)) {
                value = FormatUtils.formatPercentString(item.value);
            } else {
                value = FormatUtils.formatDecimalIfDotted(item.value);
            }
        }
        return value;
    }

    /**
     * True only for the "smartProgramApt" name when appkey's appId is 269; any other name gives
     * false.
     */
    private boolean isSmartProgram(String appkey, String name) {
        // For example, appkey "269_abc" splits to "269" and gives true; an appkey without "_" is
        // compared whole, so "269" alone also gives true.
        if ("smartProgramApt".equalsIgnoreCase(name)) {
            return !TextUtils.isEmpty(appkey) && "269".equals(appkey.split("_")[0]);
        }
        return false;
    }

    /**
     * Pairs a row name with its raw text value; the value may be null or empty.
     */
    private static class DataItem
    {
        public String name;
        public String value;
        public DataItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Caches a row's name and value views on the row itself through setTag.
     */
    public static class ViewHolder {
        private TextView nameView;
        private TextView valueView;
    }
}
