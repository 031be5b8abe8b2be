/*
 * String formatters for displayed figures: two-decimal numbers, percentages, capped counts, and
 * values of ten thousand or more shown in units of 万. The string-taking methods show "--" or the
 * input itself for empty input, and return the input unchanged when it does not parse.
 */
package com.baidu.merchantshop.utils;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class FormatUtils {

    /**
     * Shared by several methods. A pattern-built DecimalFormat rounds HALF_EVEN, so 0.125 formats
     * as "0.12".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00");

    /**
     * 保留两位小数并带着%显示，入参是0-1之间，示例：入参0.1，展示结果：10.00%
     */
    public static String toPercent(double v) {
        return DECIMAL_FORMAT.format(v * 100) + "%";
    }

    /**
     * Values above 99 become "99+"; zero and negative values print as they are.
     */
    public static String formatCount(int count) {
        if (count > 99) {
            return "99+";
        }

        return count + "";
    }

    /**
     * Only strings containing a point are reformatted: "3.1" becomes "3.10", while "3" stays "3".
     */
    public static String formatDecimalIfDotted(String v) {
        if (TextUtils.isEmpty(v)) {
            return "--";
        }

        if (!v.contains(".")) {
            return v;
        }

        try {
            return DECIMAL_FORMAT.format(Double.parseDouble(v));
        } catch (Exception e) {
            e.printStackTrace();
            return v;
        }
    }

    public static String formatDecimal(String v) {
        if (TextUtils.isEmpty(v)) {
            return "--";
        }

        try {
            return DECIMAL_FORMAT.format(Double.parseDouble(v));
        } catch (Exception e) {
            e.printStackTrace();
            return v;
        }
    }

    /**
     * "0.5" becomes "50.00%". Unparseable input is returned unchanged.
     */
    public static String formatPercentString(String v) {
        if ("--".equalsIgnoreCase(v) || TextUtils.isEmpty(v)) {
            return "--";
        }

        try {
            Double d = Double.valueOf(v);
            return FormatUtils.toPercent(d);
        } catch (Exception e) {
            return v;
        }
    }

    public static String formatWithDecimals(String v, int decimalCount) {
        // Builds the pattern from decimalCount, so 3 gives "0.000". A count of zero or less gives
        // "0", so "1.6" becomes "2".
        StringBuffer tmp = new StringBuffer();
        tmp.append("0");
        if (decimalCount > 0) {
            tmp.append(".");

            for (int i = 0; i < decimalCount; i++) {
                tmp.append("0");
            }
        }

        try {
            double number = Double.valueOf(v);
            DecimalFormat decimalFormat = new DecimalFormat(tmp.toString());
            return decimalFormat.format(number);
        } catch (Exception e) {
            return v;
        }
    }

    public static String formatRounded(double v) {
        String result;
        //乘以100后四舍五入，再除以100保留两位小数
        long tmp = Math.round(v * 100);
        DecimalFormat fnum = new DecimalFormat("0.00");

        //结果为0时只显示0
        result = fnum.format(tmp / 100.0);
        if (result != null && ("0.0".equals(result) || "0.00".equals(result))) {
            result = "0";
        }
        return result == null ? "" : result;
    }

    /**
     * RoundingMode.DOWN truncates: 123456 becomes 12.3456 and shows as "12.34万".
     */
    private static DecimalFormat WAN_FORMAT = new DecimalFormat("#.00万") {
        {
            setRoundingMode(RoundingMode.DOWN);
        }
    };

    /**
     * 当数值不小于一万时，除以10000，并以万为单位显示#.00万
     */
    public static String formatLargeNumber(String data) {
        if (TextUtils.isEmpty(data)) {
            return data;
        }

        if ("--".equalsIgnoreCase(data)) {
            return data;
        }

        // Strings holding "s", "h" or "%" are returned untouched.
        if (!data.contains("s") && !data.contains("h") && !data.contains("%")) {
            //不包含小数点的数值按long类型解析
            if (!data.contains(".")) {
                long count = 0;
                try {
                    count = Long.parseLong(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A whole number that fails to parse leaves count at 0 and is returned unchanged
                // here.
                if (count < 10000L) {
                    return data;
                }

                return WAN_FORMAT.format(count / 10000D);
            } else {
                //可能有小数的数据
                double count = 0;
                try {
                    count = Double.parseDouble(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A decimal that fails to parse leaves count at 0 and shows as "0.00". "1234.5"
                // shows as "1234.50".
                if (count < 10000D) {
                    //小数点后保留两位
                    return DECIMAL_FORMAT.format(count);
                }

                return WAN_FORMAT.format(count / 10000D);
            }
        }

        return data;
    }
}
