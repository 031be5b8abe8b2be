/*
 * Keeps one FilterDataBean, which the four rows' listeners edit in place; 确定 sends it back whole
 * as the result, and leaving any other way sets no RESULT_OK. Each row pairs its labels with a
 * parallel code array, and its listener stores both the chosen index and the chosen code.
 * showChoices redraws every row from the bean after start, after reset and after a calendar pick.
 */
package com.baidu.merchantshop.comment.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.baidu.commonlib.util.DateUtil;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.comment.CommentKeys;
import com.baidu.merchantshop.comment.FilterDataBean;
import com.baidu.merchantshop.utils.DialogLauncher;
import com.baidu.merchantshop.widget.SingleLineChoiceView;

/**
 * The review list's filter, shown as a dialog: review time, source, reply status and appeal
 * status, each with "全部" (no filter) first. It starts from the list's filter and 确定 returns the
 * new one. A time range is sent as its first and last day; the last time choice picks the days on
 * a calendar.
 */
public class FilterDialog extends Activity {
    private static final String[] TIMES = {"全部", "今天", "近7天", "近30天", "近90天", "自定义"};
    /**
     * Day counts by TIMES index. There is no entry for the custom index, which the listener sends
     * to pickDays first, and index 0 never looks up its 0.
     */
    private static final int[] TIME_DAYS = {0, 1, 7, 30, 90};
    private static final int CUSTOM_TIME_INDEX = 5;
    /**
     * The review sources (evaluateSrc).
     */
    private static final String[] SOURCES = {"全部", "手淘", "支付宝", "自动", "快手", "抖音", "微信小程序"};
    /**
     * Parallel to SOURCES: the label at index i sends the code at index i.
     */
    private static final long[] SOURCE_CODES = {0, 1, 2, 3, 8, 9, 10};
    /**
     * The list's reply status codes: 2 not replied, 1 replied; 0 is any.
     */
    private static final String[] REPLY_STATUSES = {"全部", "未回复", "已回复"};
    private static final long[] REPLY_STATUS_CODES = {0, 2, 1};
    /**
     * The appeal status codes (complaintStatus).
     */
    private static final String[] APPEAL_STATUSES = {"全部", "未申诉", "申诉中", "申诉成功", "申诉失败"};
    /**
     * Parallel to APPEAL_STATUSES; 0 stands for no filter.
     */
    private static final long[] APPEAL_STATUS_CODES = {0, 1, 2, 3, 4};

    /**
     * The filter being edited; the reset button replaces it with a new default bean.
     */
    private FilterDataBean filterData;
    private SingleLineChoiceView timeChoice;
    private SingleLineChoiceView sourceChoice;
    private SingleLineChoiceView replyChoice;
    private SingleLineChoiceView appealChoice;
    private TextView customTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_filter);
        FilterDataBean given = (FilterDataBean) getIntent().getSerializableExtra(CommentKeys.FILTER_DATA_BEAN_KEY);
        // Without a filter from the list, the dialog starts from a default bean.
        filterData = given != null ? given : new FilterDataBean();
        customTime = findViewById(R.id.filter_custom_time);

        timeChoice = choice(R.id.filter_time_choice, TIMES, null, (index, value) -> {
            // Custom does not change the index yet; only a completed calendar pick does.
            if (index == CUSTOM_TIME_INDEX) {
                pickDays();
                return;
            }
            filterData.commentTimeIndex = index;
            // 全部 clears both dates, so no time range is sent.
            if (index == 0) {
                filterData.startTime = null;
                filterData.endTime = null;
            } else {
                // For example, index 2 asks DateUtil for a 7-day range as "yyyy-MM-dd", and its
                // first and last entries become the start and end.
                String[] range = DateUtil.getStartEndDateForRangeByDays(TIME_DAYS[index], "yyyy-MM-dd");
                filterData.startTime = range[0];
                filterData.endTime = range[1];
            }
            showCustomTime();
        });
        sourceChoice = choice(R.id.filter_source_choice, SOURCES, SOURCE_CODES, (index, value) -> {
            filterData.commentTypeIndex = index;
            // The codes are longs in the pairs, and the small values here fit an int without loss.
            filterData.commentTypeValue = (int) value;
        });
        replyChoice = choice(R.id.filter_reply_choice, REPLY_STATUSES, REPLY_STATUS_CODES, (index, value) -> {
            filterData.relayStatusIndex = index;
            filterData.relayStatusValue = (int) value;
        });
        appealChoice = choice(R.id.filter_appeal_choice, APPEAL_STATUSES, APPEAL_STATUS_CODES, (index, value) -> {
            filterData.appealStatusIndex = index;
            filterData.appealStatusValue = (int) value;
        });
        showChoices();
        customTime.setOnClickListener(v -> pickDays());

        findViewById(R.id.filter_reset).setOnClickListener(v -> {
            // Only the dialog's state is reset; the list sees it only after 确定.
            filterData = new FilterDataBean();
            showChoices();
        });
        findViewById(R.id.filter_confirm).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(CommentKeys.FILTER_DATA_BEAN_KEY, filterData));
            finish();
        });
    }

    private SingleLineChoiceView choice(int id, String[] names, long[] codes, SingleLineChoiceView.OnItemClickListener listener) {
        // Pairs each label with its code, or with its own index when codes is null, as for the
        // time row; for example, TIMES index 3 gives ("近30天", 3). A codes array shorter than names
        // would throw ArrayIndexOutOfBoundsException.
        Pair<String, Long>[] items = new Pair[names.length];
        for (int i = 0; i < names.length; i++) {
            items[i] = new Pair<>(names[i], codes == null ? i : codes[i]);
        }
        SingleLineChoiceView view = findViewById(id);
        view.setItems(items);
        view.setOnClickListener(listener);
        return view;
    }

    private void showChoices() {
        timeChoice.setSelected(filterData.commentTimeIndex);
        sourceChoice.setSelected(filterData.commentTypeIndex);
        replyChoice.setSelected(filterData.relayStatusIndex);
        appealChoice.setSelected(filterData.appealStatusIndex);
        showCustomTime();
    }

    private void showCustomTime() {
        // The date line shows only for a custom range, as "start 至 end".
        boolean custom = filterData.commentTimeIndex == CUSTOM_TIME_INDEX;
        customTime.setVisibility(custom ? View.VISIBLE : View.GONE);
        if (custom) {
            customTime.setText(filterData.startTime + " 至 " + filterData.endTime);
        }
    }

    /**
     * The calendar's choice becomes the custom range; closing it without one keeps the time chosen
     * before.
     */
    private void pickDays() {
        // Puts the row back on the index in filterData, so the custom choice is marked only after
        // the calendar's callback sets it.
        timeChoice.setSelected(filterData.commentTimeIndex);
        // Opens the calendar on the current range, or on nothing when no start date is set.
        String[] dates = filterData.startTime == null ? null : new String[]{filterData.startTime, filterData.endTime};
        DialogLauncher.showCalendar(timeChoice, dates, (from, to) -> {
            filterData.commentTimeIndex = CUSTOM_TIME_INDEX;
            filterData.startTime = from;
            filterData.endTime = to;
            showChoices();
        });
    }
}
