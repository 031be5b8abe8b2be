/*
 * Wraps a single MMKV store, opened under the ID in KV_SETTING_NAME, and logs each key before
 * reading or writing it. init must run before any decode or encode call, because kvSetting is
 * lateinit and reading it earlier throws UninitializedPropertyAccessException.
 */
package com.baidu.merchantshop.utils

import android.content.Context
import com.baidu.commonlib.util.LogUtil
import com.tencent.mmkv.MMKV

/**
 * merchant_setting KV存取助手
 */
object SettingKVUtils {
    private const val TAG = "SettingKVUtils"
    const val KEY_AUTO_REFORM_GUIDE_DATE = "key_auto_reform_guide_date"
    const val KEY_AUTO_REFORM_GUIDE_FIRST_DATE = "key_auto_reform_guide_first_date"
    const val KV_SETTING_NAME = "merchant_setting"

    private lateinit var kvSetting: MMKV

    fun decodeBool(key: String, defValue: Boolean): Boolean {
        LogUtil.D(TAG, "decodeBool: key=$key")
        return kvSetting.decodeBool(key, defValue)
    }

    fun decodeInt(key: String, defValue: Int): Int {
        LogUtil.D(TAG, "decodeInt: key=$key")
        return kvSetting.decodeInt(key, defValue)
    }

    fun decodeString(key: String, defValue: String?): String? {
        // Unlike the other readers, this also logs the default value.
        LogUtil.D(TAG, "decodeString: key=$key defValue=$defValue")
        return kvSetting.decodeString(key, defValue)
    }

    fun encode(key: String, value: String) {
        // The stored value is logged along with the key.
        LogUtil.D(TAG, "encode: key=$key, value=$value")
        kvSetting.encode(key, value)
    }

    fun encodeBool(key: String, value: Boolean) {
        LogUtil.D(TAG, "encodeBool: key=$key, value=$value")
        kvSetting.encode(key, value)
    }

    fun encodeInt(key: String, value: Int) {
        LogUtil.D(TAG, "encodeInt: key=$key, value=$value")
        kvSetting.encode(key, value)
    }

    /**
     * Initializes the MMKV library with the given context and logs what it returns, then assigns
     * kvSetting the store for KV_SETTING_NAME; a repeated call assigns it again.
     */
    fun init(context: Context?) {
        val r = MMKV.initialize(context)
        LogUtil.D(TAG, "init:$r")
        kvSetting = MMKV.mmkvWithID(KV_SETTING_NAME)
    }
}
