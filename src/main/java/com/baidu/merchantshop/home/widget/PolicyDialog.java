/*
 * Modal policy dialog with a title, an HTML message in a WebView, an agree toggle and an agree
 * button. The agreed flag makes the button active. A press while agreed sets submitted, shows the
 * progress view and calls the positive listener once. hideProgress clears submitted so the user
 * can toggle or press again. Title and message are stored by chained setters and applied when the
 * dialog is shown, and an outside touch cannot close it.
 */
package com.baidu.merchantshop.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.commonlib.util.HtmlDocUtil;
import com.baidu.merchantshop.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class PolicyDialog extends Dialog {
    /**
     * Public, and also settable through setOnPositiveClickListener. It is read at click time.
     */
    public OnPositiveClickListener onPositiveClickListener;
    private ImageView agreeRadio;
    private View agreeRadioBtn;
    private View progressView;
    private Button agreeButton;
    private TextView titleView;
    private WebView messageView;
    private String title;
    private String message;

    // 是否同意
    private boolean agreed = false;
    // 是否点击过按钮
    private boolean submitted = false;

    public PolicyDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void setupAgreeButton() {
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While submitted is set, repeat presses are ignored until hideProgress runs. A
                // press while not agreed does nothing.
                if (agreed && !submitted) {
                    submitted = true;
                    progressView.setVisibility(View.VISIBLE);
                    if (onPositiveClickListener != null) {
                        onPositiveClickListener.onPositiveClick();
                    }
                }
            }
        });
    }

    private void initViews() {
        agreeRadio = (ImageView) findViewById(R.id.agree_radio);
        agreeRadioBtn = findViewById(R.id.agree_radio_btn);
        progressView = findViewById(R.id.agree_progress);
        agreeButton = (Button) findViewById(R.id.agree_btn);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (WebView) findViewById(R.id.message);
        setupWebView(messageView);

        agreeRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once submitted, the toggle is locked, so agreement cannot be withdrawn while the
                // progress view is showing.
                if (agreed) {
                    if (submitted) {
                        return;
                    }

                    // 已同意情况下，点击按钮，状态置为未同意
                    agreeRadio.setImageResource(R.drawable.home_policy_dialog_agree_off);
                    agreeButton.setBackgroundResource(R.drawable.btn_view_blue_disable_bg_2);
                } else {
                    agreeRadio.setImageResource(R.drawable.home_policy_dialog_agree_on);
                    agreeButton.setBackgroundResource(R.drawable.btn_view_blue_bg);
                }

                // Flipped after the images are swapped, so each branch tests the state being left.
                agreed = !agreed;
            }
        });
    }

    private void loadMessage() {
        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            // The message is parsed with Jsoup.p, passed through HtmlDocUtil.fixHtmlContent and
            // serialised with u1 after a doctype line. It is then loaded as UTF-8 HTML with a null
            // base URL.
            Document doc = Jsoup.p(message);
            HtmlDocUtil.fixHtmlContent(doc);
            String htmlHead = "<!DOCTYPE html>\n";
            String html = htmlHead + doc.u1();
            messageView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    private void setupWebView(WebView messageView) {
        messageView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = messageView.getSettings();
        // JavaScript stays off, so the message renders as static HTML. Pinch zoom is allowed, with
        // no on-screen zoom controls.
        settings.setJavaScriptEnabled(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        messageView.setWebChromeClient(new WebChromeClient());
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Must run on a dialog that has been shown, since progressView is found in onCreate.
     */
    public void hideProgress() {
        submitted = false;
        progressView.setVisibility(View.GONE);
    }

    // setter区域

    public PolicyDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public PolicyDialog setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_home_policy);
        setCanceledOnTouchOutside(false);
        // initViews must run first, because loadMessage and setupAgreeButton both use the views it
        // finds.
        initViews();
        loadMessage();
        setupAgreeButton();
    }

    public PolicyDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void show() {
        // Views are found in onCreate, which super.show() triggers on the first show. That is why
        // the title is set after it. Reloading here applies a message set after the first show.
        super.show();
        titleView.setText(title);
        loadMessage();
    }

    /**
     * 用于识别用户是否 click positive 按钮
     */
    public interface OnPositiveClickListener {
        void onPositiveClick();
    }

}
