/*
 * Drop-down popup listing the merchant items passed to setMerchants, shown under an anchor view.
 * show() displays it and then rebuilds the rows, so they always reflect the current list and
 * selection. Tapping a row dismisses the popup, marks that row's appKey as selected and calls the
 * item listener. Tapping add dismisses the popup and calls the add listener. The add entry and its
 * divider are hidden once the list size equals the count from MerchantNewDataManager.
 */
package com.baidu.merchantshop.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.widget.CircleAvatarView;
import com.baidu.wolf.sdk.common.util.DensityUtil;

import java.util.List;
import java.util.Objects;

/**
 * 下拉式的门店选择器的popup
 */
public class MerchantSelectPopup {
    /**
     * Negative, so the popup is pulled 11dp up from its normal drop-down position under the
     * anchor.
     */
    private final static int yOffsetDp = -11;
    private PopupWindow popupWindow;
    private PopupWindow.OnDismissListener dismissListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private View.OnClickListener addClickListener;
    private View anchorView;
    private int maxMerchantCount;
    private List<MerchantItem> merchants;

    /**
     * rootView serves as both the anchor and the inflation context. Because the popup is focusable
     * and outside-touchable with a background set, an outside touch dismisses it.
     */
    public MerchantSelectPopup(final View rootView) {
        Context context = rootView.getContext();
        View contentView = LayoutInflater.from(context).inflate(R.layout.home_merchant_select_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Forwards to whatever listener is stored at dismiss time, so setOnDismissListener can be
        // called before or after construction.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        anchorView = rootView;
        popupWindow.getContentView().findViewById(R.id.add_merchant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so the callback acts with the popup closed.
                dismissPopup();
                if (addClickListener != null) {
                    addClickListener.onClick(v);
                }

            }
        });
    }

    /**
     * 获取 应用的图标
     */
    private int getAppIcon(String appKey) {
        // Unknown or null keys fall through to 0, which setCompoundDrawablesWithIntrinsicBounds
        // treats as no icon.
        if ("5_1".equalsIgnoreCase(appKey) || "5_2".equalsIgnoreCase(appKey)) {
            return R.drawable.icon_e_commerce;
        } else if ("269_666".equalsIgnoreCase(appKey)) {
            return R.drawable.icon_promote;
        } else if ("100012_1".equalsIgnoreCase(appKey)) {
            return R.drawable.icon_fashion;
        } else if ("269_669".equalsIgnoreCase(appKey)) {
            return R.drawable.icon_local_life;
        }

        return 0;
    }

    private void refreshList() {
        maxMerchantCount = MerchantNewDataManager.getInstance().getMerchantCount();
        final int itemCount = merchants != null ? merchants.size() : 0;
        // Exact equality. For example, 2 merchants with a count of 3 shows the add entry, and 3
        // with 3 hides it. A null list counts as 0 items.
        boolean allAdded = itemCount == maxMerchantCount;
        popupWindow.getContentView().findViewById(R.id.add_merchant).setVisibility(allAdded ? View.GONE : View.VISIBLE);
        popupWindow.getContentView().findViewById(R.id.add_merchant_divider).setVisibility(allAdded ? View.GONE : View.VISIBLE);

        final ViewGroup containerView = (ViewGroup) popupWindow.getContentView().findViewById(R.id.container);
        // Rows are rebuilt from scratch on every refresh; no views are reused.
        containerView.removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            final int position = i;
            final MerchantItem merchant = getMerchant(position);

            View itemView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.home_merchant_select_single_item_view, null);
            bindItemView(itemView, merchant, position);
            containerView.addView(itemView);
        }
    }

    /**
     * A null merchant gets no binding and no click handler, and its row is hidden.
     */
    private void bindItemView(final View itemView, final MerchantItem merchant, final int position) {
        if (merchant != null) {
            final CircleAvatarView avatar = (CircleAvatarView) itemView.findViewById(R.id.avatar);
            avatar.setImageUrl(merchant.getShopLogo());

            TextView title = (TextView) itemView.findViewById(R.id.title);
            title.setText(merchant.getShopName());
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, getAppIcon(merchant.getAppKey()), 0);

            ImageView markedView = (ImageView) itemView.findViewById(R.id.mark_selected);
            markedView.setSelected(merchant.selected);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopup();
                    // The flags are updated before the listener runs, so the listener sees the new
                    // selection. The AdapterView argument is null, and position also serves as the
                    // id.
                    markSelected(merchant.getAppKey());
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(null, itemView, position, position);
                    }
                }
            });
        }
        itemView.setVisibility(merchant == null ? View.GONE : View.VISIBLE);
    }

    /**
     * 标记选中当前的appKey
     */
    private void markSelected(String appKey) {
        if (merchants == null) {
            return;
        }
        for (MerchantItem merchant : merchants) {
            // Uses Objects.equals, so every merchant with a matching key, including null, is
            // selected and all others are cleared.
            merchant.selected = Objects.equals(merchant.getAppKey(), appKey);
        }
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returns null for a null list or a position at or past the end.
     */
    public MerchantItem getMerchant(int position) {
        if (merchants != null && position < merchants.size()) {
            return merchants.get(position);
        }
        return null;
    }

    /**
     * Linear scan that returns the first merchant whose appId equals id, or null.
     */
    public MerchantItem findMerchantById(long id) {
        if (merchants != null) {
            for (MerchantItem m : merchants) {
                if (m.appId == id) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * The list is kept as given, not copied, and the selection flags are written into its items.
     */
    public void setMerchants(List<MerchantItem> merchants, String appKey) {
        this.merchants = merchants;
        markSelected(appKey);
    }

    public void setAddClickListener(View.OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void show() {
        // Any exception while showing or refreshing is printed and swallowed. A call while the
        // popup is already showing does nothing.
        try {
            if (!popupWindow.isShowing()) {
                int offsetY = DensityUtil.dip2px(anchorView.getContext(), yOffsetDp);
                popupWindow.showAsDropDown(anchorView, 0, offsetY);
                // 每次展示时刷新一遍
                refreshList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
