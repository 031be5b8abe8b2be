package com.baidu.ucopen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * Stand-in for the device helpers of the vendor unified-account (UC) sign-in SDK: the device id is
 * the system's Android id, there is no IMEI, and the saved UUID lives in private preferences.
 */
public class SystemInfoUtil {
    private static final String PREFS = "uc_system_info";
    private static final String KEY_UUID = "new_uuid";

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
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
