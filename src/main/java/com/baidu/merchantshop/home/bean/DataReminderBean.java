/*
 * Holds the reminder list, which starts with four placeholder HomeItems whose count is "--".
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;

import java.util.ArrayList;
import java.util.List;

public class DataReminderBean implements INonProguard {

    /**
     * Double-brace initialization: an anonymous ArrayList subclass adds the four items in this
     * order, so indexes 0 to 3 follow the names below.
     */
    public List<HomeItem> items = new ArrayList<HomeItem>(){{
        //待处理
        HomeItem item = new HomeItem();
        item.count = "--";
        item.compName = "待发货";
        add(item);

        item = new HomeItem();
        item.count = "--";
        item.compName = "24h需发货";
        add(item);

        item = new HomeItem();
        item.count = "--";
        item.compName = "待售后";
        add(item);

        item = new HomeItem();
        item.count = "--";
        item.compName = "待处理工单";
        add(item);
    }};

    public HomeItem getItemData(int index) {
        // Only the upper bound is checked. Index 4 or more gives null, while a negative index is
        // not caught here and goes on to items.get.
        if (items != null && index < items.size()) {
            return items.get(index);
        }

        return null;
    }
}
