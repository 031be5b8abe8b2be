/*
 * A free-text question widget that shows a title, an input box capped at 100 characters and a live
 * counter. bindSubs must run before validate or getResults, because both read the bound Subs. The
 * text watcher tracks whether the box is empty and reports only empty/non-empty transitions to the
 * registered listener. getResults packs the typed text into one NpsOption whose code depends on
 * whether the question is short-answer.
 */
package com.baidu.merchantshop.ufo.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.ufo.bean.NpsOption;
import com.baidu.merchantshop.ufo.bean.Subs;

import com.baidu.merchantshop.ufo.question.QuestionWidget;

import java.util.ArrayList;
import java.util.List;

public class InputView extends FrameLayout implements QuestionWidget {

    private static final String TAG = "InputView";

    private TextView titleView;
    private EditText inputView;
    private TextView wordCountView;

    private boolean textMode; //是否是简答模式, 否则为多行输入框
    private Subs subs;
    /**
     * The widget starts empty. This flag flips only inside the text watcher's listener branch, so
     * validate sees typed text only if a listener was set before typing.
     */
    private boolean inputEmpty = true;
    private OnInputExistedListener listener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ufo_qa_input, this, true);
        titleView = findViewById(R.id.tvTitle);
        wordCountView = findViewById(R.id.tvWordCnt);
        inputView = findViewById(R.id.etInput);
        // The limit of 100 matches the "/100" counter text below.
        inputView.setFilters(new InputFilter[]{new LengthLimitFilter(100, getContext())});
        wordCountView.setText("0/100");
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the raw length. Typing "abc" shows "3/100".
                wordCountView.setText(s.length() + "/100");
                if (listener != null) {
                    // Fires only on transitions. Typing a second character after the first does
                    // not notify again, and clearing the box notifies false once.
                    if (inputEmpty && s.length() > 0) {
                        inputEmpty = false;
                        listener.onInputExisted(true);
                    } else if (!inputEmpty && s.length() == 0) {
                        inputEmpty = true;
                        listener.onInputExisted(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean validate() {
        LogUtil.D(TAG, "validate: must:" + subs.getMustAnswer() + " inputEmpty:" + inputEmpty + " " + this);
        // An optional question always passes. A mandatory one passes only once text has been
        // entered.
        return !subs.getMustAnswer() || !inputEmpty;
    }

    public void bindSubs(Subs subs) {
        this.subs = subs;
        String text = subs.getSubTitle();
        if (!subs.getMustAnswer()) {
            titleView.setText(text);
        } else {
            // Mandatory titles get a red asterisk prefix. A null or one-character title leaves the
            // title view unchanged.
            if (text != null && text.length() > 1) {
                SpannableString spanStr = new SpannableString("*" + subs.getSubTitle());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                spanStr.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                titleView.setText(spanStr);
            }
        }

        // 简答题
        textMode = subs.getSubType() == 3;
        // Sub type 3 selects single-line short answer with the counter hidden. Any other type uses
        // a three-line box with the counter shown.
        if (textMode) {
            wordCountView.setVisibility(View.GONE);
            inputView.setLines(1);
            // Short-answer mode sets the plain text input class.
            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            inputView.setLines(3);
            wordCountView.setVisibility(View.VISIBLE);
        }

        inputView.setHint(subs.getGuide());
    }

    @Override
    public List<NpsOption> getResults() {
        List<NpsOption> results = new ArrayList<>();
        String ans = inputView.getText().toString();
        // The option code is 301 for short answer and 4 otherwise. Empty input is sent as ""
        // rather than omitted, so exactly one result is returned.
        results.add(new NpsOption(textMode ? 301 : 4, TextUtils.isEmpty(ans) ? "" : ans));
        return results;
    }

    @Override
    public void onEmptyChanged(boolean empty) {

    }

    public void setOnInputExistedListener(OnInputExistedListener listener) {
        this.listener = listener;
    }
}
