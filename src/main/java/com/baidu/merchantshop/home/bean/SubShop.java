/*
 * Represents one sub-shop entry. A synthetic entry with id -1 stands for all shops.
 */
package com.baidu.merchantshop.home.bean;

import android.text.TextUtils;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.R;

import java.util.Locale;

public class SubShop implements INonProguard {
    private static final long MAIN_SHOP_ID = -1;

    public long subShopId;

    public String name;
    public String subName;
    // 图片的URL
    public String logo;
    /**
     * 本地使用的分店logo
     */
    public int localLogo;
    public int localAvatarLogo;

    public boolean isSelected = false;

    /**
     * The main entry uses local drawables; logo and subName stay null.
     */
    public static SubShop createMainShop() {
        SubShop subShop = new SubShop();
        subShop.subShopId = MAIN_SHOP_ID;
        subShop.name = "全部店铺";
        subShop.localLogo = R.drawable.icon_sub_shop_main_shop;
        subShop.localAvatarLogo = R.drawable.icon_main_sub_shop_avatar;
        return subShop;
    }

    /**
     * 是否主店
     */
    public boolean isMainShop() {
        return subShopId == MAIN_SHOP_ID;
    }

    public String getShopFullName() {
        // Appends subName in parentheses only when it is non-empty. For example, name A and
        // subName B give A(B), while an empty or null subName gives just A.
        return name + (TextUtils.isEmpty(subName) ? "" : String.format(Locale.getDefault(), "(%s)", subName));
    }
}
