/*
 * Turns the merchant list response into one adapter row per business line. On success it filters
 * and groups the merchants through MerchantNewDataManager, walks the filtered list keeping only
 * the first item for each app id, and picks an opened or unopened row for it. The rows replace the
 * adapter's items and the filtered list is saved as JSON. onCompleted ends the pull-to-refresh
 * state.
 */
package com.baidu.merchantshop.choosemerchant;

import android.util.Pair;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.choosemerchant.bean.MerchantInfoResponseBean;
import com.baidu.merchantshop.choosemerchant.bean.MerchantOpenedBean;
import com.baidu.merchantshop.choosemerchant.bean.MerchantUnOpenedBean;
import com.baidu.merchantshop.databinding.ActivityChooseMerchantBinding;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MerchantListCallback extends BaseMVVMActivity<ChooseMerchantViewModel, ActivityChooseMerchantBinding>.ActivityCallback<MerchantInfoResponseBean> {
    final ChooseMerchantActivity activity;

    MerchantListCallback(ChooseMerchantActivity activity) {
        // activity.super() makes the activity the enclosing instance of the inner
        // ActivityCallback.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        activity.binding.recyclerview.refreshComplete();
    }

    @Override
    public void onSuccess(MerchantInfoResponseBean merchantInfo) {
        // A null or empty response returns early, so the adapter keeps its previous rows.
        if (merchantInfo == null || merchantInfo.isEmpty()) {
            return;
        }

        List items = new ArrayList();
        Pair<List<MerchantItem>, Map<String, List<MerchantItem>>> result = MerchantNewDataManager.filterAndGroupMerchants(merchantInfo.getMerchantList());
        if (result != null) {
            List<MerchantItem> filteredList = result.first;
            Map<String, List<MerchantItem>> groupedList = result.second;
            // A null list or map, or an empty list, adds no rows, yet the adapter is still cleared
            // and filteredList is still saved below.
            if (filteredList == null || groupedList == null || filteredList.size() <= 0) {
            } else {
                Set<String> addedBizLine = new HashSet<>();
                for (MerchantItem item : filteredList) {

                    String appIdStr = item.getAppIdStr();
                    //sameBiz line
                    if (addedBizLine.contains(appIdStr)) {
                        LogUtil.D(TAG, "sendRequest: biz line already added");
                        continue;
                    }
                    addedBizLine.add(appIdStr);
                    List<MerchantItem> sameBizLineList = groupedList.get(appIdStr);
                    // A line gets an opened row if this item is open or its group holds more than
                    // one merchant. For example, two closed shops under one app id give one opened
                    // row carrying both, while a single closed shop gives an unopened row.
                    boolean multi = sameBizLineList != null && sameBizLineList.size() > 1;
                    if (item.isOpen() || multi) {
                        MerchantOpenedBean obj = new MerchantOpenedBean(item);
                        // The opened row keeps the whole group so a tap can offer the shop picker
                        // dialog.
                        obj.merchantItemList = sameBizLineList;
                        items.add(obj);
                    } else {
                        items.add(new MerchantUnOpenedBean(item));
                    }

                }
            }

            activity.merchantAdapter.setItems(items);
            activity.merchantAdapter.notifyDataSetChanged();
            MerchantNewDataManager.getInstance().saveMerchants(new Gson().toJson(filteredList));
        } else {
            LogUtil.D(TAG, "sendRequest: biz line empty after filter ");
        }
    }
    private static final String TAG = "ChooseMerchantActivity";
}
