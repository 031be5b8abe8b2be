/*
 * Modal confirm dialog with a title, an HTML message and agree and cancel buttons that report to a
 * listener. Callers set the title, message and listener through chainable setters and then show
 * it. onCreate finds the views, fills them and wires the buttons, and show fills the text again so
 * that values set before a later show appear. The buttons only notify the listener and never close
 * the dialog themselves, so the listener must dismiss it.
 */
package com.baidu.merchantshop.autorefund.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.commonlib.util.HtmlDocUtil;
import com.baidu.merchantshop.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class AutoRefundTurnOnConfirmDialog extends Dialog {
    public ConfirmDialogListener listener;
    private Button agreeButton;
    private TextView contentView;
    private TextView titleView;
    private Button cancelButton;
    private String message;
    private String dialogTitle;

    public AutoRefundTurnOnConfirmDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void bindClickListeners() {
        this.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AutoRefundTurnOnConfirmDialog.this.listener != null) {
                    AutoRefundTurnOnConfirmDialog.this.listener.onPositiveClick();
                }
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AutoRefundTurnOnConfirmDialog.this.listener != null) {
                    AutoRefundTurnOnConfirmDialog.this.listener.onCancelClick();
                }
            }
        });
    }

    private void findViews() {
        this.agreeButton = findViewById(R.id.agree_btn);
        this.cancelButton = findViewById(R.id.cancel_btn);
        this.titleView = findViewById(R.id.title);
        this.contentView = findViewById(R.id.confirm_content);
    }

    private void updateContent() {
        // An empty title keeps whatever text the layout gives the title view.
        if (!TextUtils.isEmpty(this.dialogTitle)) {
            this.titleView.setText(this.dialogTitle);
        }
        // The message is parsed as HTML by Jsoup, adjusted by HtmlDocUtil, serialized back with a
        // doctype prefix and rendered as styled text; an empty or null message hides the content
        // view instead.
        if (!TextUtils.isEmpty(this.message)) {
            this.contentView.setVisibility(View.VISIBLE);
            Document doc = Jsoup.parse(this.message);
            HtmlDocUtil.fixHtmlContent(doc);
            String html = "<!DOCTYPE html>\n" + doc.outerHtml();
            this.contentView.setText(Html.fromHtml(html));
        } else {
            this.contentView.setVisibility(View.GONE);
        }
    }

    public String getMessage() {
        return this.message;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public AutoRefundTurnOnConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public AutoRefundTurnOnConfirmDialog setListener(ConfirmDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public AutoRefundTurnOnConfirmDialog setDialogTitle(String title) {
        this.dialogTitle = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_auto_refund_turn_on_confirm);
        // Touches outside the dialog do not dismiss it, so it closes only through code or the back
        // key.
        setCanceledOnTouchOutside(false);
        findViews();
        updateContent();
        bindClickListeners();
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so the views exist before updateContent
        // runs; later shows apply any text changed since the last one.
        super.show();
        updateContent();
    }

    public interface ConfirmDialogListener {
        void onPositiveClick();

        void onCancelClick();
    }
}
