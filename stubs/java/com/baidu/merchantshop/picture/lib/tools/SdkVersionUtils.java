/*
 * Stand-in for the in-app PictureSelector 2.x copy (see picture.lib.PictureSelector): the platform
 * check it picks paths by.
 */
package com.baidu.merchantshop.picture.lib.tools;

import android.os.Build;

public final class SdkVersionUtils {
    private SdkVersionUtils() {
    }

    /**
     * Android 10 (Q) or later, where picked media come as content:// URIs.
     */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
