package com.baidu.wolf.sdk.common.util;

import android.content.Context;

/**
 * Stand-in for the vendor "wolf" SDK's density helper: converts between dp and px with the
 * display density, rounded to the nearest pixel.
 */
public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
