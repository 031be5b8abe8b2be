/*
 * Builds the request parameters for a paged notice list from the currently selected merchant. The
 * constructor reads the merchant type, the merchant, the sub-shop and the single-shop flag from
 * the merchant data manager. It copies the ids to both the outer object and the nested item, then
 * sets the first page. Callers change item.pageNum to move to later pages.
 */
package com.baidu.merchantshop.school.notice.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.bean.SubShop;

public class NoticeListParamsBean implements INonProguard {
    /**
     * Page length sent as item.pageSize; the response side compares the returned row count with it
     * to tell whether more pages exist.
     */
    public static final int PAGE_SIZE = 12;

    public long appId;
    public long subAppId;
    public long shopId;
    /**
     * Boxed so it can stay null when no separate sub-shop applies.
     */
    public Long subShopId;
    public Item item = new Item();

    public static class Item implements INonProguard {
        public int status;
        public int pageNum;
        public int pageSize;
        public int osType = 1;
        public String appVersion = Utils.getVersionName();
        public int scene = 2;
        public long appId;
        public long subAppId;
        public long shopId;
    }

    public NoticeListParamsBean() {

        String typeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(typeName);
        SubShop subShop = MerchantNewDataManager.getInstance().getSubShop(typeName);
        boolean isOneShop = MerchantNewDataManager.getInstance().isOneShop(typeName);
        // 填充公共参数
        if (merchantItem != null) {
            this.appId = merchantItem.appId;
            this.subAppId = merchantItem.subAppId;
            this.item.appId = merchantItem.appId;
            this.item.subAppId = merchantItem.subAppId;
            this.item.shopId = merchantItem.getShopId();
            this.shopId = merchantItem.getShopId();
            // A sub-shop id is set only for multi-shop merchants whose selected sub-shop exists
            // and is not the main shop.
            if (!isOneShop && subShop != null && !subShop.isMainShop()) {
                this.subShopId = subShop.subShopId;
            } else {
                this.subShopId = null;
            }
        }
        this.item.status = 1;
        this.item.pageNum = 1;
        this.item.pageSize = PAGE_SIZE;

    }

    public boolean isRefresh() {
        return this.item.pageNum == 1;
    }
}
