/*
 * Process-wide cache of the province, city and county region list, kept in memory and persisted as
 * JSON in MMKV under the region request path. init must run first, because reading and saving both
 * use the application context it stores. getRegionList loads lazily from storage, and
 * saveRegionList updates memory and storage.
 */
package com.baidu.merchantshop.shopinfo;

import android.content.Context;

import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.merchantshop.shopinfo.bean.GetAllRegionListResponseBean;
import com.baidu.merchantshop.utils.JsonUtils;
import com.google.gson.Gson;

/**
 * 省市区三级联动
 */
public class RegionListCache {

    private Context appContext;
    private GetAllRegionListResponseBean regionList;
    private static final String regionListPath = "pagani/GET/PlatAddressService/getAllRegionList";

    private RegionListCache() {

    }

    public static RegionListCache getInstance() {
        return RegionListCache.SingletonHolder.instance;
    }

    /**
     * The holder class is initialized on first access from getInstance, which creates one instance
     * lazily without explicit locking.
     */
    private static class SingletonHolder {
        public static final RegionListCache instance = new RegionListCache();
    }

    public GetAllRegionListResponseBean getRegionList() {
        // If parsing yields null, regionList stays null and the next call reads storage again.
        if (this.regionList == null) {
            String jsonStr = MMKVUtils.getSharedPreferencesValue(appContext, regionListPath);
            regionList = JsonUtils.fromJson(appContext, jsonStr, GetAllRegionListResponseBean.class);
        }
        return regionList;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public void saveRegionList(GetAllRegionListResponseBean listResponseBean) {
        if (listResponseBean != null) {
            this.regionList = listResponseBean;
        }
        MMKVUtils.saveSharedPreferencesValue(appContext, regionListPath, new Gson().toJson(listResponseBean));
    }
}
