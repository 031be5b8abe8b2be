/*
 * Holds the home overview state: metric items pre-filled with placeholders, and clue items. Both
 * lists are read through position and size accessors that return null or 0 instead of failing.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.home.clue.ClueItem;

import java.util.ArrayList;
import java.util.List;

public class OverviewBean implements INonProguard {
    /**
     * Ten labels; the constructor turns each one into a HomeItem, in this order.
     */
    public static final String[] E_COMMERCE_OR_PROMOTE = new String[]{
            "总订单金额(元)", "总订单数", "客单价(元)", "支付订单", "支付订单金额(元)",
            "退款订单数", "退款金额(元)", "退款人数", "浏览量", "访客数"};
    public static final String[] LIFE_SERVICE_OR_FASHION = new String[]{
            "支付订单数", "支付订单金额", "成交件数", "成交商品数",
            "退款订单数", "退款订单金额", "客单价", "总订单数", "总订单金额"};

    public List<ClueItem> clueItems;
    /**
     * Both flags start true, and nothing in this class clears them.
     */
    public boolean needUpdate = true;
    public boolean clueNeedUpdate = true;
    public List<HomeItem> items = new ArrayList<>();

    /**
     * Each item gets its label as compName and -- for today and yesterday. This relies on a new
     * HomeItem already holding a non-null detail.
     */
    public OverviewBean() {
        for (String itemName : E_COMMERCE_OR_PROMOTE) {
            HomeItem item = new HomeItem();
            item.compName = itemName;
            item.detail.todayNum = "--";
            item.detail.yesterdayNum = "--";
            items.add(item);
        }
    }

    /**
     * 获取ClueItem中对象
     */
    public ClueItem getClueItemData(int position) {
        // A null list, or a position at or past its size, gives null; a negative position is not
        // checked.
        if (clueItems != null && position < clueItems.size()) {
            return clueItems.get(position);
        }
        return null;
    }

    /**
     * 获取对象的数量
     */
    public int getClueItemSize() {
        if (clueItems != null) {
            return clueItems.size();
        }
        return 0;
    }

    /**
     * 获取HomeItem中对象
     */
    public HomeItem getItemData(int position) {
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * 获取对象的数量
     */
    public int getItemSize() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }
}
