/*
 * Converts date strings between SimpleDateFormat patterns and builds a "时间：" label for a range.
 * The label drops the year when both ends share it and shows a single date when the days also
 * match. Each conversion falls back to the input string when it cannot parse.
 */
package com.baidu.merchantshop.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class DateUtils {
    public static final String DATE_HOUR_FORMAT = "yyyy-MM-dd HH";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String YEAR_FORMAT = "yyyy";
    public static final String MONTH_DAY_FORMAT = "MM-dd";

    /**
     * A new SimpleDateFormat is built on every call. Any exception, including a parse failure or a
     * null dateTime, returns dateTime unchanged.
     */
    public static String convertDateFormat(String srcFormat, String dstFormat, String dateTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(srcFormat);
            Date date = sdf.parse(dateTime);
            SimpleDateFormat sdf2 = new SimpleDateFormat(dstFormat);
            return sdf2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return dateTime;

        }
    }

    public static String formatDateRange(String startDate, String endDate) {

        String year1 = convertDateFormat(DATE_FORMAT, YEAR_FORMAT, startDate);
        String year2 = convertDateFormat(DATE_FORMAT, YEAR_FORMAT, endDate);

        // 如果年份相同, 只显示 月-日
        boolean isSameYear = Objects.equals(year1, year2);
        // If neither string parses, both "years" are the raw inputs. Equal unparseable inputs
        // therefore also reach this branch and are printed once.
        if (isSameYear) {
            String d1 = convertDateFormat(DATE_FORMAT, MONTH_DAY_FORMAT, startDate);
            String d2 = convertDateFormat(DATE_FORMAT, MONTH_DAY_FORMAT, endDate);
            boolean isSameDate = Objects.equals(d1, d2);

            if (isSameDate) {
                return String.format("时间：%s", d1);
            } else {
                return String.format("时间：%s 至 %s", d1, d2);
            }
        }

        return String.format("时间：%s 至 %s", startDate, endDate);
    }
}
