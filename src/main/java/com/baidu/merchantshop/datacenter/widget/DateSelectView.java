/*
 * Shows a row of date-range buttons, seven presets plus one custom choice, and highlights the
 * chosen one. A tap goes through onClick to applySelection, and onClick ignores the tap while the
 * RefreshStatusListener reports a refresh. For a preset, applySelection computes the range through
 * DateUtil as DATE_PATTERN strings, stores it in curDate and passes it to the DateSelectListener.
 * The custom button opens a CalendarPopup instead, and its range is stored and reported only once
 * the popup returns one; if the popup closes without a pick, the previous preset is applied again.
 * curDate is the shared state that getCurDate hands to callers.
 */
package com.baidu.merchantshop.datacenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.commonlib.common.Constants;
import com.baidu.commonlib.util.DateUtil;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.calendar.CalendarPopup;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateSelectView extends RelativeLayout implements View.OnClickListener {

    /**
     * Pattern for the dates that DateUtil returns for presets and that the popup's upper bound is
     * formatted with.
     */
    static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * The TYPE_ values double as indexes into dateButtons, so they must stay contiguous from 0 to
     * TYPE_CUSTOM. The same value is passed as the type argument of onDateSelected.
     */
    public static final int TYPE_YESTERDAY = 0;
    public static final int TYPE_LAST_7_DAYS = 1;
    public static final int TYPE_LAST_14_DAYS = 2;
    public static final int TYPE_LAST_30_DAYS = 3;
    public static final int TYPE_LAST_WEEK = 4;
    public static final int TYPE_THIS_MONTH = 5;
    public static final int TYPE_LAST_MONTH = 6;
    public static final int TYPE_CUSTOM = 7;

    /**
     * Size of dateButtons, one slot per TYPE_ value.
     */
    static final int TYPE_COUNT = TYPE_CUSTOM + 1;

    private DateButtonView[] dateButtons;
    /**
     * Last preset applied, or TYPE_CUSTOM once the popup has returned a range. Tapping the custom
     * button alone leaves it unchanged, which is what lets a dismissed popup restore the preset.
     */
    private int selectedType = TYPE_LAST_7_DAYS;
    private int[] hiddenDateTypes;
    private Context context;
    private RefreshStatusListener refreshStatusListener;
    private DateSelectListener dateSelectListener;
    /**
     * Current start and end date. Both are emptied while a popup opened from a preset is showing
     * and are filled again when a range is picked.
     */
    private String[] curDate = new String[2];
    /**
     * Last range returned by the popup, handed back to it each time it opens; both entries stay
     * null until the first pick.
     */
    private String[] pickedDate = new String[2];

    public DateSelectView(Context _context) {
        super(_context);
        init(_context);
    }

    public DateSelectView(Context _context, @Nullable AttributeSet _attrs) {
        super(_context, _attrs);
        init(_context);
    }

    public DateSelectView(Context _context, @Nullable AttributeSet _attrs, int _defStyleAttr) {
        super(_context, _attrs, _defStyleAttr);
        init(_context);
    }

    // Turns "yyyy-MM-dd" into "MM-dd"; returns the input unchanged if it cannot be parsed.
    private String toShortDate(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
            date = new SimpleDateFormat("MM-dd").format(sdf.parse(date));
        } catch (Exception e) {
        }
        return date;
    }

    private void init(Context _context) {
        this.context = _context;
        inflate(_context, R.layout.data_center_date_select_view, this);

        dateButtons = new DateButtonView[TYPE_COUNT];
        dateButtons[TYPE_YESTERDAY] = findViewById(R.id.last_day_btn);
        dateButtons[TYPE_LAST_7_DAYS] = findViewById(R.id.last_7_day_btn);
        dateButtons[TYPE_LAST_14_DAYS] = findViewById(R.id.last_14_day_btn);
        dateButtons[TYPE_LAST_30_DAYS] = findViewById(R.id.last_30_day_btn);
        dateButtons[TYPE_LAST_WEEK] = findViewById(R.id.last_week_btn);
        dateButtons[TYPE_THIS_MONTH] = findViewById(R.id.this_month_btn);
        dateButtons[TYPE_LAST_MONTH] = findViewById(R.id.last_month_btn);
        dateButtons[TYPE_CUSTOM] = findViewById(R.id.choose_date_btn);
        dateButtons[TYPE_YESTERDAY].setText("昨日");
        dateButtons[TYPE_LAST_7_DAYS].setText("近7日");
        dateButtons[TYPE_LAST_14_DAYS].setText("近14日");
        dateButtons[TYPE_LAST_30_DAYS].setText("近30日");
        dateButtons[TYPE_LAST_WEEK].setText("上周");
        dateButtons[TYPE_THIS_MONTH].setText("本月");
        dateButtons[TYPE_LAST_MONTH].setText("上月");
        dateButtons[TYPE_CUSTOM].setText("其他时间");

        dateButtons[TYPE_YESTERDAY].setOnClickListener(this);
        dateButtons[TYPE_LAST_7_DAYS].setOnClickListener(this);
        dateButtons[TYPE_LAST_14_DAYS].setOnClickListener(this);
        dateButtons[TYPE_LAST_30_DAYS].setOnClickListener(this);
        dateButtons[TYPE_LAST_WEEK].setOnClickListener(this);
        dateButtons[TYPE_THIS_MONTH].setOnClickListener(this);
        dateButtons[TYPE_LAST_MONTH].setOnClickListener(this);
        dateButtons[TYPE_CUSTOM].setOnClickListener(this);

        // The initial state matches the selectedType default of last 7 days, but no listener is
        // called here, so a caller that needs the first range reads it through getCurDate.
        dateButtons[TYPE_LAST_7_DAYS].setSelected(true);
        curDate = DateUtil.getStartEndDateForRange(Constants.LAST_7_TYPE, DATE_PATTERN);
    }

    private void applySelection(int _selectedDay, boolean _showOtherDatePop) {
        if (_selectedDay != TYPE_CUSTOM) {
            selectedType = _selectedDay;
            // Any preset replaces a custom range, so the custom button goes back to its default
            // label.
            dateButtons[TYPE_CUSTOM].setText("其他时间");
        }

        // Every button is cleared first so only the chosen one stays highlighted; an out-of-range
        // value leaves none highlighted.
        for (DateButtonView dateButtonView : dateButtons) {
            dateButtonView.setSelected(false);
        }
        if (_selectedDay >= 0 && _selectedDay <= TYPE_CUSTOM)
            dateButtons[_selectedDay].setSelected(true);

        // Keeps the nulls of this fresh array when no case matches. It also stays unused for
        // TYPE_CUSTOM, which reports through the popup instead.
        String[] dateRange = new String[2];
        switch (_selectedDay) {
            case TYPE_YESTERDAY:
                dateRange = DateUtil.getStartEndDateForRange(Constants.YESTERDAY_TYPE, DATE_PATTERN);
                curDate = dateRange;
                break;
            case TYPE_LAST_7_DAYS:
                dateRange = DateUtil.getStartEndDateForRange(Constants.LAST_7_TYPE, DATE_PATTERN);
                curDate = dateRange;
                break;
            case TYPE_LAST_14_DAYS:
                dateRange = DateUtil.getStartEndDateForRange(Constants.LAST_14_TYPE, DATE_PATTERN);
                curDate = dateRange;
                break;
            case TYPE_LAST_30_DAYS:
                dateRange = DateUtil.getStartEndDateForRange(Constants.LAST_30_TYPE, DATE_PATTERN);
                curDate = dateRange;
                break;
            case TYPE_LAST_WEEK:
                dateRange = DateUtil.getStartEndDateForRange(Constants.LAST_WEEK_TYPE, DATE_PATTERN);
                curDate = dateRange;
                break;
            case TYPE_THIS_MONTH:
                dateRange = DateUtil.getStartEndDateForRange(Constants.THIS_MONTH_BEFORE_TODAY_TYPE, DATE_PATTERN);
                curDate = dateRange;
                break;
            case TYPE_LAST_MONTH:
                dateRange = DateUtil.getStartEndDateForRange(Constants.LAST_MONTH_TYPE, DATE_PATTERN);
                curDate = dateRange;
                break;
            case TYPE_CUSTOM:
                // The popup's upper bound is yesterday, found by stepping the calendar back one
                // day and formatted with DATE_PATTERN; the lower bound is a fixed start string.
                Calendar calendar = Calendar.getInstance();
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                String yesterday = new SimpleDateFormat(DATE_PATTERN).format(calendar.getTime());
                CalendarPopup popup = new CalendarPopup(this, "2021-1-1", yesterday);
                popup.setLastSelectableDate(calendar.getTime());
                popup.setSelectedDates(pickedDate);
                popup.setMaxDayNumOfPeriod(365);
                // Switching from a preset range: clear it so a dismissed popup falls back to the preset
                if (selectedType != TYPE_CUSTOM) {
                    curDate[0] = "";
                    curDate[1] = "";
                }
                // On a pick, curDate is updated before the listener runs, so getCurDate already
                // returns the new range inside that callback. selectedType becomes TYPE_CUSTOM
                // only afterwards.
                popup.setDateSelectListener(new CalendarPopup.DateSelectListener() {
                    @Override
                    public void onDateSelected(String startDate, String endDate) {
                        curDate[0] = startDate;
                        curDate[1] = endDate;
                        pickedDate[0] = startDate;
                        pickedDate[1] = endDate;
                        if (null != dateSelectListener) {
                            dateSelectListener.onDateSelected(curDate[0], curDate[1], TYPE_CUSTOM);
                        }
                        selectedType = TYPE_CUSTOM;
                        // The listener already received the full dates; only the button label is
                        // shortened to month and day, showing one date for a single-day range and
                        // a joined pair otherwise.
                        startDate = toShortDate(startDate);
                        endDate = toShortDate(endDate);
                        if (!startDate.equals(endDate)) {
                            dateButtons[TYPE_CUSTOM].setText(startDate + " 至 " + endDate);
                        } else {
                            dateButtons[TYPE_CUSTOM].setText(startDate);
                        }
                    }
                });
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Nothing picked: restore the previously selected range
                        if (TextUtils.isEmpty(curDate[0]) || TextUtils.isEmpty(curDate[1])) {
                            // With selectedType at TYPE_LAST_7_DAYS, closing the popup without a
                            // pick re-runs that preset with the popup suppressed, which highlights
                            // its button, refills curDate and calls the listener again. If a
                            // custom range was active, curDate was never cleared, so nothing is
                            // re-applied.
                            applySelection(selectedType, false);
                        }
                    }
                });
                if (_showOtherDatePop)
                    popup.show();
                break;
        }
        // Presets are reported here after curDate is set; TYPE_CUSTOM is reported from the popup
        // callback instead.
        if (_selectedDay != TYPE_CUSTOM)
            if (null != dateSelectListener && null != dateRange && dateRange.length == 2) {
                dateSelectListener.onDateSelected(dateRange[0], dateRange[1], _selectedDay);
            }
    }

    private void setSelectedDay(int _selectedDay) {
        applySelection(_selectedDay, true);
    }

    /**
     * Returns the array held by the view, so changes made by the caller change the view's state.
     * While a popup opened from a preset is showing, both entries are empty strings.
     */
    public String[] getCurDate() {
        return curDate;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while isRefreshing returns true, so the selection and range cannot
        // change until the refresh ends.
        if (null != refreshStatusListener && refreshStatusListener.isRefreshing()) {
            return;
        }

        switch (v.getId()) {
            case R.id.last_day_btn:
                setSelectedDay(TYPE_YESTERDAY);
                break;
            case R.id.last_7_day_btn:
                setSelectedDay(TYPE_LAST_7_DAYS);
                break;
            case R.id.last_14_day_btn:
                setSelectedDay(TYPE_LAST_14_DAYS);
                break;
            case R.id.last_30_day_btn:
                setSelectedDay(TYPE_LAST_30_DAYS);
                break;
            case R.id.last_week_btn:
                setSelectedDay(TYPE_LAST_WEEK);
                break;
            case R.id.this_month_btn:
                setSelectedDay(TYPE_THIS_MONTH);
                break;
            case R.id.last_month_btn:
                setSelectedDay(TYPE_LAST_MONTH);
                break;
            case R.id.choose_date_btn:
                setSelectedDay(TYPE_CUSTOM);
                break;
        }
    }

    public void setDateOnSelectListener(DateSelectListener _dateOnSelectListener) {
        this.dateSelectListener = _dateOnSelectListener;
    }

    /**
     * Each entry is used directly as an index into dateButtons, so it must be a TYPE_ value from 0
     * to TYPE_CUSTOM. Hidden buttons take no space, and hiding the selected button does not change
     * the selection or curDate.
     */
    public void setHideDateTypes(int[] hideDateTypes) {
        this.hiddenDateTypes = hideDateTypes;
        if (null != hideDateTypes && null != dateButtons) {
            for (int type : hideDateTypes) {
                dateButtons[type].setVisibility(GONE);
            }
        }
    }

    public void setOnRefreshStatusListener(RefreshStatusListener _refreshStatusListener) {
        refreshStatusListener = _refreshStatusListener;
    }

    /**
     * Receives the start date, the end date and the TYPE_ value that produced them.
     */
    public interface DateSelectListener {
        public void onDateSelected(String startDate, String endDate, int type);
    }

    /**
     * Polled on each tap; returning true makes the view ignore that tap.
     */
    public interface RefreshStatusListener {
        public boolean isRefreshing();
    }
}
