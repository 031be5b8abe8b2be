package com.baidu.merchantshop.ucrop.util;

import android.content.Context;

/**
 * The system navigation bar's height, from the platform's own dimension.
 */
public class NavBarUtils {

    /**
     * In px; 0 where the platform names no such dimension.
     */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the name is unknown, hence the check.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
