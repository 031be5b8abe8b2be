package com.baidu.merchantshop.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.AppBaseActivity;

/**
 * A web page of the app (the school tab, the AI assistant, a conversation, a routed link): loads
 * the "url" extra under a title bar that shows the page's title, or without the bar when
 * "showTitleBar" is false or the page is "immersive" and draws its own. Back, and the title bar's
 * back button, go back in the page first.
 */
public class CommonWebViewActivity extends AppBaseActivity {
    private WebView webView;

    @Override
    protected int intiLayout() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initView() {
        // The bar shows only when showTitleBar is true and immersive is false, which are both
        // their defaults.
        if (!getIntent().getBooleanExtra("showTitleBar", true) || getIntent().getBooleanExtra("immersive", false)) {
            hideActionBar();
        } else {
            setLeftButtonDrawable(R.mipmap.web_title_back);
            setLeftButtonVisibility(View.VISIBLE);
        }
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each new page title replaces the previous one in the bar.
                setTitleText(title);
            }
        });
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
