/*
 * Binds one product row in the product data detail list: name, ID and four metric label/value
 * pairs for the keys "pv", "orderNum", "orderAmount" and "cr". bindDetailRow gets each label from
 * ReportMetrics and each value from the bean by key. It formats "cr" as a percent, then passes
 * every value through formatLargeNumber. Tapping the row passes the bean's item map to
 * openProductDetail and sends a statistics event.
 */
package com.baidu.merchantshop.datacenter.viewbinder;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.DataCenterDataDetailItemBinding;
import com.baidu.merchantshop.datacenter.ReportMetrics;
import com.baidu.merchantshop.datacenter.bean.DataDetailItemBean;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.utils.FormatUtils;
import com.drakeet.multitype.ItemViewBinder;

import java.util.Map;

import androidx.annotation.NonNull;

public class ProductDetailViewBinder extends ItemViewBinder<DataDetailItemBean,
        BindingViewHolder> {

    /**
     * Both views are cast to TextView, so the layout ids must point at TextViews.
     */
    private void bindDetailRow(DataDetailItemBean itemBean, String prop, View propName, View propValue) {
        TextView propNameText = (TextView) propName;
        propNameText.setText(ReportMetrics.getLabel(prop));
        String value = itemBean.getValueByKey(prop);
        // Only the "cr" key gets the percent step before the large-number formatting shared by all
        // four keys.
        if ("cr".equalsIgnoreCase(prop)) {
            value = formatCrValue(value);
        }

        TextView propValueText = (TextView) propValue;
        propValueText.setText(FormatUtils.formatLargeNumber(value));
    }

    /**
     * Falls back to "--" if formatPercentString throws, so a malformed value shows the placeholder
     * instead of ending the bind.
     */
    private String formatCrValue(String value) {
        String crValue = "--";

        try {
            crValue = FormatUtils.formatPercentString(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return crValue;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, DataDetailItemBean itemBean) {
        DataCenterDataDetailItemBinding binding =
                (DataCenterDataDetailItemBinding) holder.binding;
        binding.productName.setText(itemBean.getProductName());
        binding.productId.setText(String.format("商品ID: %s", itemBean.getProductID()));

        bindDetailRow(itemBean, "pv", binding.prop1.findViewById(R.id.prop_name),
                binding.prop1.findViewById(R.id.prop_value));
        bindDetailRow(itemBean, "orderNum", binding.prop2.findViewById(R.id.prop_name),
                binding.prop2.findViewById(R.id.prop_value));
        bindDetailRow(itemBean, "orderAmount", binding.prop3.findViewById(R.id.prop_name),
                binding.prop3.findViewById(R.id.prop_value));
        bindDetailRow(itemBean, "cr", binding.prop4.findViewById(R.id.prop_name),
                binding.prop4.findViewById(R.id.prop_value));
        // Looked up again after bindDetailRow to colour only the "cr" value; it is set on every
        // bind, so reused rows keep the colour.
        TextView crValue = binding.prop4.findViewById(R.id.prop_value);
        crValue.setTextColor(Color.parseColor("#2D55FF"));

        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row view's context must be an Activity, because the cast throws otherwise.
                openProductDetail((Activity) v.getContext(), itemBean.item);
                StatWrapper.onEvent(v.getContext(), "data_trend-prod_check_details",
                        "商品数据tab页面-数据详情-查看详情按钮");
            }
        });
    }

    private void openProductDetail(Activity activity, Map<String, String> item) {
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because the list attaches the view; onBindViewHolder
        // casts holder.binding back to this binding type.
        DataCenterDataDetailItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.data_center_data_detail_item_layout, parent, false);
        return new BindingViewHolder(binding);
    }
}
