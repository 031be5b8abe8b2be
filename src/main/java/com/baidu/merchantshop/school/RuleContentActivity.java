/*
 * Shows the detail of one rule. initView reads the rule id from the intent, sets up the WebView
 * and asks the repository for the rule. RuleDetailCallback then fills in the title and update
 * time, cleans the HTML body with Jsoup and HtmlDocUtil, and loads it into the WebView. If the id
 * is 0, nothing is fetched and the page stays empty.
 */
package com.baidu.merchantshop.school;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.commonlib.util.HtmlDocUtil;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.ActivityRuleContentBinding;
import com.baidu.merchantshop.school.rule.bean.GetRuleDetailResponse;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class RuleContentActivity extends BaseJmyActivity<SchoolModelFactory, ActivityRuleContentBinding> {
    public static final String RULE_ID_KEY = "rule_id";

    /**
     * JavaScript stays off, and because shouldOverrideUrlLoading returns false, links that are
     * tapped open inside this WebView instead of being handed to another app.
     */
    private void setupWebView(WebView webView) {
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initView() {
        // The default of 0 covers a missing extra, and the next check treats 0 as "no rule".
        long ruleId = getIntent().getLongExtra(RULE_ID_KEY, 0);
        if (0L == ruleId) {
            return;
        }
        WebView webView = binding.ruleContentWebView;
        setupWebView(webView);
        // The callback keeps the WebView so the result can be rendered once the request returns.
        viewModel.getRepository().fetchRuleDetail(ruleId, new RuleDetailCallback(webView));
    }

    private class RuleDetailCallback extends ActivityCallback<GetRuleDetailResponse> {

        final WebView webView;
        private RuleDetailCallback(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onSuccess(GetRuleDetailResponse bean) {
            // A null bean or an empty ruleDetail returns before anything is set, so the title and
            // time also stay blank.
            if (bean == null || TextUtils.isEmpty(bean.ruleDetail)) {
                return;
            }
            String ruleContent = bean.ruleDetail;
            String title = bean.title;
            String updateTime = bean.updateTime;
            binding.ruleTitle.setText(title);
            binding.ruleTime.setText(updateTime);
            Document doc = Jsoup.parse(ruleContent);
            HtmlDocUtil.fixHtmlContent(doc);
            // Putting a doctype in front of the rebuilt document makes the WebView render it in
            // standards mode.
            String content = "<!DOCTYPE html>\n" + doc.outerHtml();
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    /**
     * 标题
     */
    @Override
    public String getTitleText() {
        return "规则详情";
    }

    /**
     * true 黑色，false 白色
     */
    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule_content;
    }
}
