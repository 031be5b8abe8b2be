/*
 * Builds the home overview card. The bean's items are laid out three per row: one row layout is
 * inflated per group of three, and each of its three slots is bound. A slot shows the item's name
 * with today's and yesterday's values, acts as an add button, or is hidden when there is no item.
 * The add slot and the card's settings button both log a stat event and then open
 * HomeDataEditActivity for a result. The container's tag and the bean's needUpdate flag let a
 * rebind skip the rebuild.
 */
package com.baidu.merchantshop.home.viewbinder;

import android.app.Activity;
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

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.HomeOverviewItemBinding;
import com.baidu.merchantshop.home.HomeActivity;
import com.baidu.merchantshop.home.bean.HomeItem;
import com.baidu.merchantshop.home.bean.OverviewBean;
import com.baidu.merchantshop.homedatasetting.HomeDataEditActivity;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.utils.ToastUtil;
import com.drakeet.multitype.ItemViewBinder;

import androidx.annotation.NonNull;

public class OverviewViewBinder extends ItemViewBinder<OverviewBean, BindingViewHolder> {

    /**
     * startActivityForResult needs an Activity, so a non-Activity context does nothing. Results
     * come back under HomeActivity.REQUEST_DATA_EDIT.
     */
    private void openDataEdit(Context context) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, HomeDataEditActivity.class);
            ((Activity) context).startActivityForResult(intent, HomeActivity.REQUEST_DATA_EDIT);
        }
    }

    /**
     * A null item is how the unused slots at the end of the last row appear. Both containers
     * inside the slot are hidden.
     */
    private void bindOverviewItem(View rootView, HomeItem homeItem) {
        if (homeItem == null) {
            rootView.findViewById(R.id.data_container).setVisibility(View.GONE);
            rootView.findViewById(R.id.add_container).setVisibility(View.GONE);
        } else {
            ((TextView) rootView.findViewById(R.id.up)).setText(homeItem.compName);
            ((TextView) rootView.findViewById(R.id.middle)).setText(homeItem.getToday());
            ((TextView) rootView.findViewById(R.id.bottom)).setText(
                    String.format("昨日 %s", homeItem.getYesterday()));

            // The add-button variant shows only add_container, whose click logs the stat event and
            // opens the edit screen.
            if (homeItem.isAddButton) {
                rootView.findViewById(R.id.data_container).setVisibility(View.GONE);
                rootView.findViewById(R.id.add_container).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.add_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatWrapper.onEvent(v.getContext(), "data-overview-add", "\u4eca\u65e5\u6982\u51b5\u6dfb\u52a0\u6309\u94ae");
                        openDataEdit(v.getContext());
                    }
                });
            } else {
                rootView.findViewById(R.id.data_container).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.add_container).setVisibility(View.GONE);

                // 设置注释弹窗
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!TextUtils.isEmpty(homeItem.explanation)) {
                            ToastUtil.showToastAtPosition(v.getContext(), homeItem.explanation, Toast.LENGTH_SHORT, Gravity.CENTER, -250);
                        }

                    }
                });
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder,
                                 OverviewBean overviewBean) {

        HomeOverviewItemBinding overviewItemBinding = (HomeOverviewItemBinding) holder.binding;
        // Skipping the rebuild when needUpdate is false and this holder was last built for this
        // bean keeps the views already built; the flag is cleared at the end.
        if (overviewBean.needUpdate || overviewItemBinding.propsContainer.getTag() != overviewBean) {

            // The settings button leads to the same edit screen as the add slot, after logging its
            // own stat event.
            overviewItemBinding.goSettingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatWrapper.onEvent(v.getContext(), "data-overview-management", "\u4eca\u65e5\u6982\u51b5\u7ba1\u7406\u6309\u94ae");
                    openDataEdit(v.getContext());

                }
            });

            // Old rows are cleared first, so a rebuild never stacks on rows from an earlier bind.
            overviewItemBinding.propsContainer.removeAllViews();

            // The row count is the item count divided by 3, rounded up. For 7 items, 7/3 is 2 with
            // remainder 1, giving 3 rows, and the last row asks getItemData for indexes 6, 7 and
            // 8.
            int rest = overviewBean.getItemSize() % 3;
            int count = overviewBean.getItemSize() / 3;
            if (rest != 0) {
                count += 1;
            }
            Context context = holder.itemView.getContext();
            for (int i = 0; i < count; i++) {
                // Inflated with no parent and then added to propsContainer by hand.
                View lineView = LayoutInflater.from(context).inflate(R.layout.home_overview_line_layout, null);
                overviewItemBinding.propsContainer.addView(lineView);

                View itemOne = lineView.findViewById(R.id.line_item_one);
                // Slot indexes run i*3, i*3+1 and i*3+2. A null from getItemData hides that slot.
                bindOverviewItem(itemOne, overviewBean.getItemData(i * 3));

                View itemTwo = lineView.findViewById(R.id.line_item_two);
                bindOverviewItem(itemTwo, overviewBean.getItemData(i * 3 + 1));

                View itemThree = lineView.findViewById(R.id.line_item_three);
                bindOverviewItem(itemThree, overviewBean.getItemData(i * 3 + 2));
            }
            // Cleared only after the rebuild, so rebinding the same bean to this holder later does
            // not redo the work.
            overviewItemBinding.propsContainer.setTag(overviewBean);
            overviewBean.needUpdate = false;
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                                @NonNull ViewGroup viewGroup) {
        HomeOverviewItemBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.home_overview_item_view_layout, viewGroup, false);
        return new BindingViewHolder(binding);
    }
}
