package com.baidu.searchbox.common.runtime;

import android.content.Context;

/**
 * Stand-in for the vendor common runtime (AppRuntime; a() is getAppContext): holds the application
 * context, which MerchantApplication hands over with init at start-up.
 */
public class a_2 {
    private static Context appContext;

    public static Context a() {
        return appContext;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
