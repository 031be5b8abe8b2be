package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the MMKV key-value store (its native library does not load under Robolectric):
 * each store keeps what is put in the app's private SharedPreferences of the same name. Only the
 * members the app calls are here.
 */
public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context appContext;

    private final SharedPreferences preferences;

    private MMKV(String mmapId) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        preferences = appContext.getSharedPreferences("mmkv_" + mmapId, Context.MODE_PRIVATE);
    }

    /**
     * Returns true in this stub, unlike MMKV, whose initialize returns the root directory it
     * stores in.
     */
    public static boolean initialize(Context context) {
        appContext = context.getApplicationContext();
        return true;
    }

    public static MMKV defaultMMKV() {
        return new MMKV("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapId) {
        return new MMKV(mmapId);
    }

    /**
     * The mode is ignored in this stub, unlike MMKV, which opens the store for access from several
     * processes when given MULTI_PROCESS_MODE.
     */
    public static MMKV mmkvWithID(String mmapId, int mode) {
        return new MMKV(mmapId);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
