/*
 * A single-choice emoji rating question. setOptions builds one RateOptionView per option, picking
 * drawables by the option's face key. A click routes through selectOption, which checks only the
 * clicked view and stores its index. validate and getResults then read that state: a checked view
 * and the 1-based index.
 */
package com.baidu.merchantshop.ufo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.ufo.bean.EmojiOption;
import com.baidu.merchantshop.ufo.bean.NpsOption;
import com.google.android.flexbox.FlexboxLayout;

import com.baidu.merchantshop.ufo.question.QuestionWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RateView extends FrameLayout implements QuestionWidget {

    /**
     * Keys are face names from the server. A face not listed here makes get return null, and
     * RateOptionView then uses its default emoji.
     */
    private static final Map<String, Integer> CHECKED_EMOJI_RES = new HashMap<>();
    private static final Map<String, Integer> UNCHECKED_EMOJI_RES = new HashMap<>();

    static {
        CHECKED_EMOJI_RES.put("high_satisfied", R.drawable.ic_emoji_high_satisfied);
        CHECKED_EMOJI_RES.put("satisfied",      R.drawable.ic_emoji_satisfied);
        CHECKED_EMOJI_RES.put("normal",         R.drawable.ic_emoji_normal);
        CHECKED_EMOJI_RES.put("disgusting",     R.drawable.ic_emoji_disgusting);
        CHECKED_EMOJI_RES.put("high_disgusting",R.drawable.ic_emoji_high_disgusting);

        UNCHECKED_EMOJI_RES.put("high_satisfied", R.drawable.ic_emoji_high_satisfied_unchecked);
        UNCHECKED_EMOJI_RES.put("satisfied",      R.drawable.ic_emoji_satisfied_unchecked);
        UNCHECKED_EMOJI_RES.put("normal",         R.drawable.ic_emoji_normal_unchecked);
        UNCHECKED_EMOJI_RES.put("disgusting",     R.drawable.ic_emoji_disgusting_unchecked);
        UNCHECKED_EMOJI_RES.put("high_disgusting",R.drawable.ic_emoji_high_disgusting_unchecked);
    }

    private TextView titleView;
    private FlexboxLayout optionsLayout;
    private List<RateOptionView> optionViews;
    /**
     * -1 means nothing is chosen yet. It is reset only by a click, not by setOptions.
     */
    private int selectedIndex = -1;
    private OnOptionClickListener listener;

    public RateView(Context context) {
        this(context, null);
    }

    public RateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public RateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ufo_qa_rate_layout2, this, true);
        optionViews = new ArrayList<>();
        titleView = findViewById(R.id.tvTitle);
        optionsLayout = findViewById(R.id.fbOptions);
    }

    /**
     * The index is stored before the empty check, so it is kept even with no views. Clicking the
     * already chosen option keeps it checked and calls the listener again with true.
     */
    private void selectOption(String text, int index) {
        selectedIndex = index;
        if (optionViews == null || optionViews.size() <= 0) return;
        for (int i = 0; i < optionViews.size(); i++) {
            RateOptionView view = optionViews.get(i);
            if (i != index) {
                view.setChecked(false);
            } else {
                view.setChecked(true);
                if (listener != null) {
                    listener.onOptionClick(text, view.isChecked(), index);
                }
            }
        }
    }

    @Override
    public boolean validate() {
        // This returns true only if some view is checked. No options, or no click yet, gives
        // false.
        if (optionViews == null || optionViews.size() <= 0) return false;
        for (RateOptionView optionView : optionViews) {
            if (optionView.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clearing both the list and the layout first lets setOptions be called again without
     * duplicate views.
     */
    public void setOptions(String title, List<EmojiOption> options) {
        this.titleView.setText(title);
        optionViews.clear();
        optionsLayout.removeAllViews();
        if (options == null || options.size() <= 0) return;
        for (int i = 0; i < options.size(); i++) {
            EmojiOption emojiOption = options.get(i);
            RateOptionView optionView = new RateOptionView(getContext());
            optionView.bind(emojiOption.getTitle(), CHECKED_EMOJI_RES.get(emojiOption.getFace()), UNCHECKED_EMOJI_RES.get(emojiOption.getFace()));
            // This copy is needed because the anonymous listener can capture only effectively
            // final locals, so each click reports its own position.
            int index = i;
            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOption(emojiOption.getTitle(), index);
                }
            });
            optionViews.add(optionView);
            optionsLayout.addView(optionView);

        }

    }

    @Override
    public List<NpsOption> getResults() {
        List<NpsOption> results = new ArrayList<>();
        // The score is the 1-based position. Picking the third option, index 2, sends "3", and no
        // choice sends "0".
        results.add(new NpsOption(1, String.valueOf(selectedIndex + 1)));
        return results;
    }

    @Override
    public void onEmptyChanged(boolean empty) {

    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }
}
