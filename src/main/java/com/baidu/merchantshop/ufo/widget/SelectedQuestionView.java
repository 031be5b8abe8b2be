/*
 * A single- or multiple-choice question that shows option labels in a wrapping flexbox
 * RecyclerView, with an optional free-text box. bindSubs sets the title, the labels and the choice
 * mode from Subs, and must precede validate and getResults. LabelAdapter owns the selected
 * positions. Its clicks flow through the inner listener, which shows or hides the text box when
 * input is allowed and the last label is chosen, then forward to the outer listener. getResults
 * combines the adapter's encoded choice with the text box content.
 */
package com.baidu.merchantshop.ufo.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.ufo.bean.NpsOption;
import com.baidu.merchantshop.ufo.bean.SubOption;
import com.baidu.merchantshop.ufo.bean.Subs;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;

import com.baidu.merchantshop.ufo.question.QuestionWidget;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择题
 * </br>包含
 *  <li>单选题</li>
 *
 *  <li>多选题</li>
 */
public class SelectedQuestionView extends FrameLayout implements QuestionWidget {

    private static final String TAG = "SelectedQuestionView";

    private TextView titleView;
    private LabelAdapter adapter;
    private RecyclerView labelsView;
    private EditText inputView;

    private Subs subs;
    private OnOptionClickListener listener;

    public SelectedQuestionView(Context context) {
        this(context, null);
    }

    public SelectedQuestionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SelectedQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ufo_qa_selected_layout, this, true);
        titleView = findViewById(R.id.tvTitle);
        labelsView = findViewById(R.id.rvLabels);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(getContext());
        // The decoration is configured but never added to labelsView, so it does not affect
        // spacing.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_space_5));
        itemDecoration.setOrientation(FlexboxItemDecoration.BOTH);
        labelsView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list lets its scrolling parent, if any, handle scrolling.
        labelsView.setNestedScrollingEnabled(false);
        adapter = new LabelAdapter();
        adapter.setListener(new OnOptionClickListener() {
            @Override
            public void onOptionClick(String value, boolean isSelected, int index) {
                // Reads subs, so clicks are only expected after bindSubs.
                if (subs.getInputType() == 0) { //允许输入
                    // When input is allowed, the last label acts as the "other" choice that
                    // reveals the text box.
                    int lastPosition = adapter.getItemCount() - 1;
                    if (index == lastPosition) {
                        // The box visibility follows that label's new checked state, so
                        // deselecting it in multiple choice hides the box again.
                        inputView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                    } else {
                        // In single choice, picking another label deselects the last one in the
                        // adapter, so the box is hidden to match.
                        if (subs.getSubType() == 1) {//单选，被选中其他选项
                            if (inputView.getVisibility() == View.VISIBLE) inputView.setVisibility(View.GONE);
                        }
                    }
                }
                if (listener != null) {
                    listener.onOptionClick(value, isSelected, index);
                }
            }
        });
        labelsView.setAdapter(adapter);
        inputView = findViewById(R.id.etInput);
    }

    @Override
    public boolean validate() {
        LogUtil.D(TAG, "validate: must:" + subs.getMustAnswer() + " " + this);
        // An optional question always passes. A mandatory one needs at least one selected label.
        return !subs.getMustAnswer() || adapter.hasSelection();
    }

    public void bindSubs(Subs subs) {
        this.subs = subs;
        String text = subs.getSubTitle();
        if (!subs.getMustAnswer()) {
            titleView.setText(text);
        } else {
            // A red asterisk marks mandatory questions. A null or one-character title leaves the
            // title view unchanged.
            if (text != null && text.length() > 1) {
                SpannableString spanStr = new SpannableString("*" + subs.getSubTitle());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                spanStr.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                titleView.setText(spanStr);
            }
        }
        // Labels are option names in server order, so adapter positions match option indices.
        List<String> labels = new ArrayList<>();
        List<SubOption> options = subs.getOptions();
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                labels.add(options.get(i).getName());
            }
        }
        // Sub type 2 means multiple choice. Any other type is treated as single choice.
        adapter.setLabels(labels, subs.getSubType() == 2); //多选
        // Input type 0 allows free text, and the hint is its guide. Any other value hides the box
        // for good.
        if (subs.getInputType() == 0) {
            inputView.setHint(subs.getGuide());
        } else {
            inputView.setVisibility(GONE);
        }
    }

    @Override
    public List<NpsOption> getResults() {
        List<NpsOption> results = new ArrayList<>();
        // The choice result always comes first. The text result is appended only when input is
        // allowed.
        results.add(adapter.buildResult());
        if (subs.getInputType() == 0) {
            String input = inputView.getText().toString();
            // Text typed while the last label is not selected is dropped, so hiding the box also
            // discards its content.
            if (!adapter.isPositionSelected(adapter.getItemCount() - 1)) {
                input = "";
            } else {
                input = TextUtils.isEmpty(input) ? "" : input;
            }
            // Code 3 marks the free-text answer. It is still sent, as "", when empty.
            results.add(new NpsOption(3, input));
        }
        return results;
    }

    @Override
    public void onEmptyChanged(boolean empty) {

    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    /**
     * The item layout root must itself be a LabelView, or this cast throws.
     */
    static class LabelViewHolder extends RecyclerView.ViewHolder {

        private LabelView label;

        public LabelViewHolder(View itemView) {
            super(itemView);
            label = (LabelView) itemView;
        }
    }

    static class LabelAdapter extends RecyclerView.Adapter<LabelViewHolder> {

        /**
         * Defaults to multiple choice until setLabels supplies the mode.
         */
        private boolean multipleChoice = true;
        private List<String> labels;
        /**
         * Selected positions are keyed by adapter position and are not cleared by setLabels.
         */
        private Set<Integer> selectedPositions;
        private OnOptionClickListener listener;

        public LabelAdapter() {
            labels = new ArrayList<>();
            selectedPositions = new HashSet<>();
        }

        public void setLabels(List<String> labels, boolean multipleChoice) {
            this.multipleChoice = multipleChoice;
            this.labels.clear();
            this.labels.addAll(labels);
            this.notifyDataSetChanged();
        }

        @Override
        public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ufo_label_view, parent, false);
            return new LabelViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LabelViewHolder holder, int position) {
            holder.label.setText(labels.get(position));
            // Checked state is restored from the set on every bind, since views are recycled.
            holder.label.setChecked(selectedPositions.contains(position));
            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling first makes isChecked carry the new state when the listener is
                    // called below.
                    holder.label.toggle();
                    // Single choice keeps at most one position: clicking the chosen label clears
                    // it, and clicking another replaces it.
                    if (!multipleChoice) {
                        if (selectedPositions.contains(position)) {
                            selectedPositions.clear();
                        } else {
                            selectedPositions.clear();
                            selectedPositions.add(position);
                        }
                    } else {
                        if (selectedPositions.contains(position)) {
                            selectedPositions.remove(position);
                        } else {
                            selectedPositions.add(position);
                        }
                    }
                    if (listener != null) {
                        listener.onOptionClick(labels.get(position), holder.label.isChecked(), position);
                    }
                    // A full rebind updates the other labels' checked state, for example
                    // unchecking the old single choice.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }

        public void setListener(OnOptionClickListener listener) {
            this.listener = listener;
        }

        /**
         * 构建选择结果
         */
        public NpsOption buildResult() {
            // Multiple choice joins the chosen labels in list order with "|". With labels A, B and
            // C and positions 0 and 2 chosen, the result is "A|C" with code 2.
            if (multipleChoice) {
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < labels.size(); i++) {
                    if (selectedPositions.contains(i)) {
                        result.append(labels.get(i));
                        result.append("|");
                    }
                }
                if (result.length() > 0) {
                    // Removes the trailing separator. With no selection, an empty string is sent.
                    result.deleteCharAt(result.length() - 1);
                }
                return new NpsOption(2, result.toString());
            } else {
                // Single choice sends the 1-based position with code 1. Choosing B sends "2", and
                // no choice sends "0".
                int index = -1;
                for (int i = 0; i < labels.size(); i++) {
                    if (selectedPositions.contains(i)) {
                        index = i;
                        break;
                    }
                }
                return new NpsOption(1, String.valueOf(index + 1));
            }
        }

        /**
         * Logs the selected set under the outer class's tag, then reports whether any position is
         * selected.
         */
        public boolean hasSelection() {
            LogUtil.D(TAG, "validate:mSelectedPositions " + selectedPositions);
            return !selectedPositions.isEmpty();
        }

        public boolean isPositionSelected(int position) {
            return selectedPositions.contains(position);
        }
    }
}
