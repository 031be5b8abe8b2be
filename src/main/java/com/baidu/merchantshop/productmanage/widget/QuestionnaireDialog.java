/*
 * Collects feedback in a bottom dialog. A RecyclerView lists five fixed reasons the user can
 * toggle, and checking the last one reveals a free-text box with a running "n/30" counter. Every
 * toggle and keystroke recolors the confirm button through updateConfirmState. Confirm re-runs
 * that check and either toasts which part is missing or hands the chosen reasons and text to
 * OnConfirmListener and dismisses. show() resets selections, text and the box each time, so one
 * instance can be reused from a blank state.
 */
package com.baidu.merchantshop.productmanage.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.RectificationQuestionItemBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.ubc.EventUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireDialog extends Dialog {

    private ConstraintLayout editContainer;
    private EditText reasonInput;
    private TextView limitText;
    private ImageView closeButton;
    private TextView cancelButton;
    private TextView confirmButton;
    private ReasonAdapter adapter;
    public OnConfirmListener confirmListener;

    public QuestionnaireDialog(@NonNull Context context) {
        // Defaults to the BottomDialogTheme style.
        this(context, R.style.BottomDialogTheme);
    }

    public QuestionnaireDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The content must be set before initViews, because initViews looks up each of its views
        // in this layout.
        setContentView(R.layout.dialog_questionnaire_layout);
        initViews();
        Window window = getWindow();
        if (window != null) {
            // Anchors the dialog window to the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            lp.width = metrics.widthPixels;
        }
    }

    protected QuestionnaireDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void initViews() {
        RecyclerView recyclerView = this.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReasonAdapter();
        recyclerView.setAdapter(adapter);

        this.editContainer = this.findViewById(R.id.cl_edit);
        this.reasonInput = this.findViewById(R.id.et_other);
        this.limitText = this.findViewById(R.id.tv_limit);
        this.closeButton = this.findViewById(R.id.iv_close);
        reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recoloring on each edit lets typing into the revealed box enable confirm
                // straight away.
                updateConfirmState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 30, e.g. "abc" gives "3/30".
                limitText.setText(s.toString().length() + "/30");
            }
        });

        // The cancel button's id comes from the common library's R class, not this app's.
        this.cancelButton = this.findViewById(com.baidu.commonlib.R.id.btn_cancel);
        this.confirmButton = this.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * Colors the confirm button by whether the input is complete; returns true when it is.
     */
    private boolean updateConfirmState() {
        // Incomplete means either the box is shown but empty, or the box is hidden and none of the
        // first four reasons is checked. E.g. with only the last reason checked and "x" typed, the
        // input counts as complete even though no other reason is chosen.
        boolean result = (
            (editContainer.getVisibility() == View.VISIBLE) && TextUtils.isEmpty(reasonInput.getText().toString())
            ||
            (editContainer.getVisibility() == View.GONE) && adapter.getSelectedReasons().isEmpty()
        );
        // The cast requires the confirm button's background to be a GradientDrawable. setColor
        // changes that drawable in place, and setBackground applies it again.
        GradientDrawable bg = (GradientDrawable) confirmButton.getBackground();
        if (!result) {
            if (bg != null) {
                bg.setColor(getContext().getResources().getColor(R.color.color_main_blue));
            }
            confirmButton.setBackground(bg);
        } else {
            if (bg != null) {
                bg.setColor(Color.parseColor("#A3C2FF"));
            }
            confirmButton.setBackground(bg);
        }
        return !result;
    }

    private void onCancelClick(View v) {
        dismiss();
        // Unlike the close icon, cancel also logs a click event with these fixed arguments.
        EventUtil.onEvent("6955", "4029__", "click", "click", "spu_manage", "correction_popup", "cancel");
    }

    private void onConfirmClick(View v) {
        // The state is checked again rather than trusting the button color, because the button
        // stays clickable in both states.
        if (!updateConfirmState()) {
            // Chooses the toast: "please enter the description" when the shown box is empty,
            // otherwise "please choose a reason".
            if (editContainer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(reasonInput.getText().toString())) {
                Utils.showToast(getContext(), "请输入说明内容");
            } else {
                Utils.showToast(getContext(), "请选择原因");
            }
            return;
        }
        if (confirmListener != null) {
            // Free text is sent only while the box is shown. Text typed and then hidden by
            // unchecking the last reason is sent as "".
            String other = "";
            if (editContainer.getVisibility() == View.VISIBLE) {
                other = reasonInput.getText().toString();
            }
            // With no listener set, nothing is reported, but the dialog still dismisses.
            confirmListener.onConfirm(adapter.getSelectedReasons(), other);
        }
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void setConfirmListener(OnConfirmListener onConfirmClickListener) {
        confirmListener = onConfirmClickListener;
    }

    @Override
    public void show() {
        // The reset runs after super.show(), so anything left from a previous use is cleared once
        // the dialog is open.
        super.show();
        adapter.clearSelection();
        // Clearing fires the watcher, which resets the counter to "0/30" and reruns
        // updateConfirmState.
        reasonInput.setText(null);
        editContainer.setVisibility(View.GONE);
    }

    public interface OnConfirmListener {
        void onConfirm(List<String> reasons, String other);
    }

    /**
     * One choice row: its title and whether it is checked. The check state lives here rather than
     * in the view, so rebinding redraws the mark correctly.
     */
    private static class ReasonItem {
        public String title;
        public boolean selected;

        public ReasonItem(String content) {
            this.title = content;
        }
    }

    private class ReasonAdapter extends RecyclerView.Adapter<BindingViewHolder> {

        /**
         * Order matters: the box is revealed by the row at position getItemCount() - 1, so the
         * free-text choice must stay last.
         */
        private List<ReasonItem> items = new ArrayList<ReasonItem>() {{
            add(new ReasonItem("整改结果不满意"));
            add(new ReasonItem("不需要此功能"));
            add(new ReasonItem("整改后不能及时了解情况"));
            add(new ReasonItem("整改规则不清晰，担心使用问题"));
            add(new ReasonItem("其他（需补充说明原因）"));
        }};

        // The last item only toggles the free-text input, so it is not collected here
        private List<String> getSelectedReasons() {
            List<String> result = new ArrayList<>();
            for (int i = 0, size = items.size() - 1; i < size; i++) {
                if (items.get(i).selected) {
                    result.add(String.valueOf(items.get(i).title));
                }
            }
            return result;
        }

        public void clearSelection() {
            for (ReasonItem item : items) {
                item.selected = false;
            }
            // Unchecks all five rows and redraws the whole list.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            RectificationQuestionItemBinding binding = (RectificationQuestionItemBinding) holder.binding;
            ReasonItem item = items.get(position);
            binding.title.setText(item.title);
            // The listener captures this bind's item and position. notifyItemChanged rebinds the
            // row, so markSelected shows the new state.
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.selected = !item.selected;
                    notifyItemChanged(position);
                    // Only the last row controls the text box: checking it shows the box, and
                    // unchecking it hides the box.
                    if (position == getItemCount() - 1) {
                        if (item.selected) {
                            editContainer.setVisibility(View.VISIBLE);
                        } else {
                            editContainer.setVisibility(View.GONE);
                        }
                    }
                    // Recolors confirm after each toggle, since the set of chosen reasons or the
                    // box's visibility may have changed.
                    updateConfirmState();
                }
            });
            binding.markSelected.setSelected(item.selected);
        }

        @NonNull
        @Override
        public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates through DataBindingUtil, so the holder carries a binding that
            // onBindViewHolder casts back.
            RectificationQuestionItemBinding binding = (RectificationQuestionItemBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.dialog_rectification_question_item_layout, parent, false
            );
            return new BindingViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }
}
