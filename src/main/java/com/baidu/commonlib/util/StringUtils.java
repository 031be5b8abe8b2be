package com.baidu.commonlib.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * A fraction as a whole percent, e.g. "0.956" gives "96%"; empty or "--" gives "--", other
     * text comes back unchanged.
     */
    public static String getNoDecimalPointPercent(String rate) {
        if (TextUtils.isEmpty(rate) || "--".equals(rate)) {
            return "--";
        }
        try {
            // Rounds half-even: "0.125" is 12.5 and prints "12%". Text that fails to parse comes
            // back as given.
            return new DecimalFormat("0").format(Double.parseDouble(rate) * 100) + "%";
        } catch (NumberFormatException e) {
            return rate;
        }
    }
}
