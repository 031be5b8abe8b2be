package com.baidu.ucopen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * Stand-in for the device helpers of the vendor unified-account (UC) sign-in SDK: the device id is
 * the system's Android id (or, where there is none, a random id kept for the install), there is
 * no IMEI, and the saved UUID lives in private preferences.
 */
public class SystemInfoUtil {
    private static final String PREFS = "uc_system_info";
    private static final String KEY_UUID = "new_uuid";
    private static final String KEY_DEVICE_ID = "device_id";

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = prefs(context).getString(KEY_DEVICE_ID, null);
            if (androidId == null) {
                androidId = java.util.UUID.randomUUID().toString().replace("-", "");
                prefs(context).edit().putString(KEY_DEVICE_ID, androidId).apply();
            }
        }
        return androidId;
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getNewUUID(Context context) {
        return prefs(context).getString(KEY_UUID, "");
    }

    public static void saveNewUUID(Context context, String uuid) {
        prefs(context).edit().putString(KEY_UUID, uuid).apply();
    }

    public static void removeNewUUID(Context context) {
        prefs(context).edit().remove(KEY_UUID).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
