/*
 * Renders one row per merchant the user has not opened yet. onBindViewHolder picks the row
 * background by app key and sets the name, target and description texts. The open button logs a
 * general create-shop entrance event, then a per-key event through trackOpenShop, and finally
 * passes the bean to the listener. Key matching is case-insensitive throughout, and keys that
 * match nothing get neither a special background nor a per-key event.
 */
package com.baidu.merchantshop.choosemerchant.viewbinder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.choosemerchant.bean.MerchantUnOpenedBean;
import com.baidu.merchantshop.databinding.ChooseMerchantUnopenedItemBinding;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.utils.StatTrackUtil;
import com.drakeet.multitype.ItemViewBinder;

import merchant.select.MerchantClickListener;
import androidx.annotation.NonNull;

public class UnOpenedMerchantViewBinder extends ItemViewBinder<MerchantUnOpenedBean, BindingViewHolder> {
    /**
     * May be null; it is checked on click, so the events still fire without one.
     */
    private MerchantClickListener listener;
    /**
     * Used only as the context for the per-key stats events.
     */
    private Activity activity;

    public UnOpenedMerchantViewBinder(Activity activity, MerchantClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        ChooseMerchantUnopenedItemBinding merchantUnOpenedItemLayoutBinding
                = DataBindingUtil.inflate(inflater, R.layout.choose_merchant_unopened_item_layout, parent, false);
        return new BindingViewHolder(merchantUnOpenedItemLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder,
            final MerchantUnOpenedBean merchantUnOpenedBean) {
        // This cast holds because onCreateViewHolder always creates this binding type.
        ChooseMerchantUnopenedItemBinding merchantUnOpenedItemLayoutBinding
                = (ChooseMerchantUnopenedItemBinding) holder.binding;
        // Keys 5_1 and 5_2 share the e-commerce background, and 269_666 and 269_669 share the
        // promote one. Any other key leaves the container background unchanged.
        if ("5_2".equalsIgnoreCase(merchantUnOpenedBean.merchantItem.getAppKey())
                || "5_1".equalsIgnoreCase(merchantUnOpenedBean.merchantItem.getAppKey())) {
            merchantUnOpenedItemLayoutBinding.itemContainer.setBackgroundResource(R.drawable.bg_choose_merchant_e_commerce);
        } else if ("100012_1".equalsIgnoreCase(merchantUnOpenedBean.merchantItem.getAppKey())) {
            merchantUnOpenedItemLayoutBinding.itemContainer.setBackgroundResource(R.drawable.bg_choose_merchant_fashion);
        } else if ("269_666".equalsIgnoreCase(merchantUnOpenedBean.merchantItem.getAppKey())
                || "269_669".equalsIgnoreCase(merchantUnOpenedBean.merchantItem.getAppKey())) {
            merchantUnOpenedItemLayoutBinding.itemContainer.setBackgroundResource(R.drawable.bg_choose_merchant_promote);
        }

        merchantUnOpenedItemLayoutBinding.merchantType.setText(merchantUnOpenedBean.merchantItem.appName);
        merchantUnOpenedItemLayoutBinding.merchantTypeTarget.setText(merchantUnOpenedBean.merchantItem.appTarget);
        merchantUnOpenedItemLayoutBinding.merchantTypeDesc.setText(merchantUnOpenedBean.merchantItem.appDesc);

        // The listener is set again on each bind because holders are recycled, so each click
        // refers to the bean bound most recently.
        merchantUnOpenedItemLayoutBinding.openMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged for every key, including ones that trackOpenShop does not recognise.
                StatTrackUtil.logCreateShopEntrance(v.getContext());
                trackOpenShop(merchantUnOpenedBean.merchantItem);
                if (listener != null) {
                    listener.onMerchantClick(merchantUnOpenedBean);
                }
            }
        });
    }

    /**
     * Uses the same key grouping as trackEnterShop in the opened binder, but logs the open-shop
     * event names; an unmatched or null key logs nothing.
     */
    private void trackOpenShop(MerchantItem merchantItem) {
        if ("5_1".equalsIgnoreCase(merchantItem.getAppKey())
                || "5_2".equalsIgnoreCase(merchantItem.getAppKey())) {
            StatWrapper.onEvent(activity,"duxiaodian-openshop","综合电商点击开通店铺");
        } else if ("269_666".equalsIgnoreCase(merchantItem.getAppKey())) {
            StatWrapper.onEvent(activity,"jmypayment-openshop","营销推广点击开通店铺");
        } else if ("100012_1".equalsIgnoreCase(merchantItem.getAppKey())) {
            StatWrapper.onEvent(activity,"luckycat-openshop","古物潮玩点击开通店铺");
        } else if ("269_669".equalsIgnoreCase(merchantItem.getAppKey())) {
            StatWrapper.onEvent(activity,"lifeservice-openshop","生活服务点击开通店铺");
        }
    }
}
