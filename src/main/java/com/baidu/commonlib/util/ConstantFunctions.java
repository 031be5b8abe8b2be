package com.baidu.commonlib.util;

import android.content.Context;

/**
 * Small shared conversions.
 */
public class ConstantFunctions {

    /**
     * dp to px with the display density; rounds up when ceil is set, else to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue, boolean ceil) {
        float px = dpValue * context.getResources().getDisplayMetrics().density;
        // For example, 10.2 dp at density 2.0 is 20.4 px. That gives 21 with ceil, or 20 when
        // rounded.
        return ceil ? (int) Math.ceil(px) : (int) (px + 0.5f);
    }
}
