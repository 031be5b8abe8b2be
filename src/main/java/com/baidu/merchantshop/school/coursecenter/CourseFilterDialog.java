/*
 * Lets the user pick a course type and a trade tag from two single-line choice rows, then returns
 * the edited CourseFilterDataBean as the activity result. The bean comes from the launching
 * intent, or a fresh one is made. Both choice listeners write their index and value into the
 * filterData field rather than into a captured bean, so they keep working on the bean that reset
 * puts in its place. Only 确定 sets a result and closes the dialog.
 */
package com.baidu.merchantshop.school.coursecenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.school.SchoolIntentKeys;
import com.baidu.merchantshop.school.coursecenter.bean.CourseFilterDataBean;
import com.baidu.merchantshop.school.coursecenter.bean.CourseTagTobItem;
import com.baidu.merchantshop.widget.SingleLineChoiceView;

import java.util.List;

/**
 * The course list's filter, shown as a dialog: a course type and a trade tag, each with "全部"
 * (no filter) first. It starts from the current choice and the trade tags the list was given, and
 * 确定 returns the new choice.
 */
public class CourseFilterDialog extends Activity {
    /**
     * The course types by contentType; 0 is any type.
     */
    private static final String[] COURSE_TYPES = {"全部", "视频", "图文"};

    private CourseFilterDataBean filterData;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_filter);
        // The caller may pass no bean, and then the dialog starts from a default one.
        CourseFilterDataBean given = (CourseFilterDataBean) getIntent().getSerializableExtra(SchoolIntentKeys.COURSE_FILTER_DATA_KEY);
        filterData = given != null ? given : new CourseFilterDataBean();
        List<CourseTagTobItem> tradeTags = (List<CourseTagTobItem>) getIntent().getSerializableExtra(SchoolIntentKeys.COURSE_TRADE_TAG_LIST_KEY);

        // Each type's value is its own index, so 视频 is 1 and 图文 is 2.
        Pair<String, Long>[] types = new Pair[COURSE_TYPES.length];
        for (int i = 0; i < COURSE_TYPES.length; i++) {
            types[i] = new Pair<>(COURSE_TYPES[i], (long) i);
        }
        SingleLineChoiceView typeChoice = findViewById(R.id.course_type_choice);
        typeChoice.setItems(types);
        typeChoice.setSelected(filterData.courseTypeIndex);
        typeChoice.setOnClickListener((index, value) -> {
            filterData.courseTypeIndex = index;
            filterData.courseTypeValue = (int) value;
        });

        // The row has one slot per given tag, plus the leading 全部 with id 0, so with no tag list
        // it holds only 全部. For two tags, trades has length 3, and tag i-1 fills slot i.
        Pair<String, Long>[] trades = new Pair[(tradeTags == null ? 0 : tradeTags.size()) + 1];
        trades[0] = new Pair<>("全部", 0L);
        for (int i = 1; i < trades.length; i++) {
            trades[i] = new Pair<>(tradeTags.get(i - 1).tagName, tradeTags.get(i - 1).id);
        }
        SingleLineChoiceView tradeChoice = findViewById(R.id.course_trade_tag_choice);
        tradeChoice.setItems(trades);
        tradeChoice.setSelected(filterData.courseTradeTagIndex);
        tradeChoice.setOnClickListener((index, value) -> {
            filterData.courseTradeTagIndex = index;
            filterData.courseTradeTagValue = (int) value;
        });

        findViewById(R.id.filter_reset).setOnClickListener(v -> {
            // Replaces the bean rather than editing it. The listeners read the field, so later
            // picks go into the new bean, and both rows are moved back to their first item.
            filterData = new CourseFilterDataBean();
            typeChoice.setSelected(0);
            tradeChoice.setSelected(0);
        });
        findViewById(R.id.filter_confirm).setOnClickListener(v -> {
            // The whole bean goes back under the same key it came in with.
            setResult(RESULT_OK, new Intent().putExtra(SchoolIntentKeys.COURSE_FILTER_DATA_KEY, filterData));
            finish();
        });
    }
}
