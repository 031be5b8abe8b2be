/*
 * Shows a full-screen popup calendar in which the user picks a start day and an end day, then
 * confirms them as yyyy-MM-dd strings. buildDateList turns a date span into one flat list of month
 * headers and day items, padded with blank placeholders so that each day lands in its weekday
 * column of a 7-span grid. Taps flow from the adapter to onDateClicked, which moves the shared
 * startDateBean/endDateBean selection, sets item states, switches the confirm button and rebinds
 * the list. onBindViewHolder styles each day from its state and the selectable limits. The list is
 * built in the constructor, so setSelectedDates and the limit setters act on an existing list.
 */
package com.baidu.merchantshop.widget.calendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.DateUtils;

public class CalendarPopup {
    private static final String TAG = "d";
    /**
     * Default span used by the one-argument constructor.
     */
    static final String DEFAULT_START_DATE = "2015-1-1";
    static final String DEFAULT_END_DATE = "2029-12-31";
    /**
     * Column count of the grid, and the span a month header takes so that it fills its own row.
     */
    static final int WEEK_DAYS = 7;
    View titleView;
    TextView titleDateText;
    RecyclerView recyclerView;
    View closeView;
    View confirmButton;
    View popBackgroundView;
    private PopupWindow popupWindow;
    private View anchorView;
    /**
     * Owns the flat item list that every selection method indexes into.
     */
    CalendarAdapter adapter;
    // 下次再选的话，会要求用户重新选择开始和结束
    private CalendarItem startDateBean,endDateBean;
    // 这两个时间定范围 之前
    private Date firstSelectableDate;
    /**
     * Days after this date are greyed out and made non-clickable in onBindViewHolder; null means
     * no upper limit.
     */
    private Date lastSelectableDate;
    private PopupWindow.OnDismissListener dismissListener;
    DateSelectListener dateSelectListener;
    private View.OnClickListener confirmListener;

    /**
     * Parses the strings given to setSelectedDates and formats the ones handed to
     * DateSelectListener.
     */
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Maximum length of a range in days, counting the start day; values below 1 turn the limit
     * off. For example, 7 with a start on the 3rd greys out every day after the 9th.
     */
    private int maxDayNumOfPeriod=0;
    public CalendarPopup(final View anchor) {
        initViews(anchor,DEFAULT_START_DATE,DEFAULT_END_DATE);
    }

    /**
     *
     * @param anchor
     * @param startDate   包括这一天
     * @param endDate   包括这一天
     */
    public CalendarPopup(final View anchor, String startDate, String endDate) {
        initViews(anchor, startDate, endDate);
    }

    /**
     * Placeholders get only the month string, with no date or day set. That lets onDateClicked and
     * markInnerDays skip them by their empty day text, while the scroll title still shows their
     * month when one is the first visible child.
     */
    private void addPlaceholders(List<CalendarItem> dateBeanList, int count, String month) {
        for (int i = 0; i < count; i++) {
            CalendarItem dayBean=new CalendarItem();
            dayBean.setMonthStr(month);
            dateBeanList.add(dayBean);
        }
    }

    /**
     * Resets the days strictly between start and end to STATE_EMPTY, using list positions found by
     * indexOf. When start and end share a date, it instead marks that single item STATE_START. It
     * does nothing until both ends exist.
     */
    private void markRange() {
        if(endDateBean==null||startDateBean==null){
            return;
        }
        if(startDateBean.date.equals(endDateBean.date)){
            int index = adapter.dateBeans.indexOf(startDateBean);
            adapter.dateBeans.get(index).setItemState(CalendarItem.STATE_START);
            return;
        }
        // 遍历 设置状态 在其中的item
        for (int i =adapter.dateBeans.indexOf(startDateBean)+1; i <adapter.dateBeans.indexOf(endDateBean) ; i++) {
            adapter.dateBeans.get(i).setItemState(CalendarItem.STATE_EMPTY);
        }
    }

    /**
     * An empty startDate means now; an empty endDate means twelve months after the start. Months
     * are emitted in full from the first of the start month while that first day is not after the
     * end. So a start on the 15th of one month and an end on the 10th two months later yield all
     * three months, every day included.
     */
    private List<CalendarItem> buildDateList(String startDate, String endDate) {
        List<CalendarItem> dateBeanList=new ArrayList<>();
        // Any parse failure is swallowed and the list built so far is returned, so a malformed
        // start or end string gives an empty list.
        try {
            // 开始日期为空时取今天，结束日期为空时取开始日期后12个月
            Calendar instance = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");
            Date startD=new Date();
            if(!TextUtils.isEmpty(startDate)){
                startD= format.parse(startDate);
            }
            instance.setTime(startD);
            instance.add(Calendar.MONTH, 12*1);
            Date endD = new Date(instance.getTimeInMillis());
            Log.d(TAG, "startDate:" + format.format(startD) + "----------endDate:" + format.format(endD));
            String endDateStr= format.format(endD);
            // Formatting and re-parsing drops the time of day, so the default end is midnight of
            // that day.
            Date date1=format.parse(endDateStr);
            if(!TextUtils.isEmpty(endDate)){
                date1= format.parse(endDate);
            }

            String startDateStr= format.format(startD);
            // Same round trip for the start, so every date the loop produces is a midnight value
            // comparable with the parsed end.
            instance.setTime(format.parse(startDateStr));
            Log.d(TAG, "startDateStr:" + startDateStr + "---------endDate:" + format.format(date1));
            Log.d(TAG, "endDateStr:" + endDateStr + "---------endDate:" + format.format(date1));
            // Iteration starts on the first of the start month, so days before the start date in
            // that month are still listed.
            instance.set(Calendar.DAY_OF_MONTH, 1);
            Calendar calendar = Calendar.getInstance();
            for (; instance.getTimeInMillis() <= date1.getTime(); instance.add(Calendar.MONTH, 1)) {
                CalendarItem monthBean=new CalendarItem();
                monthBean.setDate(instance.getTime());
                monthBean.setMonthStr(monthFormat.format(monthBean.getDate()));
                monthBean.setItemType(CalendarItem.TYPE_MONTH);
                dateBeanList.add(monthBean);
                calendar.setTime(instance.getTime());
                //  循环一个月中的每一天，
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // 给一个月份的起始日期和结束日期
                Date start=instance.getTime();
                // 获取下一个月
                calendar.add(Calendar.MONTH, 1);
                // The first of the next month minus one day gives this month's last day, e.g. the
                // 1st of March steps back to the 28th or 29th of February.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                Date end = calendar.getTime();
                // 获取那一个月的日期
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                Log.d(TAG, "月份的开始日期:" + format.format(start) +
                        "---------结束日期:" + format.format(end));
                for (; calendar.getTimeInMillis() <= end.getTime(); calendar.add(Calendar.DAY_OF_MONTH, 1)) {
                    if(calendar.get(Calendar.DAY_OF_MONTH)==1){
                        // Leading blanks equal the weekday's distance from Sunday, which makes
                        // Sunday column 0. A month starting on Wednesday gets 3 blanks; one
                        // starting on Sunday gets none.
                        switch (calendar.get(Calendar.DAY_OF_WEEK)){
                            case Calendar.MONDAY:
                                addPlaceholders(dateBeanList,1,monthBean.getMonthStr());
                                break;
                            case Calendar.TUESDAY:
                                addPlaceholders(dateBeanList,2,monthBean.getMonthStr());
                                break;
                            case Calendar.WEDNESDAY:
                                addPlaceholders(dateBeanList,3,monthBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addPlaceholders(dateBeanList,4,monthBean.getMonthStr());
                                break;
                            case Calendar.FRIDAY:
                                addPlaceholders(dateBeanList,5,monthBean.getMonthStr());
                                break;
                            case Calendar.SATURDAY:
                                addPlaceholders(dateBeanList,6,monthBean.getMonthStr());
                                break;
                            default:
                                break;
                        }
                    }
                    CalendarItem dayBean=new CalendarItem();
                    dayBean.setDate(calendar.getTime());
                    dayBean.setDay(""+calendar.get(Calendar.DAY_OF_MONTH));
                    dayBean.setMonthStr(monthBean.getMonthStr());
                    dateBeanList.add(dayBean);
                    if(calendar.getTimeInMillis()== end.getTime()) {
                        // On the month's last day, trailing blanks pad the row through Saturday,
                        // so the next month header starts on a fresh row. A month ending on Sunday
                        // gets 6, one ending on Saturday none.
                        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.SUNDAY:
                                addPlaceholders(dateBeanList,6,monthBean.getMonthStr());
                                break;
                            case Calendar.MONDAY:
                                addPlaceholders(dateBeanList,5,monthBean.getMonthStr());
                                break;
                            case Calendar.TUESDAY:
                                addPlaceholders(dateBeanList,4,monthBean.getMonthStr());
                                break;
                            case Calendar.WEDNESDAY:
                                addPlaceholders(dateBeanList,3,monthBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addPlaceholders(dateBeanList,2,monthBean.getMonthStr());
                                break;
                            case Calendar.FRIDAY:
                                addPlaceholders(dateBeanList,1,monthBean.getMonthStr());
                                break;
                            default:
                                break;
                        }
                    }
                }
                Log.d(TAG, "日期" + format.format(instance.getTime())
                        + "----" + "周" + weekdayName(instance.get(Calendar.DAY_OF_WEEK) + ""));
            }
        } catch (Exception e) {
        }
        return  dateBeanList;
    }
    /**
     * Maps a Calendar.DAY_OF_WEEK value in string form (1 = Sunday through 7 = Saturday) to its
     * Chinese weekday character for the debug log; any other input gives an empty string.
     */
    private String weekdayName(String weekDay) {
        return "1".equals(weekDay)?"天":
                "2".equals(weekDay)?"一":
                        "3".equals(weekDay)?"二":
                                "4".equals(weekDay)?"三":
                                        "5".equals(weekDay)?"四":
                                                "6".equals(weekDay)?"五":
                                                        "7".equals(weekDay)?"六":"";
    }

    /**
     * Builds the popup, wires the close, background and title views, fills the adapter and
     * attaches the click and scroll listeners. The confirm listener is created here but stays off
     * the button until a full range exists.
     */
    private void initViews(final View anchor, String startDate, String endDate) {
        final View contentView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.calendar_item_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.dialog_bootm_up_anim);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99333333")));
        popupWindow.setOutsideTouchable(true);
        // Lets the full-screen window extend past the screen's normal bounds, such as under the
        // status bar.
        popupWindow.setClippingEnabled(false);
        // dismissListener may be set after construction, so the wrapper reads the field only when
        // the popup is dismissed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        anchorView = anchor;
        titleDateText = popupWindow.getContentView().findViewById(R.id.calendar_title_date_text);
        recyclerView = popupWindow.getContentView().findViewById(R.id.recyclerView);
        closeView = popupWindow.getContentView().findViewById(R.id.calendar_title_close);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        confirmButton = popupWindow.getContentView().findViewById(R.id.calendar_confirm_btn);

        // The range is reported only when both ends are set; the popup is dismissed either way.
        confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dateSelectListener!=null){
                    if (startDateBean != null && endDateBean != null) {
                        dateSelectListener.onDateSelected(dateFormat.format(startDateBean.getDate()),
                                dateFormat.format(endDateBean.getDate()));
                    }
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        };

        popBackgroundView = popupWindow.getContentView().findViewById(R.id.calendar_pop_bg);
        popBackgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        titleView = popupWindow.getContentView().findViewById(R.id.calendar_title_view);
        // Setting even a null listener marks the title clickable, so it consumes taps on itself.
        titleView.setOnClickListener(null);

        adapter = new CalendarAdapter();

        GridLayoutManager linearLayoutManager = new GridLayoutManager(anchor.getContext(), WEEK_DAYS);

        linearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 月份会独占一行，日期则占一列
                if(CalendarItem.TYPE_MONTH==adapter.dateBeans.get(position).getItemType()){
                    return WEEK_DAYS;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Built after setAdapter and before any show, so the first layout already sees the full
        // list.
        adapter.dateBeans.addAll(buildDateList(startDate,endDate));
        // Opens scrolled to the last item, the end of the span.
        recyclerView.scrollToPosition(adapter.dateBeans.size()-1);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onDateClicked(adapter.dateBeans.get(position));
            }
        });

        // Sets the title to the month stored on the first attached child; because placeholders
        // carry their month, the title follows whichever month occupies the top row.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                CalendarAdapter adapter = (CalendarAdapter) recyclerView.getAdapter();

                View firstVisibleItemView = recyclerView.getChildAt(0);
                int position = recyclerView.getChildAdapterPosition(firstVisibleItemView);
                CalendarItem dateBean = adapter.dateBeans.get(position);
                String title = dateBean.getMonthStr();

                titleDateText.setText(title);
            }
        });
    }

    /**
     * Shows at the window's top-left with no gravity; any exception from showing is printed and
     * ignored.
     */
    public void show() {
        try {
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface DateSelectListener {
        void onDateSelected(String startDate, String endDate);
    }

    public Date getFirstSelectableDate() {
        return firstSelectableDate;
    }

    public Date getLastSelectableDate() {
        return lastSelectableDate;
    }

    /**
     * Read on every day bind, so a change affects only rows bound afterwards.
     */
    public void setMaxDayNumOfPeriod(int maxDayNumOfPeriod) {
        this.maxDayNumOfPeriod = maxDayNumOfPeriod;
    }

    /** 设置能选择的<b>最</b>开始时间 如有需要需要在创建对象时添加 */
    public void setFirstSelectableDate(Date date) {
        // Read on every day bind; an existing row keeps its styling until it is rebound.
        firstSelectableDate = date;
    }

    /** 设置能选择的<b>最 后</b>时间  如有需要需要在创建对象时添加  */
    public void setLastSelectableDate(Date date) {
        lastSelectableDate = date;
    }

    public void setDateSelectListener(DateSelectListener confirmListener) {
        this.dateSelectListener = confirmListener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
    /**
     * Confirm is made inert by detaching its listener and swapping to the disabled background; it
     * is reattached only when both ends exist.
     */
    private void updateConfirmButton(){
        if (startDateBean == null || endDateBean == null) {
            confirmButton.setOnClickListener(null);
            // 添加一个按钮的相关特性 如选中时  假如没有选中就令按钮禁用
            confirmButton.setBackground(anchorView.getContext().getDrawable(R.drawable.btn_view_blue_disable_bg));
        } else {
            confirmButton.setOnClickListener(confirmListener);
            confirmButton.setBackground(anchorView.getContext().getDrawable(R.drawable.btn_view_blue_bg));
        }
    }

    /**
     * 根据日期类型，给定视觉上的效果
     */
    private void onDateClicked(CalendarItem dateBean) {
        // 只有在日期 类型中才能设置状态
        if (dateBean.getItemType() == CalendarItem.TYPE_MONTH||TextUtils.isEmpty(dateBean.getDay())) {
            return;
        }
        // Selection works as a state machine. With no start, the tap becomes the start. With only
        // a start, tapping the same item makes a one-day range, an earlier day moves the start,
        // and a later day sets the end. With a full range, the old range is cleared and the tap
        // starts a new one.
        if(startDateBean==null){
            startDateBean=dateBean;
            dateBean.setItemState(CalendarItem.STATE_START);
        }else {
            if(endDateBean==null){
                // 结束日期是空 开始日期有了
                if(startDateBean==dateBean){
                    startDateBean=dateBean;
                    dateBean.setItemState(CalendarItem.STATE_START_END);
                    endDateBean=dateBean;
                    dateBean.setItemState(CalendarItem.STATE_START_END);
                    markInnerDays();
                }else {  // 开始日期不一样 选定一个空的日期
                    // Compares epoch milliseconds, so the order in which the two days were tapped
                    // does not matter.
                    if(dateBean.getDate().getTime()<startDateBean.getDate().getTime()){
                        // 说明这个日期是小于开始儿日期的
                        // 开始日期重置
                        startDateBean.setItemState(CalendarItem.STATE_EMPTY);
                        startDateBean=dateBean;
                        dateBean.setItemState(CalendarItem.STATE_START);
                    }else {
                        endDateBean = dateBean;
                        dateBean.setItemState(CalendarItem.STATE_END);
                        markInnerDays();
                    }
                }
            }else {
                // The inner days are cleared before both ends are reset, so no STATE_RANGE marks
                // survive from the previous selection.
                markRange();
                endDateBean.setItemState(CalendarItem.STATE_EMPTY);
                // 结束日期
                endDateBean=null;
                startDateBean.setItemState(CalendarItem.STATE_EMPTY);
                startDateBean=dateBean;
                dateBean.setItemState(CalendarItem.STATE_START);
                dateBean.setItemState(CalendarItem.STATE_START);
            }
        }
        // Runs after every accepted tap, so the button's state always matches whether both ends
        // are set.
        updateConfirmButton();
        // Rebinds every row, because one tap can restyle every day between the ends and, through
        // maxDayNumOfPeriod, days far past the start.
        adapter.notifyDataSetChanged();
    }

    /**
     * Scrolls to the month header whose label matches the given date's month, or the current month
     * when date is null. If no header matches, it scrolls to position 0.
     */
    private void scrollToDate(Date date) {
        ArrayList<CalendarItem> dateBeanList = adapter.dateBeans;
        Calendar calendar=Calendar.getInstance();
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");
        Date myDate=new Date();
        calendar.setTime(myDate);
        String currentMonth = monthFormat.format(myDate);

        if (date != null) {
            currentMonth = monthFormat.format(date);
        }

        int scorllToPos=0;
        for (int index = 0; index < dateBeanList.size(); index++) {
            CalendarItem dateBean = dateBeanList.get(index);
            if (dateBean.itemType == CalendarItem.TYPE_MONTH) {
                if (dateBean.monthStr.equals(currentMonth)) {
                    // 滑动到某一个指定的位置 水滚动到当前的月份上
                    scorllToPos = index;
                    break;
                }
            }
        }

        recyclerView.scrollToPosition(scorllToPos);
    }

    /**
     * Expects exactly two yyyy-MM-dd strings; any other length is ignored, and a parse error is
     * printed and leaves the selection unchanged.
     */
    public void setSelectedDates(String[] dates) {
        if (dates != null && dates.length == 2) {
            try {
                Date startD=new Date();
                if(!TextUtils.isEmpty(dates[0])){
                    startD= dateFormat.parse(dates[0]);
                }
                Date endD = new Date();
                if(!TextUtils.isEmpty(dates[1])){
                    endD= dateFormat.parse(dates[1]);
                }
                CalendarItem startCalenderItem=null;
                CalendarItem endCalenderItem=null;
                if(adapter != null&& adapter.dateBeans!=null&& adapter.dateBeans.size()>0){
                    for (CalendarItem item :adapter.dateBeans) {
                        // Matching uses Date.equals on the exact instant, which lines up because
                        // both parsed values and the built day dates are midnight in the default
                        // time zone.
                        if (item.itemType == CalendarItem.TYPE_DAY && startD.equals(item.date)) {
                            startCalenderItem=item;
                        }
                        if (item.itemType == CalendarItem.TYPE_DAY && endD.equals(item.date)) {
                            endCalenderItem=item;
                            // The loop stops at the end match, so an end date earlier than the
                            // start leaves the start unfound and confirm disabled.
                            break;
                        }
                    }
                }
                // If either end is missing from the list, confirm is disabled and the current
                // selection is left as it was.
                if(startCalenderItem==null||endCalenderItem==null){
                    setConfirmEnabled(false);
                    return;
                }
                setConfirmEnabled(true);
                // A one-day range stores the same item in both fields with STATE_START_END, as
                // onDateClicked does for a repeated tap.
                if (DateUtils.isSameDay(startCalenderItem.date,endCalenderItem.date)) {
                    startDateBean=startCalenderItem;
                    endDateBean=endCalenderItem;
                    startCalenderItem.setItemState(CalendarItem.STATE_START_END);
                    endDateBean.setItemState(CalendarItem.STATE_START_END);
                }else {
                    startDateBean=startCalenderItem;
                    startCalenderItem.setItemState(CalendarItem.STATE_EMPTY);
                    startDateBean.setItemState(CalendarItem.STATE_START);
                    endDateBean=endCalenderItem;
                    endDateBean.setItemState(CalendarItem.STATE_END);
                }
                markInnerDays();
                // 日期选择起来 在开始日期选择开始
                if (startDateBean != null && startDateBean.date != null) {
                    // Brings the start month's header into view.
                    scrollToDate(startDateBean.date);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Same button switch as updateConfirmButton, but driven by an explicit flag.
     */
    private void setConfirmEnabled(boolean enabled) {
        if (enabled) {
            confirmButton.setOnClickListener(confirmListener);
            confirmButton.setBackground(anchorView.getContext().getDrawable(R.drawable.btn_view_blue_bg));
        } else {
            confirmButton.setOnClickListener(null);
            confirmButton.setBackground(anchorView.getContext().getDrawable(R.drawable.btn_view_blue_disable_bg));
        }
    }
    /**
     * Marks every item strictly between the two ends that has day text as STATE_RANGE, so
     * placeholders and headers keep their look. When start and end are one item, the loop body
     * never runs.
     */
    private void markInnerDays() {
        if (endDateBean == null || startDateBean == null) {
            return;
        }

        int startIndex=adapter.dateBeans.indexOf(startDateBean);
        int endIndex=adapter.dateBeans.indexOf(endDateBean);
        // 循环显示出范围内的数据
        for (int i = startIndex+1; i <endIndex; i++) {
            CalendarItem dateBean=adapter.dateBeans.get(i);
            if(!TextUtils.isEmpty(dateBean.getDay())){
                dateBean.setItemState(CalendarItem.STATE_RANGE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Items live directly in dateBeans, which the popup mutates and indexes by adapter position.
     */
    public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<CalendarItem> dateBeans = new ArrayList<>();

        private OnItemClickListener itemClickListener;

        public OnItemClickListener getOnItemClickListener() {
            return itemClickListener;
        }

        public void setOnItemClickListener(OnItemClickListener onRecyclerviewItemClick) {
            this.itemClickListener = onRecyclerviewItemClick;
        }

        @Override
        public int getItemCount() {
            return dateBeans.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the item's own type, so onCreateViewHolder builds a day holder for
            // TYPE_DAY and a month holder for every other type.
            return dateBeans.get(position).getItemType();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MonthViewHolder) {
                MonthViewHolder monHolder = (MonthViewHolder) holder;
                monHolder.titleView.setText(dateBeans.get(position).getMonthStr());
            } else {
                DayViewHolder dayViewHolder = (DayViewHolder) holder;
                dayViewHolder.dayTextView.setText(dateBeans.get(position).getDay());
                // Holders are recycled, so each bind hides the badge and resets clickability; only
                // the start/end branch below shows the badge again.
                dayViewHolder.startEndDayTextView.setVisibility(View.GONE);
                dayViewHolder.itemView.setClickable(true);
                CalendarItem dateBean = dateBeans.get(position);

                // 判断 开始日期和结束日期的效果
                if (dateBean.getItemState() == CalendarItem.STATE_START ||
                        dateBean.getItemState() == CalendarItem.STATE_END || dateBean.getItemState() == CalendarItem.STATE_START_END) {
                    // All three endpoint states share white text and a visible badge; the inner
                    // branch picks the label and background.
                    dayViewHolder.dayTextView.setTextColor(Color.WHITE);
                    dayViewHolder.startEndDayTextView.setVisibility(View.VISIBLE);
                    if (dateBean.getItemState() == CalendarItem.STATE_END) {
                        dayViewHolder.startEndDayTextView.setText("结束");
                        dayViewHolder.itemView.setBackgroundResource(R.drawable.calendar_date_end_bg);
                    } else if (dateBean.getItemState() == CalendarItem.STATE_START) {
                        dayViewHolder.startEndDayTextView.setText("开始");
                        dayViewHolder.itemView.setBackgroundResource(R.drawable.calendar_date_start_bg);
                    } else if (dateBean.getItemState() == CalendarItem.STATE_START_END) {
                        dayViewHolder.startEndDayTextView.setText("开始/结束");
                        dayViewHolder.itemView.setBackgroundResource(R.drawable.calendar_date_start_end_bg);
                    }
                } else if (dateBean.getItemState() == CalendarItem.STATE_RANGE) {
                    // Days inside the range get a light tinted background and blue text.
                    dayViewHolder.itemView.setBackgroundColor(Color.parseColor("#66EAEEFE"));
                    dayViewHolder.dayTextView.setTextColor(Color.parseColor("#2E55FF"));
                } else {
                    // Colours are reset before the limit checks below, which may then grey the day
                    // out.
                    dayViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                    dayViewHolder.dayTextView.setTextColor(Color.BLACK);
                    // 如果日期比最大的日期还要大，就禁用掉
                    if (getLastSelectableDate() != null) {
                        if (dateBean.date != null && dateBean.date.after(getLastSelectableDate())) {
                            dayViewHolder.dayTextView.setTextColor(Color.LTGRAY);
                            // The day is made unclickable here, keeping its click listener, and
                            // clickable again at the start of every day bind.
                            dayViewHolder.dayView.setClickable(false);
                        }
                    }
                    // 如果日期比最早的日期还要小，就禁用掉
                    if (getFirstSelectableDate() != null) {
                        if (dateBean.date != null && dateBean.date.before(getFirstSelectableDate())) {
                            dayViewHolder.dayTextView.setTextColor(Color.LTGRAY);
                            dayViewHolder.dayView.setClickable(false);
                        }
                    }
                    // 让某一天的最大的数据不能大于某一天，即设置某一天的最大的范围
                    if (maxDayNumOfPeriod >= 1 && startDateBean != null && startDateBean.date != null) {
                        Calendar calendar=Calendar.getInstance();
                        calendar.setTime(startDateBean.date);
                        calendar.setFirstDayOfWeek(Calendar.MONDAY);
                        // The last allowed day is the start plus maxDayNumOfPeriod - 1 days, so
                        // the start counts as day one. For example, a limit of 30 from the 1st
                        // allows days up to the 30th.
                        calendar.add(Calendar.DAY_OF_YEAR, maxDayNumOfPeriod - 1);
                        if (dateBean.date != null && dateBean.date.after(calendar.getTime())) {
                            dayViewHolder.dayTextView.setTextColor(Color.LTGRAY);
                            dayViewHolder.dayView.setClickable(false);
                        }
                    }
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == CalendarItem.TYPE_DAY) {
                // The position is read at click time through getLayoutPosition, so it follows
                // rebinding. Month headers get the same listener, but onDateClicked ignores month
                // items.
                final DayViewHolder holder = new DayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item_day, parent, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, holder.getLayoutPosition());
                        }
                    }
                });
                return holder;
            } else {
                final MonthViewHolder holder = new MonthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item_month, parent, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, holder.getLayoutPosition());
                        }
                    }
                });
                return holder;
            }

        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public MonthViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.month_textview);
            }
        }

        public class DayViewHolder extends RecyclerView.ViewHolder {
            public View dayView;
            public TextView dayTextView, startEndDayTextView;


            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                dayView = itemView.findViewById(R.id.day_view);
                dayTextView = itemView.findViewById(R.id.day_textview);
                startEndDayTextView = itemView.findViewById(R.id.start_end_day_textview);

            }
        }


    }
}
