/*
 * Acts as a second per-account merchant store with the same key scheme as MerchantDataManager:
 * base keys pass through buildAccountKey, and per-merchant entries are prefixed with the caller's
 * keyAppIdSubAppId. Its merchant list lives under its own key. The type name, account info, home
 * items, sub-shop and one-shop entries use the same key strings as MerchantDataManager. It also
 * keeps one selected MerchantItem per merchant key, which getMerchantByKey reads before falling
 * back to MerchantDataManager. The singleton caches the parsed list and the last account info in
 * fields; saveMerchants sets dirty, and each reload clears it.
 */
package com.baidu.merchantshop.choosemerchant;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.merchantshop.home.bean.HomeItem;
import com.baidu.merchantshop.home.bean.InitResponseBean;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.bean.SubShop;
import com.baidu.merchantshop.utils.JsonUtils;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MerchantNewDataManager {

    /**
     * Same string values as the constants in MerchantDataManager, so both classes build identical
     * keys for account info and home items.
     */
    public static final String keyBusinessAccountInfo = "business_account_info_key";
    public static final String keyBusinessDataProps = "business_data_props_key";
    private static final String tag = "MerchantNewDataManager";
    /**
     * Own list base key, distinct from MerchantDataManager's saved_merchants.
     */
    private static final String keyMerchantsNew = "saved_merchants_new";
    private static final String keyMerchantTypeName = "saved_merchant_type_name";
    private static final String keySubShopInfo = "saved_sub_shop_info";
    private static final String keySubShopOneShop = "saved_sub_shop_one_shop";
    /**
     * Per-merchant key holding one serialized MerchantItem; saveSelectedMerchantInfo writes it and
     * getSelectedMerchantInfo reads it.
     */
    private static final String keySelectedMerchantInfo = "saved_selected_merchant_info";
    /**
     * Parsed list from keyMerchantsNew; getAllMerchants hands out this object itself, not a copy.
     */
    private List<MerchantItem> merchants;
    private InitResponseBean accountInfo;
    /**
     * Because reloads clear this flag, the stored list is parsed once after each save rather than
     * on every read.
     */
    private boolean dirty = false;
    private Context context;

    private MerchantNewDataManager() {
    }

    /**
     * Drops items with appId 269 and groups the remaining whole MerchantItems, not only their
     * shopInfo, by getAppIdStr() in first-seen order. Null or empty input gives null. Each kept
     * item appears both in the list and in its group.
     */
    public static Pair<List<MerchantItem>, Map<String, List<MerchantItem>>> filterAndGroupMerchants(List<MerchantItem>
                                                                                                            merchantItemList) {
        List<MerchantItem> merchantItemListFiltered;
        Map<String, List<MerchantItem>> merchantItemMap;

        if (merchantItemList != null && merchantItemList.size() > 0) {
            merchantItemListFiltered = new ArrayList<>();
            merchantItemMap = new LinkedHashMap<>();
            for (MerchantItem merchantItem : merchantItemList) {
                LogUtil.D(tag, "filterAndGroupMerchants merchantItem: " + merchantItem);
                if (merchantItem.appId == 269) {
                    continue;
                }

                if (merchantItemMap.get(merchantItem.getAppIdStr()) == null) {
                    merchantItemMap.put(merchantItem.getAppIdStr(), new ArrayList<>());
                }
                List<MerchantItem> list = merchantItemMap.get(merchantItem.getAppIdStr());
                if (list != null) {
                    list.add(merchantItem);
                }

                merchantItemListFiltered.add(merchantItem);
            }
            LogUtil.D(tag, "filterAndGroupMerchants merchantItemListFiltered: " + merchantItemListFiltered);
            return new Pair<List<MerchantItem>, Map<String, List<MerchantItem>>>(merchantItemListFiltered,
                    merchantItemMap);
        }
        return null;
    }


    /**
     * Keeps items whose appId is not 269 and whose getShopStatus() is 1, so the result can be
     * shorter than the list from filterAndGroupMerchants. Example: appIds 5, 269 and 8 with shop
     * statuses 1, 1 and 0 keep only the first item.
     */
    public static List<MerchantItem> filterMerchants(List<MerchantItem> merchantItemList) {
        List<MerchantItem> merchantItemListFiltered;

        if (merchantItemList != null && merchantItemList.size() > 0) {
            merchantItemListFiltered = new ArrayList<>();
            for (MerchantItem merchantItem : merchantItemList) {
                LogUtil.D(tag, "filterMerchants merchantItem: " + merchantItem);
                if (merchantItem.appId == 269) {
                    continue;
                }

                if (merchantItem.getShopStatus() == 1) {
                    merchantItemListFiltered.add(merchantItem);
                }
            }
            LogUtil.D(tag, "filterMerchants merchantItemListFiltered: " + merchantItemListFiltered);
            return merchantItemListFiltered;
        }
        return new ArrayList<>();
    }

    public static MerchantNewDataManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Follows the same suffix rule as MerchantDataManager.buildAccountKey, so equal base keys give
     * equal stored keys in both classes.
     */
    public static String buildAccountKey(String baseKey) {
        String result = baseKey;
        if ("account_type_uc".equals(DataManager.getInstance().getAccountType())) {
            result = baseKey + DataManager.getInstance().getUCID();
        } else if ("account_type_pass".equals(DataManager.getInstance().getAccountType())) {
            SapiAccount account = SapiAccountManager.getInstance().getSession();
            if (account != null) {
                result = baseKey + account.uid;
            }
        }
        return result;
    }

    /**
     * Checks whether the appId part of the saved type name is exactly 269.
     */
    public static boolean isTypeNameExcluded() {
        String merchantTypeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        // type name 形如 appId_subAppId，检查 appId 是否为 269
        if (!TextUtils.isEmpty(merchantTypeName)) {
            return "269".equals(merchantTypeName.split("_")[0]);
        }
        return false;
    }

    /**
     * Setting dirty makes the next getMerchants or getMerchantsByAppId call parse this JSON.
     */
    public void saveMerchants(String json) {
        LogUtil.D(tag, "saveMerchants: begin " + json);
        MMKVUtils.saveSharedPreferencesValue(context, buildAccountKey(keyMerchantsNew), json);
        dirty = true;
        LogUtil.D(tag, "saveMerchants: end");
    }

    public void saveOneShop(String keyAppIdSubAppId, boolean oneShop) {
        MMKVUtils.saveSharedPreferencesValue(context, keyAppIdSubAppId + buildAccountKey(keySubShopOneShop), "" +
                oneShop);
    }

    /**
     * A null item writes nothing, so any earlier selection under this key stays in place.
     */
    public void saveSelectedMerchantInfo(String keyAppIdSubAppId, MerchantItem merchantItem) {
        LogUtil.D(tag, "saveSelectedMerchantInfo: " + keyAppIdSubAppId + " " + merchantItem);
        if (merchantItem != null) {
            MMKVUtils.saveSharedPreferencesValue(context,
                    keyAppIdSubAppId + buildAccountKey(keySelectedMerchantInfo), new Gson().toJson(merchantItem));
        }
    }

    public void saveSubShop(String keyAppIdSubAppId, SubShop subShop) {
        MMKVUtils.saveSharedPreferencesValue(context,
                keyAppIdSubAppId + buildAccountKey(keySubShopInfo), new Gson().toJson(subShop));
    }

    /**
     * Finds entries with the same appKey, ignoring case. When a match already holds a shopInfo,
     * only one whose ucId equals the new one is replaced, and the loop moves on to later entries
     * with the same appKey. Example: stored A and B share an appKey with ucId 1 and 2; an update
     * with ucId 2 skips A and replaces B's shopInfo. A match with no shopInfo takes the new one
     * whatever its ucId.
     */
    public boolean updateMerchant(MerchantItem merchantItem) {
        List<MerchantItem> merchants = getAllMerchants();
        boolean merchantUpdated = false;
        if (merchants != null) {
            for (MerchantItem merchant : merchants) {
                if (merchant != null && merchant.getAppKey().equalsIgnoreCase(merchantItem.getAppKey())) {
                    // 已有 shopInfo 时只更新 ucId 相同的那一条
                    if (merchant.shopInfo != null && (merchantItem.shopInfo == null
                            || merchant.shopInfo.ucId != merchantItem.shopInfo.ucId)) {
                        continue;
                    }
                    merchant.shopInfo = merchantItem.shopInfo;
                    merchantUpdated = true;
                    break;
                }
            }
        }
        if (merchantUpdated) {
            // Writes the whole list back, which also sets dirty.
            saveMerchants(new Gson().toJson(merchants));
        }
        return merchantUpdated;
    }

    public int getMerchantCount() {
        List<MerchantItem> mMerchantList = getAllMerchants();
        int count = 0;
        if (mMerchantList != null) {
            count = mMerchantList.size();
        }
        return count;
    }

    /**
     * Hits the cache only when the cached bean's appKey equals the key. Otherwise it reloads from
     * storage and replaces the cache that getUcId and getSonUcId read.
     */
    public InitResponseBean getAccountInfo(String keyAppIdSubAppId) {
        if (accountInfo == null || !Objects.equals(accountInfo.appKey, keyAppIdSubAppId)) {
            String json = MMKVUtils.getSharedPreferencesValue(context,
                    keyAppIdSubAppId + buildAccountKey(keyBusinessAccountInfo));
            accountInfo = JsonUtils.fromJson(context, json, InitResponseBean.class);
        }

        return accountInfo;
    }

    /**
     * Stamping appKey lets getAccountInfo reuse this bean for the same key. A null bean is still
     * written but leaves the cache untouched.
     */
    public void saveAccountInfo(String keyAppIdSubAppId, InitResponseBean initResponseBean) {
        if (initResponseBean != null) {
            accountInfo = initResponseBean;
            initResponseBean.appKey = keyAppIdSubAppId;
        }
        MMKVUtils.saveSharedPreferencesValue(context, keyAppIdSubAppId + buildAccountKey(keyBusinessAccountInfo),
                new Gson().toJson(initResponseBean));
    }

    /**
     * Reads storage on every call, from the merchant-prefixed entry that saveHomeItems wrote.
     */
    public ArrayList<HomeItem> getHomeItems(String keyAppIdSubAppId) {
        String json = MMKVUtils.getSharedPreferencesValue(context,
                keyAppIdSubAppId + buildAccountKey(keyBusinessDataProps));
        ArrayList<HomeItem> homeItemList = JsonUtils.fromJsonType(context, json,
                new TypeToken<List<HomeItem>>() {
                }.getType());
        return homeItemList;
    }

    public void saveHomeItems(String keyAppIdSubAppId, String productPropJson) {
        MMKVUtils.saveSharedPreferencesValue(context, keyAppIdSubAppId + buildAccountKey(keyBusinessDataProps),
                productPropJson);
    }

    /**
     * Returns ids in stored order; the list is empty, not null, when nothing is saved.
     */
    public ArrayList<Long> getHomeItemIds(String keyAppIdSubAppId) {
        ArrayList<Long> ids = new ArrayList<>();
        ArrayList<HomeItem> homeItems = getHomeItems(keyAppIdSubAppId);
        if (homeItems != null) {
            for (HomeItem homeItem : homeItems) {
                ids.add(homeItem.id);
            }
        }
        return ids;
    }


    public String getMerchantTypeName() {
        return MMKVUtils.getSharedPreferencesValue(context, buildAccountKey(keyMerchantTypeName));
    }

    /**
     * Writes to the same key string as MerchantDataManager.saveMerchantTypeName; for example, 12
     * and 0 give 12_0.
     */
    public void saveMerchantTypeName(long appId, long subAppId) {
        String typeName = appId + "_" + subAppId;
        MMKVUtils.saveSharedPreferencesValue(context, buildAccountKey(keyMerchantTypeName), typeName);
    }

    /**
     * This getter and getUcId both return 0 until the account info cache is filled, then report
     * the merchant last loaded or saved.
     */
    public long getSonUcId() {
        long sonUcId = 0;
        if (accountInfo != null) {
            sonUcId = accountInfo.getSonUcId();
        }
        return sonUcId;
    }

    public long getUcId() {
        long ucId = 0;
        if (accountInfo != null) {
            ucId = accountInfo.getUcId();
        }
        return ucId;
    }

    /**
     * Looks in the selected-merchant store first. On a miss it takes the old list's match and, if
     * one is found, copies it here and then deletes the whole old merchant list. After that the old
     * store can no longer supply any merchant, even one with another appKey.
     */
    public MerchantItem getMerchantByKey(String keyAppIdSubAppId) {
        if (TextUtils.isEmpty(keyAppIdSubAppId)) {
            LogUtil.D(tag, "getMerchantItemBy keyAppIdSubAppId is null");
            return null;
        }
        // Reads the selection saved for this key; it is null when the entry is missing or cannot
        // be parsed.
        MerchantItem result = getSelectedMerchantInfo(keyAppIdSubAppId);

        LogUtil.D(tag, "getMerchantItemBy result1 " + result);

        if (result == null) {
            // 回退到旧的 MerchantDataManager 数据，迁移后删除旧数据
            result = MerchantDataManager.getInstance().getMerchantByAppKey(keyAppIdSubAppId);

            LogUtil.D(tag, "getMerchantItemBy result2 " + result);

            if (result != null) {
                MerchantNewDataManager.getInstance().saveSelectedMerchantInfo(keyAppIdSubAppId, result);
                // Runs only after a match was copied, so a miss leaves the old list in place.
                MerchantDataManager.getInstance().removeMerchants(keyAppIdSubAppId);
            }
        }

        // Null when neither store holds a merchant whose appKey matches this key exactly.
        return result;
    }

    public List<MerchantItem> getAllMerchants() {
        return getMerchants(false);
    }

    /**
     * Reloads when the list is unset or dirty, then clears dirty. With isOpen true it returns a
     * new list of the items whose isOpen() holds, or null if no list is stored. With isOpen false
     * it returns the cached list itself.
     */
    public List<MerchantItem> getMerchants(boolean isOpen) {
        List<MerchantItem> result = null;

        LogUtil.D(tag, "getMerchants: begin");
        if (MerchantNewDataManager.getInstance().merchants == null || MerchantNewDataManager.getInstance().dirty) {
            String json = MMKVUtils.getSharedPreferencesValue(context, buildAccountKey(keyMerchantsNew));
            MerchantNewDataManager.getInstance().merchants = JsonUtils.fromJsonType(context, json,
                    new TypeToken<List<MerchantItem>>() {
                    }.getType());

            MerchantNewDataManager.getInstance().dirty = false;
        }

        if (isOpen) {
            if (MerchantNewDataManager.getInstance().merchants != null) {
                List<MerchantItem> openMerchants = new ArrayList<>();
                for (MerchantItem merchantItem : MerchantNewDataManager.getInstance().merchants) {
                    if (merchantItem.isOpen()) {
                        openMerchants.add(merchantItem);
                    }
                }
                return openMerchants;
            }
        } else {
            result = MerchantNewDataManager.getInstance().merchants;
        }

        LogUtil.D(tag, "getMerchants: end " + MerchantNewDataManager.getInstance().merchants);
        return result;
    }

    /**
     * Uses the same cache and reload rule as getMerchants, through this instance's own fields.
     * Returns a new list of items with exactly this appId, empty when none match, or null when no
     * list is stored. Example: stored appIds 5, 5 and 8 with appId 5 give two items.
     */
    public List<MerchantItem> getMerchantsByAppId(long appId) {
        LogUtil.D(tag, "getMerchantsByAppId: begin " + appId);
        if (merchants == null || dirty) {
            String json = MMKVUtils.getSharedPreferencesValue(context, buildAccountKey(keyMerchantsNew));
            merchants = JsonUtils.fromJsonType(context, json,
                    new TypeToken<List<MerchantItem>>() {
                    }.getType());
            dirty = false;
        }
        if (merchants != null) {
            List<MerchantItem> result = new ArrayList<>();
            for (MerchantItem merchantItem : merchants) {
                if (merchantItem.appId == appId) {
                    result.add(merchantItem);
                }
            }
            LogUtil.D(tag, "getMerchantsByAppId: end " + result);
            return result;
        } else {
            LogUtil.D(tag, "getMerchantsByAppId: end " + merchants);
            return merchants;
        }
    }

    /**
     * A missing entry reads as false; saveOneShop stores the flag as text.
     */
    public boolean isOneShop(String keyAppIdSubAppId) {
        return MMKVUtils.getBooleanSharedPreferencesValue(context,
                keyAppIdSubAppId + buildAccountKey(keySubShopOneShop), false);
    }


    /**
     * Empty or missing JSON gives null, and a parse exception is printed and also leaves the
     * result null.
     */
    public MerchantItem getSelectedMerchantInfo(String keyAppIdSubAppId) {
        String merchantItemJson = MMKVUtils.getSharedPreferencesValue(context,
                keyAppIdSubAppId + buildAccountKey(keySelectedMerchantInfo));
        MerchantItem result = null;
        if (TextUtils.isEmpty(merchantItemJson)) {
            LogUtil.D(tag, "getSelectedMerchantInfo: " + merchantItemJson);
            return null;
        }

        try {
            result = JsonUtils.fromJson(context, merchantItemJson, MerchantItem.class);
            LogUtil.D(tag, "getSelectedMerchantInfo: " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gives null when nothing is stored or when parsing throws.
     */
    public SubShop getSubShop(String keyAppIdSubAppId) {
        String subShopInfoJson = MMKVUtils.getSharedPreferencesValue(context,
                keyAppIdSubAppId + buildAccountKey(keySubShopInfo));
        SubShop result = null;
        if (!TextUtils.isEmpty(subShopInfoJson)) {
            try {
                result = JsonUtils.fromJson(context, subShopInfoJson, SubShop.class);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    /**
     * Keeps the application context; every read and write here that takes a context receives it,
     * and it is null before the first call.
     */
    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Resets the stored account info of each open merchant to an empty InitResponseBean, then
     * drops both caches. The loop's saveAccountInfo calls set accountInfo, so it is cleared
     * afterwards. Storage is left untouched when no list is stored.
     */
    public void clearCache() {
        List<MerchantItem> list = getMerchants(true);
        if (list != null) {
            for (MerchantItem item : list) {
                InitResponseBean initResponseBean = new InitResponseBean();
                saveAccountInfo(item.getAppKey(), initResponseBean);
            }
        }
        accountInfo = null;
        merchants = null;
    }

    /**
     * Removes the type-name entry for the current account, the same entry that MerchantDataManager
     * reads.
     */
    public void removeMerchantTypeName() {
        MMKVUtils.removeSharedPreferencesValue(buildAccountKey(keyMerchantTypeName));
    }

    /**
     * Ignores an empty key; otherwise removes the entry built the same way as in
     * saveSelectedMerchantInfo.
     */
    public void removeSelectedMerchantInfo(String key) {
        LogUtil.D(tag, "removeSelectedMerchantInfo: key " + key);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        MMKVUtils.removeSharedPreferencesValue(key + buildAccountKey(keySelectedMerchantInfo));
    }

    /**
     * Lazy holder: the instance is built once, on the first getInstance call, under the JVM's
     * guarantee that class initialization runs once.
     */
    private static class InstanceHolder {
        public static final MerchantNewDataManager instance = new MerchantNewDataManager();
    }

}
