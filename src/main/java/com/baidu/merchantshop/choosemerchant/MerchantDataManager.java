/*
 * Keeps, for each logged-in account, a saved merchant list and, for each merchant, its account
 * info, home items, sub-shop data and one-shop flag, all read and written through MMKVUtils. Every
 * stored key is a base string passed through buildAccountKey, which appends the account id.
 * Per-merchant entries also put the caller's keyAppIdSubAppId string in front of that key. The
 * single instance caches the parsed merchant list and the last account info in fields, and
 * saveMerchants marks the list stale so readers reload it. The static filter methods work only on
 * the lists passed to them and touch no stored state.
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
import com.baidu.merchantshop.home.bean.ShopInfo;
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

public class MerchantDataManager {

    private static final String tag = "MerchantDataManager";

    /**
     * Public base keys for per-merchant entries, each stored under keyAppIdSubAppId +
     * buildAccountKey(base).
     */
    public static final String keyBusinessAccountInfo = "business_account_info_key";
    public static final String keyBusinessDataProps = "business_data_props_key";

    /**
     * Account-wide base keys, used with buildAccountKey alone and no merchant prefix.
     */
    private static final String keyMerchants = "saved_merchants";
    private static final String keyMerchantTypeName = "saved_merchant_type_name";

    /**
     * Per-merchant base keys, prefixed with the merchant key the same way as the public ones
     * above.
     */
    private static final String keySubShopInfo = "saved_sub_shop_info";
    private static final String keySubShopOneShop = "saved_sub_shop_one_shop";

    /**
     * Lazy holder: the instance is created the first time getInstance touches this class, and JVM
     * class initialization runs once, even across threads.
     */
    private static class InstanceHolder {
        public static final MerchantDataManager instance = new MerchantDataManager();
    }

    /**
     * Application context from setContext, null until then; every MMKVUtils read and write here
     * that takes a context receives it.
     */
    private Context context;
    /**
     * Last account info loaded or saved; getAccountInfo reuses it only while its appKey equals the
     * requested key, and getUcId and getSonUcId read it directly.
     */
    private InitResponseBean accountInfo;
    /**
     * Parsed merchant list cached by getMerchants; getAllMerchants returns this same object, so
     * changing its items changes the cache.
     */
    private List<MerchantItem> merchants;

    /**
     * Starts true and saveMerchants sets it true again; nothing in this class clears it, so
     * getMerchants re-reads storage on each call.
     */
    private boolean dirty = true;

    private MerchantDataManager() {
    }

    /**
     * Drops items whose appId is 269 and groups the shopInfo of the rest by getAppIdStr(), keeping
     * first-seen key order through LinkedHashMap. Null or empty input gives null, not an empty
     * pair. Example: four items where the second has appId 269 give a three-item list; two of
     * those sharing getAppIdStr() form one map entry holding two ShopInfo values in input order.
     */
    public static Pair<List<MerchantItem>, Map<String, List<ShopInfo>>> filterAndGroupMerchants(List<MerchantItem>
                                                                                                        merchantItemList) {
        List<MerchantItem> merchantItemListFiltered;
        Map<String, List<ShopInfo>> merchantItemMap;

        if (merchantItemList != null && merchantItemList.size() > 0) {
            merchantItemListFiltered = new ArrayList<>();
            merchantItemMap = new LinkedHashMap<>();
            for (MerchantItem merchantItem : merchantItemList) {
                LogUtil.D(tag, "filterAndGroupMerchants merchantItem: " + merchantItem);
                if (merchantItem.appId == 269) {
                    continue;
                }

                // Creates the bucket the first time a key appears, so the lookup just below always
                // finds a list.
                if(merchantItemMap.get(merchantItem.getAppIdStr()) == null) {
                    merchantItemMap.put(merchantItem.getAppIdStr(), new ArrayList<>());
                }
                List<ShopInfo> list = merchantItemMap.get(merchantItem.getAppIdStr());
                if(list != null){
                    list.add(merchantItem.shopInfo);
                }

                merchantItemListFiltered.add(merchantItem);
            }
            LogUtil.D(tag, "filterAndGroupMerchants merchantItemListFiltered: " + merchantItemListFiltered);
            return new Pair<List<MerchantItem>, Map<String, List<ShopInfo>>>(merchantItemListFiltered, merchantItemMap);
        }
        return null;
    }

    /**
     * Uses the same appId 269 exclusion without grouping. Unlike filterAndGroupMerchants, null or
     * empty input gives a new empty list rather than null.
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

                merchantItemListFiltered.add(merchantItem);
            }
            LogUtil.D(tag, "filterMerchants merchantItemListFiltered: " + merchantItemListFiltered);
            return merchantItemListFiltered;
        }

        return new ArrayList<>();
    }

    public static MerchantDataManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Appends the account id so each login keeps its own entries. A UC account adds DataManager's
     * UCID, and a pass account adds the session uid. Any other account type, or a pass account
     * with no session, keeps baseKey unchanged. Example: UCID 42 turns saved_merchants into
     * saved_merchants42.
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
     * Checks whether the appId part of the stored "appId_subAppId" name is exactly 269.
     */
    public static boolean isTypeNameExcluded() {
        String merchantTypeName = MerchantDataManager.getInstance().getMerchantTypeName();
        // type name 形如 appId_subAppId，检查 appId 是否为 269
        if (!TextUtils.isEmpty(merchantTypeName)) {
            // Example: 269_3 splits into 269 and 3 and gives true, while 2691_0 gives false. A
            // name with no underscore is compared whole.
            return "269".equals(merchantTypeName.split("_")[0]);
        }
        return false;
    }

    /**
     * 更新merchant
     *
     * @param merchantItem
     * @return true if merchant updated
     */
    public boolean updateMerchant(MerchantItem merchantItem) {
        // Gets the cached list itself, so the shopInfo assignment below edits the cached item
        // before the whole list is written back.
        List<MerchantItem> merchants = getAllMerchants();
        boolean merchantUpdated = false;
        if (merchants != null) {
            for (MerchantItem merchant : merchants) {
                // Compares appKey ignoring case and stops at the first hit; merchantItem must be
                // non-null because its appKey is read on every pass.
                if (merchant != null && merchant.getAppKey().equalsIgnoreCase(merchantItem.getAppKey())) {
                    merchant.shopInfo = merchantItem.shopInfo;
                    merchantUpdated = true;
                    break;
                }
            }
        }
        if (merchantUpdated) {
            // Rewrites the whole list JSON and sets dirty, so the next read parses it again.
            saveMerchants(new Gson().toJson(merchants));
        }
        return merchantUpdated;
    }

    /**
     * Deletes the current account's whole saved merchant list, not one merchant's entry.
     */
    public void removeMerchants(String keyAppIdSubAppId) {
        LogUtil.D(tag, "deleteMerchants: begin " + keyAppIdSubAppId);
        MMKVUtils.removeSharedPreferencesValue(buildAccountKey(keyMerchants));
        LogUtil.D(tag, "deleteMerchants: end ");
    }

    /**
     * Counts every stored merchant, open or not, and gives 0 when no list is stored.
     */
    public int getMerchantCount() {
        List<MerchantItem> mMerchantList = getAllMerchants();
        int count = 0;
        if (mMerchantList != null) {
            count = mMerchantList.size();
        }
        return count;
    }

    /**
     * Returns the cached bean when it was last loaded or saved for the same key. Otherwise it
     * reads keyAppIdSubAppId + buildAccountKey(keyBusinessAccountInfo) and replaces the cache,
     * which also changes what getUcId and getSonUcId return.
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
     * Parses the JSON saved by saveHomeItems under the merchant-prefixed key; nothing is cached,
     * so each call reads storage.
     */
    public ArrayList<HomeItem> getHomeItems(String keyAppIdSubAppId) {
        String json = MMKVUtils.getSharedPreferencesValue(context,
                keyAppIdSubAppId + buildAccountKey(keyBusinessDataProps));
        ArrayList<HomeItem> homeItemList = JsonUtils.fromJsonType(context, json,
                new TypeToken<List<HomeItem>>() {
                }.getType());
        return homeItemList;
    }

    /**
     * Collects each home item's id in stored order; the result is an empty list, never null, when
     * nothing is stored.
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


    /**
     * Account-wide value written by saveMerchantTypeName in the form appId_subAppId.
     */
    public String getMerchantTypeName() {
        return MMKVUtils.getSharedPreferencesValue(context, buildAccountKey(keyMerchantTypeName));
    }

    /**
     * This getter and getUcId both return 0 until getAccountInfo or saveAccountInfo has filled the
     * cache. After that they report the merchant last loaded or saved.
     */
    public long getSonUcId(){
        long sonUcId = 0;
        if (accountInfo != null){
            sonUcId = accountInfo.getSonUcId();
        }
        return sonUcId;
    }

    public long getUcId(){
        long ucId = 0;
        if (accountInfo != null){
            ucId = accountInfo.getUcId();
        }
        return ucId;
    }

    /**
     * 根据 merchant item 的 appKey 查找 merchant
     *
     * @param keyAppIdSubAppId
     */
    public MerchantItem getMerchantByAppKey(String keyAppIdSubAppId) {
        if (TextUtils.isEmpty(keyAppIdSubAppId)) {
            LogUtil.D(tag, "getMerchantItemBy keyAppIdSubAppId is null");
            return null;
        }

        MerchantItem result = null;

        // getInstance() returns this same singleton, so these are this object's own fields.
        if (MerchantDataManager.getInstance().merchants == null || MerchantDataManager.getInstance().dirty) {
            MerchantDataManager.getInstance().merchants = MerchantDataManager.getInstance().getAllMerchants();
        }

        if (MerchantDataManager.getInstance().merchants != null) {
            for (MerchantItem item : MerchantDataManager.getInstance().merchants) {
                // Exact, case-sensitive match, unlike the equalsIgnoreCase in updateMerchant; the
                // first match wins.
                if (Objects.equals(item.getAppKey(), keyAppIdSubAppId)) {
                    result = item;
                    break;
                }
            }
        }

        LogUtil.D(tag, "getMerchantItemBy :" + result);
        return result;
    }

    public List<MerchantItem> getAllMerchants() {
        return getMerchants(false);
    }

    /**
     * Reloads when the list is unset or dirty. With isOpen true it returns a new list of the items
     * whose isOpen() holds, or null if no list is stored. With isOpen false it returns the cached
     * list itself.
     */
    public List<MerchantItem> getMerchants(boolean isOpen) {
        List<MerchantItem> result = null;

        LogUtil.D(tag, "getMerchants: begin");
        if (MerchantDataManager.getInstance().merchants == null || MerchantDataManager.getInstance().dirty) {
            String json = MMKVUtils.getSharedPreferencesValue(context, buildAccountKey(keyMerchants));
            MerchantDataManager.getInstance().merchants = JsonUtils.fromJsonType(context, json,
                    new TypeToken<List<MerchantItem>>() {
                    }.getType());
        }

        if (isOpen) {
            if (MerchantDataManager.getInstance().merchants != null) {
                List<MerchantItem> openMerchants = new ArrayList<>();
                for (MerchantItem merchantItem : MerchantDataManager.getInstance().merchants) {
                    if (merchantItem.isOpen()) {
                        openMerchants.add(merchantItem);
                    }
                }
                return openMerchants;
            }
        } else {
            result = MerchantDataManager.getInstance().merchants;
        }

        LogUtil.D(tag, "getMerchants: end " + MerchantDataManager.getInstance().merchants);
        return result;
    }

    /**
     * saveOneShop writes this flag as the text true or false; a missing entry reads as false.
     */
    public boolean isOneShop(String keyAppIdSubAppId) {
        return MMKVUtils.getBooleanSharedPreferencesValue(context,
                keyAppIdSubAppId + buildAccountKey(keySubShopOneShop), false);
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
     * Keeps the application context instead of the one passed in, so a shorter-lived context is
     * not held.
     */
    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Overwrites the stored account info of each open merchant with an empty InitResponseBean,
     * then drops both caches. Each saveAccountInfo call in the loop sets accountInfo, which is why
     * it is reset to null afterwards. If no list is stored, only the caches are cleared.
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

    public void saveAccountInfo(String keyAppIdSubAppId, InitResponseBean initResponseBean) {
        if (initResponseBean != null) {
            // Caching the bean and stamping its appKey lets a following getAccountInfo with the
            // same key return this object without reading storage. A null bean leaves the cache
            // unchanged but is still written.
            accountInfo = initResponseBean;
            initResponseBean.appKey = keyAppIdSubAppId;
        }
        MMKVUtils.saveSharedPreferencesValue(context, keyAppIdSubAppId + buildAccountKey(keyBusinessAccountInfo),
                new Gson().toJson(initResponseBean));
    }

    public void saveHomeItems(String keyAppIdSubAppId, String productPropJson) {
        MMKVUtils.saveSharedPreferencesValue(context, keyAppIdSubAppId + buildAccountKey(keyBusinessDataProps),
                productPropJson);
    }

    /**
     * Example: appId 269 and subAppId 3 give 269_3, for which isTypeNameExcluded returns true.
     */
    public void saveMerchantTypeName(long appId, long subAppId) {
        String typeName = appId + "_" + subAppId;
        MMKVUtils.saveSharedPreferencesValue(context, buildAccountKey(keyMerchantTypeName), typeName);
    }

    public void saveMerchants(String json) {
        LogUtil.D(tag, "saveMerchants: begin " + json);
        MMKVUtils.saveSharedPreferencesValue(context, buildAccountKey(keyMerchants), json);
        dirty = true;
        LogUtil.D(tag, "saveMerchants: end");
    }

    /**
     * Stores the flag as the string true or false, which isOneShop reads back.
     */
    public void saveOneShop(String keyAppIdSubAppId, boolean oneShop) {
        MMKVUtils.saveSharedPreferencesValue(context, keyAppIdSubAppId + buildAccountKey(keySubShopOneShop), "" +
                oneShop);
    }

    public void saveSubShop(String keyAppIdSubAppId, SubShop subShop) {
        MMKVUtils.saveSharedPreferencesValue(context,
                keyAppIdSubAppId + buildAccountKey(keySubShopInfo), new Gson().toJson(subShop));
    }

}
