/*
 * Static launchers for three screens: a bottom dialog activity, a calendar popup, and a filter
 * activity whose result returns to the caller. Each packs its arguments into Intent extras or
 * popup setters, and nothing is kept between calls.
 */
package com.baidu.merchantshop.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.merchantshop.comment.FilterDataBean;
import com.baidu.merchantshop.comment.widget.FilterDialog;
import com.baidu.merchantshop.widget.BottomDialog2;
import com.baidu.merchantshop.widget.calendar.CalendarPopup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DialogLauncher {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Title and content travel as the "title" and "content" extras.
     */
    public static void startBottomDialog(Activity context, String title, String content) {
        Intent i = new Intent();
        i.setClass(context, BottomDialog2.class);
        i.putExtra("title", title);
        i.putExtra("content", content);
        context.startActivity(i);
    }

    /**
     * Selectable dates run from a fixed minimum string up to now, formatted with
     * DATE_TIME_PATTERN. curOtherDates are preselected, and setMaxDayNumOfPeriod is given 365.
     */
    public static void showCalendar(View parentView, String[] curOtherDates, CalendarPopup.DateSelectListener listener) {
        String minDateStr = "2021-1-1";
        Date nowTime = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
        String currentDateStr = sdf.format(nowTime);

        CalendarPopup calendarPopup = new CalendarPopup(parentView, minDateStr, currentDateStr);
        calendarPopup.setLastSelectableDate(nowTime);//基准时间
        calendarPopup.setSelectedDates(curOtherDates);
        calendarPopup.setMaxDayNumOfPeriod(365);
        // The wrapper checks for null, so the popup still opens and selections are simply dropped
        // when no listener is given.
        calendarPopup.setDateSelectListener(new CalendarPopup.DateSelectListener() {
            @Override
            public void onDateSelected(String fromDate, String toDate) {
                if (listener != null) {
                    listener.onDateSelected(fromDate, toDate);
                }
            }
        });

        calendarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        calendarPopup.show();
    }

    /**
     * The result arrives in the caller's onActivityResult under requestCode. dataBean goes under
     * "filter_data_bean" through putExtra, so it must be Parcelable or Serializable.
     */
    public static void startFilterDialog(Activity context, FilterDataBean dataBean, int requestCode) {
        Intent i = new Intent();
        i.setClass(context, FilterDialog.class);
        i.putExtra("filter_data_bean", dataBean);
        context.startActivityForResult(i, requestCode);
    }
}
