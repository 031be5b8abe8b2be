package wifi;

import android.net.wifi.WifiInfo;

/**
 * Stand-in for the vendor privacy-hook wrapper around WifiInfo reads (not served): reads the value
 * straight from WifiInfo.
 */
public class WifiInfoHelper {
    public static String getMacAddress(WifiInfo info) {
        return info.getMacAddress();
    }
}
