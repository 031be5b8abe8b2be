package com.baidu.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the vendor device-id SDK: the CUID is a random id made once per install and kept in
 * the app's private preferences.
 */
public class DeviceId {
    public static String getCUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String cuid = prefs.getString("cuid", null);
        if (cuid == null) {
            cuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("cuid", cuid).apply();
        }
        return cuid;
    }
}
