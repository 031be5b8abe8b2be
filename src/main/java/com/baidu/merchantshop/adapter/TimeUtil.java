/*
 * Turns server time strings in yyyy-MM-dd HH:mm:ss form into the labels the session list shows.
 * buildReplyStatus first checks how long a customer message has gone unanswered and returns a
 * countdown or waiting label. Without a usable reply time, it formats the latest message time as
 * today, yesterday or month/day. The formatters are shared static instances that parse in the
 * device's default time zone, and every comparison uses the system clock at the moment of the
 * call.
 */
package com.baidu.merchantshop.adapter;

import android.text.TextUtils;

import com.baidu.commonlib.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.Triple;

public class TimeUtil {

    private static final String TAG = "TimeUtil";

    /**
     * 1分钟的毫秒值，1000 * 60
     */
    public static final long ONE_MINUTE_MILLIS = 1 * 60 * 1000L;

    /**
     * 30分钟的毫秒值，1000 * 60 * 30
     */
    public static final long HALF_HOUR_MILLIS = 30 * 60 * 1000L;

    /**
     * 1小时的毫秒值，1000 * 60 * 60
     */
    public static final long ONE_HOUR_MILLIS = 60 * 60 * 1000L;

    /**
     * 3分钟的毫秒值
     */
    public static final long THREE_MINUTES_MILLIS = 3 * 60 * 1000L;

    /**
     * The parsing format for every incoming string; the other three are used only to format
     * output.
     */
    public static SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Characters in these patterns that are not pattern letters, such as the Chinese prefixes, are
     * copied verbatim ahead of the hour and minute.
     */
    public static SimpleDateFormat todayFormat = new SimpleDateFormat("今天 HH:mm");
    public static SimpleDateFormat yesterdayFormat = new SimpleDateFormat("昨天 HH:mm");
    public static SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd HH:mm");

    /**
     * dateString is the latest message time and replyTime is the time of the last unanswered
     * customer message. A null, empty or unparseable replyTime goes straight to the date path,
     * which returns status 0 with -1.
     */
    public static Triple<Integer, String, Long> buildReplyStatus(String dateString, String replyTime) {
        if (!TextUtils.isEmpty(replyTime)) {
            Date reply = null;
            try {
                reply = fullDateFormat.parse(replyTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (reply != null) {
                long replyTimeLong = reply.getTime();
                long currentTime = System.currentTimeMillis();
                // Taking the absolute difference means a reply time ahead of the device clock is
                // treated as the same distance in the past.
                long deltaTime = Math.abs(currentTime - replyTimeLong);
                // 180 * 1000 is the same three minutes as THREE_MINUTES_MILLIS. For example,
                // 45,000 ms elapsed gives (180,000 - 45,000) / 1000 = 135 seconds left.
                if (deltaTime < (180 * 1000)) {
                    //倒计时
                    int left = (int)((180 * 1000) - deltaTime) / 1000;
                    String timeLeft = left + "秒后超时";
                    return new Triple<>(1, timeLeft, replyTimeLong);
                } else {
                    //超时
                    String timeOut = "";
                    // Shows whole hours once an hour has passed and whole minutes otherwise, both
                    // truncated. For example, 5,400,000 ms (90 minutes) reads as 1 hour and
                    // 600,000 ms as 10 minutes.
                    if (deltaTime >= (60 * 60 * 1000L)) {
                        int value = (int)(deltaTime / (60 * 60 * 1000L));
                        timeOut = "已等待" + value + "小时";
                    } else {
                        int value = (int)(deltaTime / (60 * 1000L));
                        timeOut = "已等待" + value + "分钟";
                    }
                    return new Triple<>(2, timeOut, replyTimeLong);
                }
            }
        }

        // Today's dates use the today pattern, yesterday's the yesterday pattern, and any other or
        // unparseable date the month/day pattern.
        int relativeDayType = getRelativeDayType(dateString);
        String date = dateString;
        SimpleDateFormat targetFormat = shortDateFormat;
        if (relativeDayType == 1) {
            targetFormat = todayFormat;
        } else if (relativeDayType == 2) {
            targetFormat = yesterdayFormat;
        }
        // If parsing fails, the original string is returned unchanged as the label.
        try {
            Date d = fullDateFormat.parse(date);
            if (d != null) {
                date = targetFormat.format(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Triple<>(0, date, -1L);
    }

    /**
     * Returns epoch milliseconds, or -1 when the string cannot be parsed, null input included.
     */
    public static long getTimestampFromString(String timeString) {
        try {
            Date date = fullDateFormat.parse(timeString);
            return date.getTime();
        } catch (Exception e) {
            LogUtil.E(TAG, "getTimestampFromString: " + e.getMessage());
            return -1;
        }
    }

    // 是今天
    public static boolean isToday(String day, SimpleDateFormat targetFormat){
        // Parses with the caller's format rather than fullDateFormat, then compares year, month
        // and day of month against the current date.
        Date date = null;
        try {
            date = targetFormat.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int dayc = c.get(Calendar.DAY_OF_MONTH);

        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        int year2 = today.get(Calendar.YEAR);
        int month2 = today.get(Calendar.MONTH) + 1;
        int day2 = today.get(Calendar.DAY_OF_MONTH);
        if (year == year2 && month == month2 && dayc == day2){
            return true;
        }
        return false;
    }

    // 今天返回1，昨天返回2，其他返回0
    public static int getRelativeDayType(String day){
        // For example, on the 15th, a date on the 14th of the same month and year gives 2 and one
        // on the 15th gives 1. The day check only runs when both year and month match.
        Date date = null;
        try {
            date = fullDateFormat.parse(day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unparseable string counts as neither today nor yesterday.
        if (date == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int dayc = c.get(Calendar.DAY_OF_MONTH);

        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        int year2 = today.get(Calendar.YEAR);
        int month2 = today.get(Calendar.MONTH) + 1;
        int day2 = today.get(Calendar.DAY_OF_MONTH);
        if (year == year2 && month == month2){
            if (dayc == day2 - 1) {
                return 2;
            } else if (dayc == day2) {
                return 1;
            }
        }
        return 0;
    }

    // 是昨天
    public static boolean isYesterday(String day, SimpleDateFormat targetFormat){
        // The same calendar comparison as the yesterday branch of getRelativeDayType, but parsed
        // with the caller's format.
        Date date = null;
        try {
            date = targetFormat.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int dayc = c.get(Calendar.DAY_OF_MONTH);

        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        int year2 = today.get(Calendar.YEAR);
        int month2 = today.get(Calendar.MONTH) + 1;
        int day2 = today.get(Calendar.DAY_OF_MONTH);
        if (year == year2 && month == month2){
            if (dayc == day2 -1) {
                return true;
            }
        }
        return false;
    }
}
