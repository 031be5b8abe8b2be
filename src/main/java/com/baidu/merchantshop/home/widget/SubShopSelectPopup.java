/*
 * Shows a full-width drop-down under an anchor view that lists sub shops, with the main shop
 * always placed first. Lists are cached per tab and logged-in account. setData picks or creates
 * the cached list, applies the current selection and gives the list to the adapter. show opens the
 * popup and, while that list is empty, starts a pull-to-refresh. The refresh calls HomeModel,
 * refills the same list object, reapplies the selection and resizes the list. setData must come
 * before show, because subShops is null until it runs.
 */
package com.baidu.merchantshop.home.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.merchantshop.network.ApiCallbacks;

import com.baidu.commonlib.DataManager;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.home.HomeModel;
import com.baidu.merchantshop.home.bean.SubShop;
import com.baidu.merchantshop.home.bean.SubShopListParamsBean;
import com.baidu.merchantshop.home.bean.SubShopListResponseBean;
import com.baidu.merchantshop.home.subshop.SubShopAdapter;
import com.baidu.merchantshop.widget.XRecyclerView2;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.wolf.sdk.common.util.DensityUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubShopSelectPopup {
    public interface OnSubShopSelectListener {
        void onSubShopSelected(SubShop shopVm);
    }

    private View anchorView;
    private XRecyclerView2 recyclerView;
    private final SubShopAdapter adapter;
    private List<SubShop> subShops;
    private SubShop selectedSubShop;
    /**
     * Lists are filled in place by loadSubShops, so a key keeps its data for the life of this
     * popup object.
     */
    private final HashMap<String, List<SubShop>> subShopCache = new HashMap();
    private SubShopListParamsBean requestParams;
    private HomeModel homeModel;
    /**
     * A negative offset pulls the popup 11dp up so it overlaps the bottom of the anchor.
     */
    private static final int DROP_DOWN_OFFSET_DP = -11;

    private PopupWindow popupWindow;
    private PopupWindow.OnDismissListener dismissListener;

    public SubShopSelectPopup(final View anchorView, HomeModel homeModel) {
        this.homeModel = homeModel;
        View view = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.home_sub_shop_select_layout, null);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, having a non-null background and accepting outside touches together let
        // a tap outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Registered once and forwards to whatever dismissListener holds at that moment, so
        // setOnDismissListener can be called later.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        this.anchorView = anchorView;
        recyclerView = popupWindow.getContentView().findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(anchorView.getContext()));
        // Pull-to-refresh always reloads the whole list. Load-more does nothing and is turned off
        // below.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadSubShops();
            }

            @Override
            public void onLoadMore() {
            }
        });
        adapter = new SubShopAdapter(anchorView.getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(false);
    }

    // The cache key is scoped to the currently logged-in account.
    private String buildCacheKey(String tab) {
        String key;

        // Example: for tab "a" and a UC account whose UCID is 42, the key is "a42". Two accounts
        // on the same tab therefore never share a cached list.
        if ("account_type_uc".equals(DataManager.getInstance().getAccountType())) {
            key = tab + DataManager.getInstance().getUCID();
        } else if ("account_type_pass".equals(DataManager.getInstance().getAccountType())) {
            key = tab + SapiAccountManager.getInstance().getSession().uid;
        } else {
            // Any other account type falls back to the bare tab, so such sessions share one list
            // per tab.
            key = tab;
        }
        return key;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void loadSubShops() {
        requestParams = new SubShopListParamsBean(false);
        homeModel.loadSubShopList(requestParams, new ApiCallbacks.ResponseCallback<SubShopListResponseBean>() {
            @Override
            public void onSuccess(SubShopListResponseBean subShopListResponseBean) {
                // If setData has not run yet there is no list to fill, and the response is
                // dropped.
                if (subShops != null) {
                    subShops.clear();
                    // The main shop is re-added as the first entry on every load, ahead of the
                    // server's sub shops.
                    subShops.add(SubShop.createMainShop());

                    if (subShopListResponseBean.getSubShops() != null) {
                        subShops.addAll(subShopListResponseBean.getSubShops());
                    }
                    updateSelection();
                    // The height tier uses the size reported by the server, not the list length,
                    // which includes the added main shop.
                    updateHeight(subShopListResponseBean.getSubShopSize());

                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onLoading(String message) {

            }

            @Override
            public void onHairuoError(BaseHairuoErrorBean errorBean) {

            }

            @Override
            public void onProgress(int current, long size) {

            }

            @Override
            public void onCompleted() {
                // Ends the refresh spinner. The failure callbacks are empty, so a failed load
                // leaves the old list untouched.
                recyclerView.refreshComplete();
            }
        });
    }

    private void updateHeight(int subShopSize) {
        int height;
        // Tiers: 0 to 2 sub shops give 163dp, exactly 3 gives 217dp, and 4 or more cap the height
        // at 244dp. For example, 3 falls through to the second branch and gives 217dp.
        if (subShopSize <= 2) {
            height = DensityUtil.dip2px(anchorView.getContext(), 163);
        } else if (subShopSize <= 3) {
            height = DensityUtil.dip2px(anchorView.getContext(), 217);
        } else {
            height = DensityUtil.dip2px(anchorView.getContext(), 244);
        }
        recyclerView.getLayoutParams().height = height;
    }

    private void updateSelection() {
        // With no selected shop the existing isSelected flags are left as they are, not cleared.
        if (selectedSubShop != null) {
            for (SubShop subShop : subShops) {
                // Marks by subShopId, so the match works even when the list holds different
                // objects than the selected one.
                subShop.isSelected = subShop.subShopId == selectedSubShop.subShopId;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnSubShopSelectListener(OnSubShopSelectListener listener) {
        // The listener goes straight to the adapter. Nothing in this class updates selectedSubShop
        // or dismisses the popup on a tap.
        adapter.setOnItemClickListener(listener);
    }

    public void setData(String tab, SubShop selected) {
        String key = buildCacheKey(tab);

        // Get-or-create, so the same tab and account always reuse one list instance.
        subShops = subShopCache.get(key);
        if (subShops == null) {
            subShops = new ArrayList<>();
            subShopCache.put(key, subShops);
        }

        this.selectedSubShop = selected;
        updateSelection();
        adapter.setShops(subShops);
        adapter.notifyDataSetChanged();
    }

    public void show() {
        try {
            // Calling show while the popup is already open does nothing.
            if (!popupWindow.isShowing()) {
                int updateValue = DensityUtil.dip2px(anchorView.getContext(), DROP_DOWN_OFFSET_DP);
                popupWindow.showAsDropDown(anchorView, 0, updateValue);

                // An empty list means this key has never loaded, so the first opening triggers a
                // fetch. Later openings show the cached data until the user pulls to refresh.
                if (subShops.size() == 0) {
                    recyclerView.refresh();
                }
            }
        } catch (Exception e) {
            // Any exception from showing or refreshing is printed and swallowed, so the caller
            // never sees it.
            e.printStackTrace();
        }
    }
}
