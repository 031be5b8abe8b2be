/*
 * Renders one row per opened merchant in a multitype list. onCreateViewHolder inflates the
 * data-binding layout, and onBindViewHolder fills that binding from the bean's MerchantItem.
 * createStatusPair maps the shop status code to a label and a coloured dot; the row hides the
 * status when no mapping exists or when the user has several shops. The enter button logs a stats
 * event chosen by app key through trackEnterShop, then forwards the bean to the listener. The
 * activity field serves only as the stats context.
 */
package com.baidu.merchantshop.choosemerchant.viewbinder;

import android.app.Activity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.choosemerchant.bean.MerchantOpenedBean;
import com.baidu.merchantshop.databinding.ChooseMerchantOpenedItemLayoutBinding;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.drakeet.multitype.ItemViewBinder;

import merchant.select.MerchantClickListener;
import androidx.annotation.NonNull;

public class OpenedMerchantViewBinder extends ItemViewBinder<MerchantOpenedBean, BindingViewHolder> {
    /**
     * May be null; it is checked on every click, and a null listener means the click only logs the
     * event.
     */
    private MerchantClickListener listener;
    private Activity activity;

    public OpenedMerchantViewBinder(Activity activity, MerchantClickListener listener) {
        this.listener = listener;
        this.activity = activity;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        ChooseMerchantOpenedItemLayoutBinding merchantOpenedItemLayoutBinding
                = DataBindingUtil.inflate(inflater, R.layout.choose_merchant_opened_item_layout, parent, false);
        return new BindingViewHolder(merchantOpenedItemLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, final MerchantOpenedBean merchantOpenedBean) {
        // This cast holds because onCreateViewHolder always wraps this binding type.
        final ChooseMerchantOpenedItemLayoutBinding merchantOpenedItemLayoutBinding
                = (ChooseMerchantOpenedItemLayoutBinding) holder.binding;

        // Assumes merchantItem is non-null. Example: status 4 yields the red-dot label, while
        // status 7 yields null and the status view is hidden.
        Pair<String, Integer> merchantStatus = createStatusPair(merchantOpenedBean.merchantItem.getShopStatus());
        boolean isExistedMultiShops = merchantOpenedBean.existedMultiShops();
        // With more than one shop, the status is hidden even when the code has a mapping.
        if (merchantStatus == null || isExistedMultiShops) {
            merchantOpenedItemLayoutBinding.merchantStatus.setVisibility(View.GONE);
        } else {
            merchantOpenedItemLayoutBinding.merchantStatus.setVisibility(View.VISIBLE);
            merchantOpenedItemLayoutBinding.merchantStatus.setText(merchantStatus.first);
            // Puts the dot at the start of the text; the zeros mean no drawable on the other three
            // sides.
            merchantOpenedItemLayoutBinding.merchantStatus.setCompoundDrawablesWithIntrinsicBounds(merchantStatus.second, 0, 0, 0);
        }
        merchantOpenedItemLayoutBinding.merchantType.setText(merchantOpenedBean.merchantItem.appName);
        merchantOpenedItemLayoutBinding.merchantTypeTarget.setText(merchantOpenedBean.merchantItem.appTarget);
        merchantOpenedItemLayoutBinding.merchantTypeDesc.setText(merchantOpenedBean.merchantItem.appDesc);

        // The listener is set again on every bind because holders are recycled, so the click
        // always acts on the bean bound most recently.
        merchantOpenedItemLayoutBinding.enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the listener check, so it is recorded even when no
                // listener is set.
                trackEnterShop(merchantOpenedBean.merchantItem);
                if (listener != null) {
                    listener.onMerchantClick(merchantOpenedBean);
                }
            }
        });
    }

    /**
     * Returns null for any code outside 1 to 6. Codes 1 and 3 share the green icon, codes 2 and 6
     * share the gray one, 4 uses red and 5 uses yellow.
     */
    private Pair<String, Integer> createStatusPair(int status) {
        Pair<String, Integer> pair = null;
        Integer grayIcon = R.drawable.icon_gray_circle;
        Integer greenIcon = R.drawable.icon_green_circle;
        switch (status) {
            case 1:
                pair = new Pair<String, Integer>("已开启", greenIcon);
                break;
            case 2:
                pair = new Pair<String, Integer>("未开启", grayIcon);
                break;
            case 3:
                pair = new Pair<String, Integer>("豁免", greenIcon);
                break;
            case 4:
                pair = new Pair<String, Integer>("整改", R.drawable.icon_red_circle);
                break;
            case 5:
                pair = new Pair<String, Integer>("闭店中", R.drawable.icon_yellow_circle);
                break;
            case 6:
                pair = new Pair<String, Integer>("已闭店", grayIcon);
                break;
            default:
                break;
        }
        return pair;
    }

    /**
     * Matches the app key case-insensitively against constants, so a null key simply matches
     * nothing. Keys 5_1 and 5_2 share one event, and unknown keys log nothing.
     */
    private void trackEnterShop(MerchantItem merchantItem) {
        if ("5_1".equalsIgnoreCase(merchantItem.getAppKey())
                || "5_2".equalsIgnoreCase(merchantItem.getAppKey())) {
            StatWrapper.onEvent(activity,"duxiaodian-entershop","综合电商点击进入店铺");
        } else if ("269_666".equalsIgnoreCase(merchantItem.getAppKey())) {
            StatWrapper.onEvent(activity,"jmypayment-entershop","营销推广点击进入店铺");
        } else if ("100012_1".equalsIgnoreCase(merchantItem.getAppKey())) {
            StatWrapper.onEvent(activity,"luckycat-entershop","古物潮玩点击进入店铺");
        } else if ("269_669".equalsIgnoreCase(merchantItem.getAppKey())) {
            StatWrapper.onEvent(activity,"lifeservice-entershop","生活服务点击进入店铺");
        }
    }
}
