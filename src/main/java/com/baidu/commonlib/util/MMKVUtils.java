/*
 * Static wrapper around a single MMKV store with ID "merchant", opened in multi-process mode; each
 * method logs at debug level and then reads or writes that store. init must run first, since kv
 * stays null until it does. The SharedPreferences-style methods map onto the same store: their
 * fileName argument is only checked and logged, so keys share one namespace whatever file name
 * callers pass.
 */
package com.baidu.commonlib.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {
    private static final String TAG = "MMKVUtils";

    /**
     * Set only by init; every accessor dereferences it.
     */
    private static MMKV kv = null;

    public static boolean decodeBool(String key, boolean defaultValue) {
        LogUtil.D(TAG, "decodeBool: key="+key);
        return kv.decodeBool(key, defaultValue);
    }

    public static int decodeInt(String key, int defaultValue) {
        LogUtil.D(TAG, "decodeInt: key="+key);
        return kv.decodeInt(key, defaultValue);
    }

    public static String decodeString(String key, String defaultValue) {
        LogUtil.D(TAG, "decodeString: key="+key);
        return kv.decodeString(key, defaultValue);
    }

    public static void encode(String key, String value) {
        LogUtil.D(TAG, "encode: key="+key+", value="+value);
        kv.encode(key, value);
    }

    public static void encodeBool(String key, boolean value) {
        LogUtil.D(TAG, "encodeBool: key="+key+", value="+value);
        kv.encode(key, value);
    }

    public static void encodeInt(String key, int value) {
        LogUtil.D(TAG, "encodeInt: key="+key+", value="+value);
        kv.encode(key, value);
    }

    public static boolean getBooleanSharedPreferencesValue(Context mContext, String key, boolean defaultValue) {
        String resultValue=getSharedPreferencesValue(mContext,key);
        LogUtil.D(TAG, "getBooleanSharedPreferencesValue key:"+key+" value:"+resultValue);
        // Only the exact trimmed strings "true" and "false" change the result; " TRUE " or a
        // missing key both give defaultValue.
        boolean booleanValue = defaultValue;
        if(!TextUtils.isEmpty(resultValue)){
            resultValue=resultValue.trim();
            if("true".equals(resultValue)){
                booleanValue=true;
            }else if("false".equals(resultValue)){
                booleanValue=false;
            }
        }
        return booleanValue;
    }
    @Deprecated
    public static String getSharedPreferencesValue(Context context, String fileName, String key) {
        // Stays null for bad input, while a missing key gives "", so callers can tell the two
        // apart.
        String result = null;
        if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key)) {
            LogUtil.E(TAG, "getSharedPreferencesValue Wrong input when getSharedPreferencesValue！");
        } else {
            result = kv.decodeString(key, "");
            LogUtil.D(TAG, "getSharedPreferencesValue = " + result + ", fileName=" + fileName + ", key="+key);
        }
        return result;
    }

    public static void init(Context context) {
        // MMKV needs initialize before mmkvWithID can open a store.
        boolean flag = MMKV.initialize(context);
        LogUtil.D(TAG, "init:"+ flag);

        kv = MMKV.mmkvWithID("merchant", MMKV.MULTI_PROCESS_MODE);
    }

    public static void removeSharedPreferencesValue(String key) {
        LogUtil.D(TAG, "removeSharedPreferencesValue: key="+key);
        kv.remove(key);
    }

    @Deprecated
    public static void saveSharedPreferencesValue(Context context, String fileName, String key, String value) {
        // Invalid input is logged and dropped, so nothing is written and no exception reaches the
        // caller.
        if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key) || null == value) {
            LogUtil.E(TAG, "saveSharedPreferencesValue Wrong input when saveSharedPreferencesValue！");
        } else {
            LogUtil.D(TAG, "saveSharedPreferencesValue: fileName="+fileName+", key="+key+", value="+value);
            kv.encode(key, value);
        }
    }

    public static String getSharedPreferencesValue(Context context, String key) {
        // Reads through MMKV's SharedPreferences interface; context is unused and an absent key
        // returns "".
        String result=kv.getString(key, "");
        LogUtil.D(TAG, "getSharedPreferencesValue key:"+key+" value:"+result);
        return result;
    }

    /**
     * Unlike the deprecated overload, this runs no input checks and ignores context.
     */
    public static void saveSharedPreferencesValue(Context context, String key, String value) {
        LogUtil.D(TAG, "saveSharedPreferencesValue: key="+key+", value="+value);
        kv.encode(key, value);
    }
}
