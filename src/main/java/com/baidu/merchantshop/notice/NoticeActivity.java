/*
 * Shows one shop notice. initView finds the notice id in an intent extra or in a deep link's
 * "noticeid" query parameter. It then configures the WebView and asks the repository for the
 * detail, handing it a NoticeDetailCallback that fills the title, time and HTML body. Without a
 * usable id the screen makes no request and stays empty.
 */
package com.baidu.merchantshop.notice;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.NoticeBinding;

public class NoticeActivity extends BaseJmyActivity<NoticeViewModelFactory, NoticeBinding> {

    /**
     * Read with getLongExtra, so the value must be stored as a long.
     */
    public static final String EXTRA_NOTICE_ID = "notice_id";

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initView() {

        // 0 stands for "no id", so an extra that is present but equal to 0 also falls through to
        // the deep link.
        long noticeId = getIntent().getLongExtra(EXTRA_NOTICE_ID, 0);

        // Fall back to the "noticeid" query parameter of a deep link
        if (noticeId == 0) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    String idStr = uri.getQueryParameter("noticeid");
                    if (!TextUtils.isEmpty(idStr)) {
                        // For example, "?noticeid=123" gives 123. "?noticeid=abc" is logged and
                        // leaves the id at 0, which then ends initView early.
                        noticeId = Long.parseLong(idStr);
                    }
                } catch (NumberFormatException e) {
                    Log.e("NoticeActivity", "Invalid noticeId: " + e);
                }
            }
        }

        // Returning here skips both the WebView setup and the network request.
        if (0 == noticeId) {
            return;
        }

        WebView webView = binding.contentWebView;
        // The view is configured before the request starts, so the callback always loads into a
        // configured WebView.
        configureWebView(webView);

        ((NoticeViewModel) viewModel.getRepository()).getNoticeDetail(new NoticeDetailCallback(NoticeActivity.this, webView), String.valueOf(noticeId));
    }

    @Override
    public String getTitleText() {
        return "公告";
    }

    private void configureWebView(WebView webView) {
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        // JavaScript stays off for the loaded notice HTML.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
    }
}
