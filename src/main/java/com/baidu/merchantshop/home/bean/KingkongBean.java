/*
 * Builds the list of label-and-icon HomeItem entries for the current merchant. A static block
 * fixes three tables of pairs, and getDefaultKingkokng picks one by the merchant type name from
 * MerchantNewDataManager. The list is built when an instance is created and rebuilt only by
 * updateDefaultKingkong, so it follows a change of merchant type only after that call.
 */
package com.baidu.merchantshop.home.bean;

import android.util.Pair;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

import java.util.ArrayList;
import java.util.List;

public class KingkongBean implements INonProguard {
    private static Pair<String, Integer>[] eCommerce;
    private static Pair<String, Integer>[] promoteOrLifeService;
    private static Pair<String, Integer>[] fashion;

    public List<HomeItem> kingkongs = getDefaultKingkokng();

    static {
        // Icons used by more than one table are read into locals once, so all three tables share
        // the same values.
        Integer orderIcon = R.drawable.icon_kingkong_order;
        Integer useCouponIcon = R.drawable.icon_kingkong_use_coupon;
        Integer dataCenterIcon = R.drawable.icon_kingkong_data_center;
        Integer afterSaleIcon = R.drawable.icon_kingkong_after_sale;
        // The tables hold six, four and three entries; the order of a table is the order of the
        // HomeItems built from it.
        eCommerce = new Pair[]{
                new Pair<>("订单", orderIcon),
                new Pair<>("券码核销", useCouponIcon),
                new Pair<>("数据", dataCenterIcon),
                new Pair<>("售后", afterSaleIcon),
                new Pair<>("服务工单", R.drawable.icon_kingkong_server_request),
                new Pair<>("极速退款", R.drawable.icon_kingkong_fast_refund)};
        promoteOrLifeService = new Pair[]{
                new Pair<>("订单", orderIcon),
                new Pair<>("券码核销", useCouponIcon),
                new Pair<>("数据", dataCenterIcon),
                new Pair<>("售后", afterSaleIcon)};
        fashion = new Pair[]{
                new Pair<>("订单", orderIcon),
                new Pair<>("券码核销", useCouponIcon),
                new Pair<>("售后", afterSaleIcon)};
    }

    private List<HomeItem> getDefaultKingkokng() {
        List<HomeItem> kingkongList = new ArrayList<>();
        Pair<String, Integer>[] kingkongs;
        String merchantTypeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        // Calling equalsIgnoreCase on the constant means a null type name matches nothing and,
        // like any unknown type, falls through to the fashion table.
        if (MerchantItem.E_COMMERCE_1.equalsIgnoreCase(merchantTypeName)
                || MerchantItem.E_COMMERCE_2.equalsIgnoreCase(merchantTypeName)) {
            kingkongs = eCommerce;
        } else if (MerchantItem.PROMOTE.equalsIgnoreCase(merchantTypeName)
                || MerchantItem.LIFE_SERVICE.equalsIgnoreCase(merchantTypeName)) {
            kingkongs = promoteOrLifeService;
        } else {
            kingkongs = fashion;
        }

        if (kingkongs != null) {
            for (Pair<String, Integer> pair : kingkongs) {
                HomeItem item = new HomeItem();
                item.compName = pair.first;
                item.imageResId = pair.second;
                kingkongList.add(item);
            }
        }
        return kingkongList;
    }

    /**
     * 获取KingkongBean中对象
     */
    public HomeItem getItemData(int position) {
        // A position at or past the size gives null; a negative position is not checked and goes
        // straight to List.get.
        if (null != kingkongs && position < kingkongs.size()) {
            return kingkongs.get(position);
        }
        return null;
    }

    /**
     * 获取对象的数量
     */
    public int getItemSize() {
        if (kingkongs != null) {
            return kingkongs.size();
        }
        return 0;
    }

    public void updateDefaultKingkong() {
        // Swaps in a freshly built list, so a list reference fetched earlier keeps the old
        // entries.
        kingkongs = getDefaultKingkokng();
    }
}
