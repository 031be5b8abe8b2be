/*
 * Fills a home card of up to five reminder entries from a DataReminderBean, each entry showing a
 * count and a name. Each of five fixed slot views takes the item at the matching index, and a slot
 * whose item is null is removed from the layout. Tapping an entry either shows a no-permission
 * toast or logs a click event and routes to the item's skipUrl.
 */
package com.baidu.merchantshop.home.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.HomeDataReminderItemViewLayoutBinding;
import com.baidu.merchantshop.home.bean.DataReminderBean;
import com.baidu.merchantshop.home.bean.HomeItem;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.pagerouter.PageRouter;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.drakeet.multitype.ItemViewBinder;

import androidx.annotation.NonNull;

public class DataReminderViewBinder extends ItemViewBinder<DataReminderBean, BindingViewHolder> {

    /**
     * Picks an event label by matching either the item id or its name within each pair; an item
     * matching none of the five pairs logs nothing.
     */
    private void reportItemClick(HomeItem itemData) {
        if (itemData != null) {
            String momId = null;
            if (itemData.id == 197 || "待发货".equals(itemData.compName)) {
                momId = "undelivered";
            } else if (itemData.id == 198 || "24h需发货".equals(itemData.compName)) {
                momId = "24_delivered";
            } else if (itemData.id == 199 || "待售后".equals(itemData.compName)) {
                momId = "unaftersales";
            } else if (itemData.id == 673 || "工单".equals(itemData.compName)) {
                momId = "ticket";
            } else if (itemData.id == 691 || "待回评价".equals(itemData.compName)) {
                momId = "unreply_evaluation";
            }
            if (!TextUtils.isEmpty(momId)) {
                // Logs the click with the chosen label and the item's today number attached as an
                // extra field.
                EventUtil.onEventWithOthers(
                        "7428",
                        "4319__",
                        "click",
                        "click",
                        "home",
                        "information",
                        momId,
                        "spu_quantity",
                        itemData.getTodayNum()
                );
            }
        }
    }

    /**
     * A null item skips all binding and only hides the slot with GONE, so its space collapses.
     */
    private void bindItem(View itemView, HomeItem itemData) {
        if (itemData != null) {
            TextView countView = itemView.findViewById(R.id.count);
            TextView nameView = itemView.findViewById(R.id.title);
            countView.setText(itemData.getCount());
            nameView.setText(itemData.compName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items with no target URL, or users holding only coupon permission, get a
                    // toast instead, and no click event is logged.
                    if (TextUtils.isEmpty(itemData.skipUrl) || DataManager.getInstance().hadOnlyCouponPerm()) {
                        Utils.showToast(v.getContext(), "暂无权限，请联系管理员");
                        return;
                    }
                    // The event is logged before routing, and only for taps that will navigate.
                    reportItemClick(itemData);
                    String baseUrl = MerchantShopUtils.appendShowTitle(itemData.skipUrl, false);
                    PageRouter.route(itemView.getContext(), baseUrl);
                }
            });
        }
        itemView.setVisibility(itemData != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, DataReminderBean item) {
        HomeDataReminderItemViewLayoutBinding binding = (HomeDataReminderItemViewLayoutBinding) holder.binding;
        // Slots map to indexes 0 to 4, so any items past index 4 in the bean are never shown here.
        bindItem(binding.itemOne, item.getItemData(0));
        bindItem(binding.itemTwo, item.getItemData(1));
        bindItem(binding.itemThree, item.getItemData(2));
        bindItem(binding.itemFour, item.getItemData(3));
        bindItem(binding.itemFive, item.getItemData(4));
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        HomeDataReminderItemViewLayoutBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.home_data_reminder_item_view_layout, viewGroup,
                false);
        return new BindingViewHolder(binding);
    }
}
