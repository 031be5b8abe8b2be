/*
 * Binds the DSR score card: metric cells laid out three per row, each showing a decimal value and
 * its change against the previous day, with a red up or green down arrow. onBindViewHolder
 * rebuilds the rows on every bind and hands each cell to bindCompareItem.
 */
package com.baidu.merchantshop.datacenter.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.DataCenterDsrDataOverviewItemViewLayoutBinding;
import com.baidu.merchantshop.datacenter.bean.DataDSROverviewBean;
import com.baidu.merchantshop.datacenter.bean.DataOverViewItem;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.utils.FormatUtils;
import com.drakeet.multitype.ItemViewBinder;

import androidx.annotation.NonNull;

public class DsrOverviewViewBinder extends ItemViewBinder<DataDSROverviewBean,
        BindingViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, DataDSROverviewBean overviewBean) {
        DataCenterDsrDataOverviewItemViewLayoutBinding binding =
                (DataCenterDsrDataOverviewItemViewLayoutBinding) holder.binding;
        // The holder may be reused, so old rows are cleared first; otherwise they would stay in
        // place and new rows would be added after them.
        binding.propsContainer.removeAllViews();

        // three items per line
        int size = overviewBean.getItemSize();
        // Row count is the ceiling of size / 3: 5 items give 1 full row plus a remainder of 2, so
        // 2 rows.
        int remindItem = size % 3;
        int line = size / 3;
        if (remindItem != 0) {
            line++;
        }

        Context mContext = holder.itemView.getContext();

        // A cell whose getItemData result is null is skipped by bindCompareItem and keeps the
        // layout's default content.
        for (int i = 0; i < line; i++) {
            View lineView = LayoutInflater.from(mContext).inflate(
                    R.layout.data_center_order_data_overview_line_layout, null);
            binding.propsContainer.addView(lineView);
            View one = lineView.findViewById(R.id.line_item_one);
            bindCompareItem(one, overviewBean.getItemData(i * 3));
            View two = lineView.findViewById(R.id.line_item_two);
            bindCompareItem(two, overviewBean.getItemData(i * 3 + 1));
            View three = lineView.findViewById(R.id.line_item_three);
            bindCompareItem(three, overviewBean.getItemData(i * 3 + 2));
        }
    }

    /**
     * Unlike the plain overview cells, this one always shows the compare block with a fixed
     * previous-day label and formats the value with formatDecimal.
     */
    private void bindCompareItem(View view, DataOverViewItem item) {
        if (item == null) {
            return;
        }
        TextView propName = view.findViewById(R.id.prop_name);
        propName.setText(item.propName);
        TextView propValue = view.findViewById(R.id.prop_value);
        propValue.setText(FormatUtils.formatDecimal(item.propValue));

        View compareContainer = view.findViewById(R.id.compare_container);
        // The shared line layout is reused here, so the compare block is made visible explicitly
        // for this card.
        compareContainer.setVisibility(View.VISIBLE);

        TextView compareName = view.findViewById(R.id.compare_name);
        compareName.setText("对比昨日: ");

        TextView compareValue = view.findViewById(R.id.compare_value);
        compareValue.setText(item.compareValue);

        // up is 1 for a rise and -1 for a fall; any other value sets no arrow. Because rows are
        // freshly inflated on each bind, no arrow is left over from an earlier bind.
        int up = item.up;
        if (up == 1) {
            compareValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_triangle_red_up, 0, 0, 0);
        } else if (up == -1) {
            compareValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_triangle_green_down, 0, 0, 0);
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        DataCenterDsrDataOverviewItemViewLayoutBinding binding =
                DataBindingUtil.inflate(inflater,
                        R.layout.data_center_dsr_data_overview_item_view_layout, parent, false);
        return new BindingViewHolder(binding);
    }


}
