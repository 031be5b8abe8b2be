/*
 * A centered confirmation dialog with an optional title, a message that may carry spans, and one
 * or two buttons, set up through chained setters. Setters store values, and bindData writes them
 * into the views from onCreate and again after each show(), so later changes need another show
 * call to appear. With a DialogClickListener set, button clicks go to it and the dialog stays
 * open. Without one, either button simply dismisses.
 */
package com.baidu.merchantshop.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.merchantshop.R;

public class MessageDialog extends Dialog {
    /**
     * When set, it owns dismissal, since neither button calls dismiss while it is non-null.
     */
    public DialogClickListener clickListener;
    /**
     * Shared target of both message setters, so whichever setter was called last wins.
     */
    private SpannableString spannableMessage;
    private String negativeText;
    private String positiveText;
    private Button negativeButton;
    private Button positiveButton;
    private TextView messageView;
    private TextView titleView;
    private String title;
    /**
     * When true, bindData shows only the positive button.
     */
    private boolean single = false;
    private View columnLine;

    public MessageDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void bindListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener decides whether to close; dismiss runs only as the fallback when
                // there is none.
                if (clickListener != null) {
                    clickListener.onPositiveClick();
                } else {
                    dismiss();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onNegativeClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    private void findViews() {
        negativeButton = findViewById(R.id.negative);
        positiveButton = findViewById(R.id.positive);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        columnLine = findViewById(R.id.column_line);
    }

    private void bindData() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty takes any CharSequence, so a null or zero-length message hides the
        // view.
        if (!TextUtils.isEmpty(spannableMessage)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(spannableMessage);
        } else {
            messageView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        } else {
            // Empty button texts fall back to 确定 and 取消.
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

    public SpannableString getSpannableMessage() {
        return spannableMessage;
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

    public MessageDialog setSpannableMessage(SpannableString spannableMessage) {
        // Passing null clears the message, and bindData then hides the message view.
        this.spannableMessage = spannableMessage == null ? null : SpannableString.valueOf(spannableMessage);
        return this;
    }

    public MessageDialog setMessageText(String message) {
        // Plain text is wrapped without spans; null clears the message.
        spannableMessage = message == null ? null : SpannableString.valueOf(message);
        return this;
    }

    public MessageDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be found before bindData writes to them and before bindListeners attaches to
        // them. A touch outside the dialog does not cancel it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_common);
        setCanceledOnTouchOutside(false);
        findViews();
        bindData();
        bindListeners();
    }

    public MessageDialog setClickListener(DialogClickListener onClickBottomListener) {
        this.clickListener = onClickBottomListener;
        return this;
    }

    public MessageDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public MessageDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    @Override
    public void show() {
        // Dialog.show runs onCreate on its first call, so the views exist here. Binding again
        // applies setter changes made after creation.
        super.show();
        bindData();
    }

    public MessageDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    /**
     * Callbacks for the two buttons; the dialog stays open after either one until the
     * implementation dismisses it.
     */
    public interface DialogClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }
}
