/*
 * Collects device details for the app: the screen size as a "widthxheight" string, the screen
 * height in pixels, the Wi-Fi MAC address with separators removed, and an install-wide UUID. The
 * UUID is kept through MMKVUtils, so MMKVUtils.init must have run before getUuid is called.
 * Instance methods use the context given to the constructor, while getScreenHeightIntPx reads the
 * shared context from DataManager.
 */
package com.baidu.commonlib.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.baidu.commonlib.DataManager;

import wifi.WifiInfoHelper;

import java.util.UUID;

public class DeviceAttribute {
    private static final String TAG = "DeviceAttribute";
    private Context context;
    private String imei = "";
    private String imsi = "";
    private String ip = "";
    private String mac = "";
    private String telNum = "";
    private String version = "";
    private String screenPix = "";
    private String telType = "";

    public DeviceAttribute(Context context) {
        this.context = context;
    }

    /**
     * Builds the size from the application resources, e.g. 1080 wide and 2340 high gives
     * "1080x2340".
     */
    private String getDisplayMetrics(Context context) {
        String str_Result = "";
        DisplayMetrics dm_DisplayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        int i_Width = dm_DisplayMetrics.widthPixels;
        int i_Height = dm_DisplayMetrics.heightPixels;
        str_Result += String.valueOf(i_Width);
        str_Result += "x" + String.valueOf(i_Height);
        return str_Result;
    }

    public static int getScreenHeightIntPx() {
        WindowManager wm = (WindowManager) DataManager.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        return defaultDisplay.getHeight();
    }


    @SuppressWarnings("MissingPermission")
    public String getLocalMacAddress() {
        // Without ACCESS_WIFI_STATE the address is reported as an empty string instead of the call
        // throwing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String macAddress;
        WifiInfo info;
        // A null WifiManager or a failing service call ends in the catch and yields an empty
        // string.
        try {
            info = wifi.getConnectionInfo();
            if (info == null) {
                macAddress = "";
                return macAddress;
            }
        } catch (Exception e) {
            macAddress = "";
            return macAddress;
        }
        macAddress = WifiInfoHelper.getMacAddress(info);
        if ("".equals(macAddress) || null == macAddress) {
            return "";
        }

        // Strips colons and dots, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
        return macAddress.replaceAll(":", "").replaceAll("\\.", "");
    }

    /**
     * The first call generates a random UUID and stores it under "uuid_key"; later calls,
     * including in later app runs, return the stored value for as long as the MMKV store keeps it.
     */
    public String getUuid(Context context) {
        String key = "uuid_key";
        String result = MMKVUtils.getSharedPreferencesValue(context, key);
        if (TextUtils.isEmpty(result)) {
            UUID mUuid = UUID.randomUUID();
            if (mUuid == null) {
                result = "uuid";
            } else {
                result = mUuid.toString();
            }
            MMKVUtils.saveSharedPreferencesValue(context, key, result);
        }
        return result;
    }

    /**
     * Leaves context null, so getLocalMacAddress needs the other constructor; getUuid takes its
     * own context.
     */
    public DeviceAttribute() {
    }
}
