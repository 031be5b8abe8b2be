package com.baidu.merchantshop.widget.calendar;

import java.util.Date;

/**
 * 日历item不同状态实体类
 */
public class CalendarItem {
    //item类型
    //普通item
    public static final int TYPE_NORMAL = 1;
    /**
     * TYPE_ values are bit flags (1, 2). The STATE_ values are plain numbers, and 3 equals the two
     * flag bits OR'ed together, so STATE_ must not be combined with |.
     */
    public static final int TYPE_TODAY = 1 << 1;

    //是否当前月 1,是当前月 2是下一月末班 3是上个月末班 4是选中状态 5是禁用
    public static final int STATE_CURRENT_MONTH = 1;
    public static final int STATE_NEXT_MONTH = 1 << 1;
    public static final int STATE_PREV_MONTH = 3;
    public static final int STATE_SELECTED = 4;
    public static final int STATE_DISABLED = 5;

    // Types and states of the range picker (CalendarPopup): a day cell is a normal item, a month
    // title is its own type; a day is the start, the end, both, inside the range, or none of them.
    public static final int TYPE_DAY = TYPE_NORMAL;
    public static final int TYPE_MONTH = 3;
    public static final int STATE_EMPTY = 0;
    public static final int STATE_START = 6;
    public static final int STATE_END = 7;
    public static final int STATE_START_END = 8;
    public static final int STATE_RANGE = 9;

    int itemType = TYPE_NORMAL;
    /**
     * A new item starts out disabled until a state is assigned.
     */
    public int itemState = STATE_DISABLED;
    /**
     * 该item代表时间
     */
    Date date;
    String day;
    String monthStr;

    public Date getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public int getItemState() {
        return itemState;
    }

    public int getItemType() {
        return itemType;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }
}
