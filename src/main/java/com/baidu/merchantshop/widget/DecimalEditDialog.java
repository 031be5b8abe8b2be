/*
 * A centered dialog with an optional title, spec line and message, a decimal number field and one
 * or two buttons, set up through chained setters. Setters only store values, and bindData copies
 * them into the views from onCreate and again after every show(), so changes made while the dialog
 * is up appear at the next show call. Each edit to the field is parsed as a double and pushed to
 * DoubleUpdateListener. Button clicks go to DialogClickListener and never dismiss the dialog
 * themselves. Focus changes swap a field showing the minimum for an empty one and back.
 */
package com.baidu.merchantshop.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.utils.DecimalInputFilter;

public class DecimalEditDialog extends Dialog {
    /**
     * Receives both button clicks; when it is null the buttons do nothing, not even dismiss.
     */
    public DialogClickListener clickListener;
    private DoubleUpdateListener numUpdateListener;
    private String negativeText;
    private String positiveText;
    private Button negativeButton;
    private Button positiveButton;
    private EditText numEdit;
    private TextView messageView;
    private TextView titleView;
    private TextView specView;
    private String title;
    private String spec;
    private String message;
    /**
     * Written back into the field when focus leaves it empty, and cleared away when focus enters
     * while the field shows exactly this number.
     */
    private long minValue = 0;
    private long maxValue = 9999999;
    /**
     * When true, bindData shows only the positive button.
     */
    private boolean single = false;
    private View columnLine;

    public DecimalEditDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void setListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onPositiveClick();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onNegativeClick();
                }
            }
        });
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (numUpdateListener != null) {
                    // An empty field reports 0 rather than skipping the callback.
                    if (TextUtils.isEmpty(editable.toString())) {
                        numUpdateListener.onValueChanged(0);
                    } else {
                        double value = 0;
                        // Text that Double.parseDouble rejects, such as "." or "-", leaves value
                        // at 0, so the listener receives 0 instead of an error.
                        try {
                            value = Double.parseDouble(editable.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        numUpdateListener.onValueChanged(value);
                    }
                }
            }
        });
        numEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The match is on the exact text from String.valueOf, so with minValue 0 the
                    // text "0" is cleared but "0.0" is kept. Clearing fires afterTextChanged, so
                    // the listener hears 0.
                    if (String.valueOf(minValue).equals(numEdit.getText().toString())) {
                        numEdit.setText("");
                    }
                } else {
                    // Restoring the minimum also fires the text watcher, so with minValue 5 the
                    // listener receives 5.0.
                    if (TextUtils.isEmpty(numEdit.getText())) {
                        numEdit.setText(String.valueOf(minValue));
                    }
                }
            }
        });
    }

    private void findViews() {
        negativeButton = findViewById(R.id.negative);
        positiveButton = findViewById(R.id.positive);
        titleView = findViewById(R.id.title);
        specView = findViewById(R.id.spec);
        numEdit = findViewById(R.id.num_edit);
        messageView = findViewById(R.id.message);
        columnLine = findViewById(R.id.column_line);
        // Numeric keyboard with the decimal point allowed.
        numEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces the whole filter array, so any filters already on the field are
        // dropped in favour of DecimalInputFilter.
        numEdit.setFilters(new InputFilter[] {new DecimalInputFilter()});
    }

    /**
     * A null or empty title, spec or message hides its view. Empty button texts fall back to 确定
     * and 取消.
     */
    private void bindData() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(spec)) {
            specView.setText(spec);
            specView.setVisibility(View.VISIBLE);
        } else {
            specView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        } else {
            positiveButton.setText("确定");
        }

        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        } else {
            negativeButton.setText("取消");
        }

        if (single) {
            columnLine.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
            // The positive button's parent must be a LinearLayout or this cast throws
            // ClassCastException. Its end margin is cleared here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            params.setMarginEnd(0);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            columnLine.setVisibility(View.VISIBLE);
        }
    }

    public String getMessageText() {
        return message;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getTitleText() {
        return title;
    }

    public boolean isSingle() {
        return single;
    }

    public DecimalEditDialog setMessageText(String messageText) {
        this.message = messageText;
        return this;
    }

    public DecimalEditDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    /**
     * minValue becomes the text that the focus listener restores into an emptied field.
     */
    public DecimalEditDialog setRange(long minValue, long maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        return this;
    }

    public DecimalEditDialog setNumUpdateListener(DoubleUpdateListener numUpdateListener) {
        this.numUpdateListener = numUpdateListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be found before bindData writes to them and before setListeners attaches to
        // them. A touch outside the dialog does not cancel it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_common_edit);
        setCanceledOnTouchOutside(false);
        findViews();
        bindData();
        setListeners();
    }

    public DecimalEditDialog setClickListener(DialogClickListener onClickBottomListener) {
        this.clickListener = onClickBottomListener;
        return this;
    }

    public DecimalEditDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public DecimalEditDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public DecimalEditDialog setSpecText(String specText) {
        this.spec = specText;
        return this;
    }

    @Override
    public void show() {
        // Dialog.show runs onCreate on its first call, so the views exist by the time bindData
        // runs here. Running bindData again picks up setter changes made after the dialog was
        // created.
        super.show();
        bindData();
    }

    public DecimalEditDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    /**
     * Neither callback is followed by dismiss here; implementations must call dismiss if the
     * dialog should close.
     */
    public interface DialogClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }

    /**
     * Called on every text change with the parsed value, or 0 for empty or unparsable text.
     */
    public interface DoubleUpdateListener {
        void onValueChanged(double value);
    }
}
