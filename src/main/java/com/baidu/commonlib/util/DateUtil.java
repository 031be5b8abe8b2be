/*
 * Computes report date ranges relative to the device's current time and formats values with
 * SimpleDateFormat or the commons-lang DateFormatUtils. Calendar.getInstance() supplies the
 * default time zone and a lenient calendar, and the range methods lean on that leniency, for
 * example setting day 0 to reach the previous month's last day. The range methods return either
 * keyed maps or two-element [start, end] arrays. getStartEndDateForRange,
 * getStartEndDateForRangeIncludeToday and getStartEndTimeForPreRange share one set of integer
 * range codes; the last gives the comparison period just before a range. No state is shared
 * between calls: each builds its own Calendar and formatter, and the rest are parsing and
 * formatting wrappers.
 */
package com.baidu.commonlib.util;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.time.DateFormatUtils;

/**
 * 时间封装类，封装时间格式化、各种获取指定秒数、时间等方法
 *
 */
public class DateUtil {
    private static final String TAG = "DateUtil";


    public static final String YYYY_MM_DD_FORMATE = "yyyyMMdd";

    /**
     * 计算上月的开始时间、结束时间。
     * 日期格式为传入的参数
     *
     * @return Map中的key为 last_month_start_date,last_month_end_date
     */
    public static Map<String, String> calcLastMonthDate(String formatString) {
        // An invalid or null pattern throws here, outside the try blocks, so it reaches the
        // caller.
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        Map<String, String> dateMap = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        //上月第一天
        calendar.add(Calendar.MONTH, -1);
        // On a 31st, add(MONTH, -1) first clamps to the last day of the shorter month, and forcing
        // day 1 then lands on the first of last month either way.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        try {
            dateMap.put("last_month_start_date", sdf.format(calendar.getTime()).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //上月最后一天
        calendar.add(Calendar.MONTH, 1);
        // Under the lenient calendar, day 0 means the day before the 1st. From the first of last
        // month, +1 month gives the first of this month, and day 0 gives the last day of last
        // month, whatever its length.
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        try {
            dateMap.put("last_month_end_date", sdf.format(calendar.getTime()).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.D(TAG, "calcLastMonthDate startDate: " + dateMap.get("last_month_start_date")
                + " endDate:" + dateMap.get("last_month_end_date"));
        return dateMap;
    }

    /**
     * Returns the length of the previous month via getDaysOfMonth; called in March it gives 28 or
     * 29.
     */
    private static int calcLastMonthDayCount() {
        Calendar calendar = Calendar.getInstance();
        //上月第一天
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return getDaysOfMonth(calendar.getTime());
    }

    /**
     * 计算上周的开始时间、结束时间。
     * 看传入的格式化参数
     *
     * @return Map中的key为 last_week_start_date,last_week_end_date
     */
    public static Map<String, String> calcLastWeekDate(String formatString) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        Map<String, String> dateMap = new HashMap<>();
        //上周最后一天
        Calendar calendar = Calendar.getInstance();
        // Day-of-week 1 is Sunday; with a Sunday-first week, stepping back one day first gives the
        // Sunday before today, which is taken as the end of the previous week.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.DAY_OF_WEEK, 1);
        try {
            dateMap.put("last_week_end_date", sdf.format(calendar.getTime()).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //上周第一天
        calendar.add(Calendar.WEEK_OF_MONTH, -1);
        // Within the Sunday-first week, day 2 (Monday) comes right after the week's first day,
        // Sunday. Called on Wednesday the 17th, the end is Sunday the 14th; one week back is
        // Sunday the 7th; the start is Monday the 8th, giving Monday to Sunday. On a Sunday, the
        // week ending today is not used.
        calendar.set(Calendar.DAY_OF_WEEK, 2);
        try {
            dateMap.put("last_week_start_date", sdf.format(calendar.getTime()).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.D(TAG, "calcLastWeekDate startDate: " + dateMap.get("last_week_start_date")
                + " endDate:" + dateMap.get("last_week_end_date"));
        return dateMap;
    }

    /**
     * 计算近7天的开始时间、结束时间。
     * 日期格式为传入的参数
     *
     * @return Map中的key为 last_senven_start_date,last_senven_end_date
     */
    public static Map<String, String> calcSevenDay(String formatString) {
        //昨天
        Calendar calendar = Calendar.getInstance();
        // The window ends yesterday and starts six days earlier, so it covers seven days and
        // excludes today: called on the 10th it gives the 3rd to the 9th.
        calendar.add(Calendar.DAY_OF_MONTH, -1);

        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        Map<String, String> dateMap = new HashMap<>();
        //end
        try {
            dateMap.put("last_senven_end_date", sdf.format(calendar.getTime()).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //start
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        try {
            dateMap.put("last_senven_start_date", sdf.format(calendar.getTime()).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.D(TAG, "calcSevenDay startDate: " + dateMap.get("last_senven_start_date")
                + " endDate:" + dateMap.get("last_senven_end_date"));
        return dateMap;
    }

    /**
     * 计算本月的开始时间、结束时间（昨天）。
     * 如果今天是本月第一天，则开始、结束时间都为null
     *
     * @return Map中的key为 this_month_start_date,this_month_end_date
     */
    public static Map<String, String> calctMonthDate(String formatString) {

        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        Map<String, String> dateMap = new HashMap<>();


        Calendar monthFirstCalendar = Calendar.getInstance();
        // Only the day is changed, so the time of day is kept and monthFirstDay is the current
        // clock time on the 1st.
        monthFirstCalendar.set(Calendar.DAY_OF_MONTH, monthFirstCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));//设置为1号,当前日期既为本月第一天
        long monthFirstDay = 0;


        try {
            String firstDay = sdf.format(monthFirstCalendar.getTime()).toString();
            dateMap.put("this_month_start_date", firstDay);
            monthFirstDay = monthFirstCalendar.getTime().getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }


        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.DAY_OF_MONTH, -1);//昨天


        try {
            // Yesterday falls before that instant only when today is the 1st. Both keys are then
            // put as null, overwriting the start already stored, so callers get null from get for
            // either key.
            if (endCalendar.getTime().getTime() < monthFirstDay) {
                dateMap.put("this_month_start_date", null);
                dateMap.put("this_month_end_date", null);
            } else {
                String endDay = sdf.format(endCalendar.getTime()).toString();
                dateMap.put("this_month_end_date", endDay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.D(TAG, "calctMonthDate startDate: " + dateMap.get("this_month_start_date")
                + " endDate:" + dateMap.get("this_month_end_date"));


        return dateMap;
    }


    /**
     * With isSafty, any exception from formatting the given date is replaced by formatting the
     * current time with the same pattern. If that retry fails too, its exception propagates.
     * Without isSafty, failures propagate directly.
     */
    public static String date2Str(Date date, String pattern, boolean isSafty) {
        String str;
        if (isSafty) {
            try {
                str = DateFormatUtils.format(date, pattern);
            } catch (Exception e) {
                str = DateFormatUtils.format(new Date(), pattern);
            }
        } else {
            str = DateFormatUtils.format(date, pattern);

        }
        return str;
    }

    public static String date2StrSafety(Date date, String pattern) {
        return date2Str(date, pattern, true);
    }

    public static String date2StrUnSafety(Date date, String pattern) {
        return date2Str(date, pattern, false);
    }

    /**
     * A failure while formatting, such as a null date, yields "". An invalid pattern throws from
     * the constructor above the try.
     */
    public static String dateToString(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        String dt = "";
        try {
            dt = formatter.format(date);
        } catch (Exception e) {

        }
        return dt;
    }


    public static long diffDays(String dayStr) {

        // dayStr must match "yyyy-MM-dd". Unparseable input returns Long.MAX_VALUE, so a caller's
        // "within N days" check fails.
        Date targetDay = parseCompactDate(dayStr);
        if (targetDay == null) {
            return Long.MAX_VALUE;
        }

        Date now = new Date();

        // The target parses to local midnight and the division truncates. A target of today gives
        // 0 at any hour; yesterday gives 1; a future date gives 0 or a negative count.
        long diffDays = (now.getTime() - targetDay.getTime()) / (1000 * 60 * 60 * 24);

        LogUtil.D(TAG, "isWithin30Days: diffDays = " + diffDays);

        return diffDays;

    }

    public static String formatWithPattern(Date date, String style) {
        return DateFormatUtils.format(date, style);
    }

    /**
     * Reads the length of the date's month; any date in April gives 30.
     */
    public static int getDaysOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * n may be negative; the day is counted from now and formatted with format, falling back to ""
     * on failure.
     */
    public static String getFormatNextDay(String format, int n) {
        return dateToString(nextDay(new Date(), n), format);
    }

    /**
     * 返回处理友好时间显示<br/>
     * 今天的显示 HH:mm<br/>
     * 昨天的显示“昨天”<br/>
     * 更早的按 includeTime 显示 MM-dd，否则按默认格式<br/>
     *
     * @param date              待处理的日期
     * @param defaultDateFormat 默认日期格式
     * @param includeTime       为true时更早的日期显示 MM-dd
     */
    public static String getFriendlyDateString(Date date, String defaultDateFormat, boolean includeTime) {

        // A null date or default format returns "" without formatting.
        if (defaultDateFormat == null || date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        Calendar calendarDestTime = Calendar.getInstance();

        Calendar calendarYesterday = Calendar.getInstance();

        //今天00:00:00
        calendarDestTime.set(Calendar.YEAR,calendar.get(Calendar.YEAR));
        calendarDestTime.set(Calendar.MONTH,calendar.get(Calendar.MONTH));
        calendarDestTime.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH));
        calendarDestTime.set(Calendar.HOUR_OF_DAY,0);
        calendarDestTime.set(Calendar.MINUTE,0);
        calendarDestTime.set(Calendar.SECOND,0);

        //昨天00:00:00
        calendarYesterday.set(Calendar.YEAR,calendar.get(Calendar.YEAR));
        calendarYesterday.set(Calendar.MONTH,calendar.get(Calendar.MONTH));
        // On the 1st, day 0 rolls back leniently to the last day of the previous month, so
        // "yesterday" still works across month and year ends.
        calendarYesterday.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH)-1);
        calendarYesterday.set(Calendar.HOUR_OF_DAY,0);
        calendarYesterday.set(Calendar.MINUTE,0);
        calendarYesterday.set(Calendar.SECOND,0);

        //目标日期
        calendar.setTime(date);

        // The checks are strict. A date after today's start, including a future one, shows HH:mm;
        // a date strictly between yesterday's start and today's start shows "昨天". Anything else,
        // including an exact boundary, falls to the last branch.
        if (calendar.after(calendarDestTime)) {
            //今天
            return formatWithPattern(date,"HH:mm");
        }else if(calendar.before(calendarDestTime)&&calendar.after(calendarYesterday)){

            return "昨天";

        }else {
            // When includeTime is true, older dates use MM-dd; otherwise the caller's format is
            // used, and a failure there returns "".
            if (includeTime) {
                return formatWithPattern(date,"MM-dd");
            }
            try {
                return formatWithPattern(date, defaultDateFormat);
            } catch (Exception e) {
            }
        }
        return "";
    }

    /**
     * Ranges that end yesterday, with weeks starting Monday. An unknown code returns the array
     * with both entries null.
     */
    public static String[] getStartEndDateForRange(int dateRangeType, String format){
        Calendar calendarBegin = Calendar.getInstance();
        calendarBegin.setFirstDayOfWeek(Calendar.MONDAY);

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setFirstDayOfWeek(Calendar.MONDAY);

        String[] dates = new String[2];
        switch (dateRangeType) {
            case 0://昨天
                calendarBegin.add(Calendar.DAY_OF_YEAR, -1);
                calendarEnd.add(Calendar.DAY_OF_YEAR, -1);
                break;
            case 1://近7天
                // Seven days counted from 7 to 1 day back: called on the 10th this gives the 3rd
                // to the 9th. Codes 5 and 6 follow the same pattern for 14 and 30 days.
                calendarBegin.add(Calendar.DAY_OF_YEAR, -7);
                calendarEnd.add(Calendar.DAY_OF_YEAR, -1);//昨天
                break;
            case 2://上周
                calendarBegin.add(Calendar.WEEK_OF_YEAR, -1);
                // One week back, then that Monday-first week's Monday and Sunday. Called on
                // Wednesday the 17th this gives Monday the 8th and Sunday the 14th.
                calendarEnd.add(Calendar.WEEK_OF_YEAR, -1);

                calendarBegin.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                calendarEnd.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                break;
            case 3://上月
                calendarBegin.add(Calendar.MONTH, -1);
                calendarBegin.set(Calendar.DAY_OF_MONTH, 1);
                // calendarEnd stays in the current month, so day 0 resolves to the last day of the
                // previous month.
                calendarEnd.set(Calendar.DAY_OF_MONTH, 0);
                break;
            case 4://本月
                calendarBegin.add(Calendar.MONTH, 0);
                calendarBegin.set(Calendar.DAY_OF_MONTH, 1);//1号
                // The end is the last day of this month, so it can lie in the future.
                calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            case 5://近14天
                calendarBegin.add(Calendar.DAY_OF_YEAR, -14);
                calendarEnd.add(Calendar.DAY_OF_YEAR, -1);//昨天
                break;
            case 6://近30天
                calendarBegin.add(Calendar.DAY_OF_YEAR, -30);
                calendarEnd.add(Calendar.DAY_OF_YEAR, -1);//昨天
                break;
            case 7://自定义
                calendarBegin.add(Calendar.MONTH, 0);
                calendarBegin.set(Calendar.DAY_OF_MONTH, 1);//1号
                int endTime = calendarEnd.get(Calendar.DAY_OF_MONTH);
                // On the 1st, yesterday would precede the start, so both ends stay today.
                if(endTime == 1){//今天 开始结束都要是今天
                    calendarEnd.add(Calendar.DAY_OF_YEAR, 0);//今天
                }else{
                    calendarEnd.add(Calendar.DAY_OF_YEAR, -1);//昨天
                }
                break;
            default:
                return dates;
        }

        SimpleDateFormat df = new SimpleDateFormat(format);
        String defaultStartDate = df.format(calendarBegin.getTime());
        String defaultEndDate = df.format(calendarEnd.getTime());

        dates[0] = defaultStartDate;
        dates[1] = defaultEndDate;

        if (LogUtil.sDebug) {
            LogUtil.D(TAG, "getStartEndTimeForPreRange startDate: " + dates[0]
                    + " endDate:" + dates[1]);
        }

        return dates;
    }

    /**
     * 获取最近 days 天（包含今天）的开始、结束日期
     */
    public static String[] getStartEndDateForRangeByDays(int days, String format) {
        String[] dates = new String[2];
        Calendar calendarBegin = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        // days counts today inclusively: 7 gives today minus 6 through today, and 1 gives today
        // for both. Values below 1 put the start after the end.
        calendarBegin.add(Calendar.DAY_OF_YEAR, -(days - 1));
        calendarEnd.add(Calendar.DAY_OF_YEAR, 0);
        SimpleDateFormat df = new SimpleDateFormat(format);
        dates[0] = df.format(calendarBegin.getTime());
        dates[1] = df.format(calendarEnd.getTime());
        return dates;
    }

    /**
     * Same codes as getStartEndDateForRange, plus -1 for today. Codes 1, 5 and 6 end today instead
     * of yesterday, covering 7, 14 and 30 days inclusive. Codes 2, 3, 4 and 7 match the other
     * method.
     */
    public static String[] getStartEndDateForRangeIncludeToday(int dateRangeType, String format) {
        Calendar calendarBegin = Calendar.getInstance();
        calendarBegin.setFirstDayOfWeek(Calendar.MONDAY);

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setFirstDayOfWeek(Calendar.MONDAY);

        String[] dates = new String[2];
        switch (dateRangeType) {
            case -1://今天
                calendarBegin.add(Calendar.DAY_OF_YEAR, 0);
                calendarEnd.add(Calendar.DAY_OF_YEAR, 0);
                break;
            case 0://昨天
                calendarBegin.add(Calendar.DAY_OF_YEAR, -1);
                calendarEnd.add(Calendar.DAY_OF_YEAR, -1);
                break;
            case 1://近7天
                calendarBegin.add(Calendar.DAY_OF_YEAR, -6);
                calendarEnd.add(Calendar.DAY_OF_YEAR, 0);//今天
                break;
            case 2://上周
                calendarBegin.add(Calendar.WEEK_OF_YEAR, -1);
                calendarEnd.add(Calendar.WEEK_OF_YEAR, -1);

                calendarBegin.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                calendarEnd.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                break;
            case 3://上月
                calendarBegin.add(Calendar.MONTH, -1);
                calendarBegin.set(Calendar.DAY_OF_MONTH, 1);
                calendarEnd.set(Calendar.DAY_OF_MONTH, 0);
                break;
            case 4://本月
                calendarBegin.add(Calendar.MONTH, 0);
                calendarBegin.set(Calendar.DAY_OF_MONTH, 1);//1号
                calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            case 5://近14天
                calendarBegin.add(Calendar.DAY_OF_YEAR, -13);
                calendarEnd.add(Calendar.DAY_OF_YEAR, 0);//今天
                break;
            case 6://近30天
                calendarBegin.add(Calendar.DAY_OF_YEAR, -29);
                calendarEnd.add(Calendar.DAY_OF_YEAR, 0);//今天
                break;
            case 7://自定义
                calendarBegin.add(Calendar.MONTH, 0);
                calendarBegin.set(Calendar.DAY_OF_MONTH, 1);//1号
                int endTime = calendarEnd.get(Calendar.DAY_OF_MONTH);
                if(endTime == 1){//今天 开始结束都要是今天
                    calendarEnd.add(Calendar.DAY_OF_YEAR, 0);//今天
                }else{
                    calendarEnd.add(Calendar.DAY_OF_YEAR, -1);//昨天
                }
                break;
            default:
                return dates;
        }

        SimpleDateFormat df = new SimpleDateFormat(format);
        String defaultStartDate = df.format(calendarBegin.getTime());
        String defaultEndDate = df.format(calendarEnd.getTime());

        dates[0] = defaultStartDate;
        dates[1] = defaultEndDate;

        return dates;
    }

    /**
     * 获取对比时间段的起始时间与结束时间
     *
     * @param rangeType 时间（0昨天，1近7天，2上周，3上月)
     */
    public static Map<String, String> getStartEndTimeForPreRange(int rangeType, String formatString) {
        Calendar calendarBegin = Calendar.getInstance();
        calendarBegin.setFirstDayOfWeek(Calendar.MONDAY);

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setFirstDayOfWeek(Calendar.MONDAY);

        Map<String, String> dateMap = new HashMap<>();
        String startDate = null;
        String endDate = null;
        switch (rangeType) {
            case 0://昨天
                calendarBegin.add(Calendar.DAY_OF_YEAR, -2);
                calendarEnd.add(Calendar.DAY_OF_YEAR, -2);
                startDate = "yesterday_start_date_constrast";
                endDate = "yesterday_end_date_constrast";
                break;
            case 1://近7天
                calendarBegin.add(Calendar.DAY_OF_YEAR, -14);
                // Days 14 to 8 back are the seven days right before the 7-to-1 window.
                calendarEnd.add(Calendar.DAY_OF_YEAR, -8);
                startDate = "last_senven_start_date_constrast";
                endDate = "last_senven_end_date_constrast";
                break;
            case 2://上周
                // Two weeks back, giving the Monday-to-Sunday week before last.
                calendarBegin.add(Calendar.WEEK_OF_YEAR, -2);
                calendarEnd.add(Calendar.WEEK_OF_YEAR, -2);

                calendarBegin.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                calendarEnd.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                startDate = "last_week_start_date_constrast";
                endDate = "last_week_end_date_constrast";
                break;
            case 3://上月
                //先减一个月，日期设置为一号
                calendarEnd.add(Calendar.MONTH, -1);
                calendarEnd.set(Calendar.DAY_OF_MONTH, 1);
                //日期减一
                calendarEnd.add(Calendar.DAY_OF_MONTH, -1);//上上月最后一天
                // Step back from the end of the month before last by that month's own length.
                int monthDays = getDaysOfMonth(calendarEnd.getTime());
                calendarBegin.setTime(calendarEnd.getTime());
                // Example: called on March 15th, the end steps back to February 15th, then
                // February 1st, then January 31st. With 31 days, the start is January 31st minus
                // 30, which is January 1st.
                calendarBegin.add(Calendar.DAY_OF_MONTH, (1 - monthDays));

                startDate = "last_month_start_date_constrast";
                endDate = "last_month_end_date_constrast";
                break;
            default:
                return dateMap;
        }

        SimpleDateFormat df = new SimpleDateFormat(formatString);
        String defaultStartDate = df.format(calendarBegin.getTime());
        String defaultEndDate = df.format(calendarEnd.getTime());

        dateMap.put(startDate, defaultStartDate.toString());
        dateMap.put(endDate, defaultEndDate.toString());

        if (LogUtil.sDebug) {
            LogUtil.D(TAG, "getStartEndTimeForPreRange startDate: " + dateMap.get(startDate)
                    + " endDate:" + dateMap.get(endDate));
        }

        return dateMap;
    }

    public static String getToday(String formatString) {
        Calendar calendar = Calendar.getInstance();
        return new SimpleDateFormat(formatString).format(calendar.getTime());
    }

    public static boolean isEffectiveDate(String dateStr, String dateStrStart, String dateStrEnd,
                                          String dateFormat) {
        // Empty inputs are rejected before parsing. A null pattern makes the constructor throw
        // inside the try, so it also yields false.
        if (TextUtils.isEmpty(dateStr) || TextUtils.isEmpty(dateStrStart) || TextUtils.isEmpty(dateStrEnd)) {
            return false;
        }
        Date date = null;
        Date dateStart = null;
        Date dateEnd = null;
        try {


            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            // DateFormat.parse accepts a leading match and ignores trailing text; it throws only
            // when nothing at the start matches.
            date = sdf.parse(dateStr);

            SimpleDateFormat sdfStart = new SimpleDateFormat(dateFormat);
            dateStart = sdfStart.parse(dateStrStart);

            SimpleDateFormat sdfEnd = new SimpleDateFormat(dateFormat);
            dateEnd = sdfEnd.parse(dateStrEnd);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (date == null || dateStart == null || dateEnd == null) {
            return false;
        }

        // Both bounds are inclusive: an exact match counts, otherwise the date must be strictly
        // between them. If start is after end, only an exact match succeeds.
        if (date.getTime() == dateStart.getTime() || date.getTime() == dateEnd.getTime()) {
            return true;
        }
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);

        Calendar startDateCalendar = Calendar.getInstance();
        startDateCalendar.setTime(dateStart);

        Calendar endDateCalendar = Calendar.getInstance();
        endDateCalendar.setTime(dateEnd);
        if (dateCalendar.after(startDateCalendar) && dateCalendar.before(endDateCalendar)) {
            return true;
        }
        return false;
    }

    public static boolean isThisYear(String saleCode) {
        if (!TextUtils.isEmpty(saleCode)) {
            // Compares only the first four characters with the current year as text. A code
            // starting with the current four-digit year is true; shorter or empty input is false.
            if (saleCode.length() >= 4) {
                saleCode = saleCode.substring(0, 4);

                int year = Calendar.getInstance().get(Calendar.YEAR);
                String strYear = String.valueOf(year);
                if (strYear.equals(saleCode)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static Date nextDay(Date date, int n) {
        Calendar cal = Calendar.getInstance();
        // A null date means counting from now.
        if (date != null) {
            cal.setTime(date);
        }
        cal.add(Calendar.DAY_OF_YEAR, n);
        return cal.getTime();
    }

    public static Date parseCompactDate(String dateStr) {
        try {
            // Expects "yyyy-MM-dd" with dashes. Any failure, including null input, is logged and
            // returns null.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(dateStr);
            return date;
        } catch (Exception e) {
            LogUtil.E(TAG, "parseCompactDate error: " + e.getMessage());
            return null;
        }
    }

    public static Date strToDate(String strDate, String style) {
        SimpleDateFormat format = new SimpleDateFormat(style);
        ParsePosition pos = new ParsePosition(0);
        // The ParsePosition overload returns null on failure instead of throwing. An invalid style
        // still throws from the constructor.
        Date strToDate = format.parse(strDate, pos);
        return strToDate;
    }

    public static String toDayFormat() {
        // The overloads below format either the given millis or Date, or the current time, with
        // fixed day, minute or second patterns.
        return DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String toMinuteFormat(Date date) {
        return DateFormatUtils.format(date, "yyyy-MM-dd HH:mm");
    }

    public static String toSecondFormat(long currentTimeMillis) {
        return DateFormatUtils.format(currentTimeMillis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatWithPattern(String pattern) {
        return DateFormatUtils.format(System.currentTimeMillis(), pattern);
    }


    public static String toDayFormat(long timestamp) {
        return DateFormatUtils.format(timestamp, "yyyy-MM-dd");
    }

    public static String toMinuteFormat(long timestamp) {
        return DateFormatUtils.format(timestamp, "yyyy-MM-dd HH:mm");
    }

    public static String toSecondFormat(Date date) {
        return DateFormatUtils.format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String toDayFormat(Date date) {
        return DateFormatUtils.format(date, "yyyy-MM-dd");
    }

    public static String toMinuteFormat() {
        return DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
    }

    public static String toSecondFormat() {
        return DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }
}
