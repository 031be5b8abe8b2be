package com.baidu.merchantshop.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Format checks for the phone numbers a shop enters: mainland mobile numbers and 400/800 service
 * numbers.
 */
public class PhoneValidator {

    // 11 digits starting with 1, e.g. 13800138000
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    // 400 or 800 followed by 7 digits, dashes allowed after the prefix and the next 3 digits,
    // e.g. 4001234567 or 400-123-4567
    private static final Pattern FOUR_00 = Pattern.compile("^400-?\\d{3}-?\\d{4}$");
    /**
     * Same shape with 800: 8001234567, 800-123-4567, or one dash only, as in 800123-4567.
     */
    private static final Pattern EIGHT_00 = Pattern.compile("^800-?\\d{3}-?\\d{4}$");

    private PhoneValidator() {
    }

    public static boolean isMobile(String phone) {
        return matches(MOBILE, phone);
    }

    public static boolean isMobilePhone(String phone) {
        // Same rule as isMobile, as is isValidMobile.
        return isMobile(phone);
    }

    public static boolean isValidMobile(String phone) {
        return isMobile(phone);
    }

    public static boolean is400(String phone) {
        return matches(FOUR_00, phone);
    }

    public static boolean is800(String phone) {
        return matches(EIGHT_00, phone);
    }

    private static boolean matches(Pattern pattern, String phone) {
        // Leading and trailing spaces are ignored: " 13800138000 " matches. Null or empty never
        // does.
        return !TextUtils.isEmpty(phone) && pattern.matcher(phone.trim()).matches();
    }
}
