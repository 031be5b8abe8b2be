/*
 * A centered dialog with an optional title, spec line and message, a whole-number field and one or
 * two buttons, set up through chained setters. Setters only store values, and bindData copies them
 * into the views from onCreate and again after every show(). Each edit is parsed with
 * Long.parseLong and pushed to LongUpdateListener. Button clicks go to DialogClickListener without
 * dismissing. Unlike DecimalEditDialog, this class sets no input type or filter on the field.
 */
package com.baidu.merchantshop.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.merchantshop.R;

public class LongEditDialog extends Dialog {
    /**
     * Receives both button clicks; when it is null the buttons do nothing, not even dismiss.
     */
    public DialogClickListener clickListener;
    private LongUpdateListener numUpdateListener;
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
     * Written back into the field when focus leaves it empty, and cleared when focus enters while
     * the field shows exactly this number.
     */
    private long minValue = 0;
    private long maxValue = 9999999;
    /**
     * When true, bindData shows only the positive button.
     */
    private boolean single = false;
    private View columnLine;

    public LongEditDialog(Context context) {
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
                        long value = 0;
                        // Long.parseLong rejects text such as "1.5", "-" or "9223372036854775808",
                        // which overflows long. In those cases value stays 0 and the listener
                        // receives 0.
                        try {
                            value = Long.parseLong(editable.toString());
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
                    // text "0" is cleared but "00" is kept. Clearing fires afterTextChanged, so
                    // the listener hears 0.
                    if (String.valueOf(minValue).equals(numEdit.getText().toString())) {
                        numEdit.setText("");
                    }
                } else {
                    // Restoring the minimum also fires the text watcher, so with minValue 5 the
                    // listener receives 5.
                    if (TextUtils.isEmpty(numEdit.getText())) {
                        numEdit.setText(String.valueOf(minValue));
                    }
                }
            }
        });
    }

    /**
     * Only looks up views; every one is required by bindData and setListeners, which dereference
     * them without null checks.
     */
    private void findViews() {
        negativeButton = findViewById(R.id.negative);
        positiveButton = findViewById(R.id.positive);
        titleView = findViewById(R.id.title);
        specView = findViewById(R.id.spec);
        numEdit = findViewById(R.id.num_edit);
        messageView = findViewById(R.id.message);
        columnLine = findViewById(R.id.column_line);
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

    public LongEditDialog setMessageText(String messageText) {
        this.message = messageText;
        return this;
    }

    public LongEditDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    /**
     * minValue becomes the text that the focus listener restores into an emptied field.
     */
    public LongEditDialog setRange(long minValue, long maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        return this;
    }

    public LongEditDialog setNumUpdateListener(LongUpdateListener numUpdateListener) {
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

    public LongEditDialog setClickListener(DialogClickListener onClickBottomListener) {
        this.clickListener = onClickBottomListener;
        return this;
    }

    public LongEditDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public LongEditDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public LongEditDialog setSpecText(String specText) {
        this.spec = specText;
        return this;
    }

    @Override
    public void show() {
        // Dialog.show runs onCreate on its first call, so the views exist by the time bindData
        // runs here. Running bindData again picks up setter changes made after creation.
        super.show();
        bindData();
    }

    public LongEditDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    /**
     * Neither callback is followed by dismiss here; implementations must close the dialog
     * themselves.
     */
    public interface DialogClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }

    /**
     * Called on every text change with the parsed value, or 0 for empty or unparsable text.
     */
    public interface LongUpdateListener {
        void onValueChanged(long value);
    }
}
