/*
 * Binds one product row of the goods data detail list: name, id and four metric cells (views,
 * dealed order count, dealed order amount, and an order conversion rate computed on the spot). The
 * rate is stored back on the product with setCr before the row's click listener hands that same
 * product to a DataDetailDialog, so the dialog can show it. bindPropRow runs each value through
 * formatLargeNumber, while the rate is first turned into text by toPercent.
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
import com.baidu.merchantshop.datacenter.DataDetailDialog;
import com.baidu.merchantshop.datacenter.bean.ProductDetailResponseBean;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.utils.FormatUtils;
import com.drakeet.multitype.ItemViewBinder;

import androidx.annotation.NonNull;

public class ProductDetailViewBinder2 extends ItemViewBinder<ProductDetailResponseBean.ProductDetail, BindingViewHolder> {
    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        DataCenterDataDetailItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.data_center_data_detail_item_layout, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, final ProductDetailResponseBean.ProductDetail product) {
        DataCenterDataDetailItemBinding binding = (DataCenterDataDetailItemBinding) holder.binding;
        binding.productName.setText(product.getProductName());
        binding.productId.setText(String.format("商品ID: %s", product.getProductId()));

        // 浏览量
        bindPropRow("浏览量",
                String.valueOf(product.getPv()),
                binding.prop1.findViewById(R.id.prop_name),
                binding.prop1.findViewById(R.id.prop_value));

        // 总订单数
        bindPropRow("总订单数",
                String.valueOf(product.getDealedOrderNum()),
                binding.prop2.findViewById(R.id.prop_name),
                binding.prop2.findViewById(R.id.prop_value));
        // 总订单金额
        bindPropRow("总订单金额",
                String.valueOf(product.getDealedOrderAmount()),
                binding.prop3.findViewById(R.id.prop_name),
                binding.prop3.findViewById(R.id.prop_value));

        // 下单转化率
        double cr = 0;
        // The rate is dealed orders over created orders, e.g. 3 / 12 = 0.25; with zero created
        // orders it stays 0 instead of dividing by zero.
        if (product.getCreateOrderNum() != 0) {
            // Multiplying by 1.0 makes the division run in double even when both counts are
            // integral.
            cr = product.getDealedOrderNum() * 1.0/product.getCreateOrderNum();
        }
        // Stored on the product so the detail dialog opened from this row sees the same rate.
        product.setCr(cr);
        bindPropRow("下单转化率",
                FormatUtils.toPercent(cr),
                binding.prop4.findViewById(R.id.prop_name),
                binding.prop4.findViewById(R.id.prop_value));

        ((TextView) binding.prop4.findViewById(R.id.prop_value)).setTextColor(Color.parseColor("#2D55FF"));


        // The row's context is cast to Activity, so this list must be hosted directly in an
        // Activity for the click to work.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetailDialog((Activity) v.getContext(), product);
                StatWrapper.onEvent(v.getContext(), "data_trend-prod_check_details", "商品数据tab页面-数据详情-查看详情按钮");
            }
        });
    }

    /**
     * propName and propValue must be TextViews from the included prop layout; every value goes
     * through formatLargeNumber, including the percent text from toPercent.
     */
    private void bindPropRow(String propKeyTitle,String value,View propName,View propValue) {
        TextView tvPropName = (TextView)propName;
        tvPropName.setText(propKeyTitle);
        TextView tvPropValue = (TextView)propValue;
        tvPropValue.setText(FormatUtils.formatLargeNumber(value));
    }

    private void showDetailDialog(Activity act, ProductDetailResponseBean.ProductDetail productDetailBean) {
        // A null activity means no dialog is shown.
        if (act != null) {
            DataDetailDialog dialog = new DataDetailDialog(act);
            // The window animation is set before show so the dialog opens with the bottom-up
            // style.
            dialog.getWindow().setWindowAnimations(R.style.dialog_bootm_up_anim);
            dialog.showProductDetail(productDetailBean);
            dialog.show();

        }
    }

    /**
     * Returns "--" when formatPercentString throws, after printing the stack trace.
     */
    private String formatSafely(String value) {
        try {
            return FormatUtils.formatPercentString(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }
}
