/*
 * Handles the notice-detail response for NoticeActivity. When content is present, it writes the
 * title and update time into the activity's binding, parses the HTML with Jsoup, passes it through
 * HtmlDocUtil, and loads the result into the WebView. A null response, null data or empty content
 * leaves the screen as it was.
 */
package com.baidu.merchantshop.notice;

import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.commonlib.util.HtmlDocUtil;
import com.baidu.merchantshop.databinding.NoticeBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;
import com.baidu.merchantshop.notice.bean.ShopNoticeDetailResponseBean;

import org.jsoup.Jsoup;

class NoticeDetailCallback extends BaseMVVMActivity<NoticeViewModelFactory, NoticeBinding>.ActivityCallback<ShopNoticeDetailResponseBean> {
    final NoticeActivity activity;
    final WebView webView;

    NoticeDetailCallback(final NoticeActivity activity, final WebView webView) {
        // ActivityCallback is an inner class of BaseMVVMActivity, so its constructor must be bound
        // to an enclosing activity with this qualified super call.
        activity.super();
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onSuccess(ShopNoticeDetailResponseBean noticeDetailResponse) {
        if(noticeDetailResponse != null && noticeDetailResponse.data != null && !TextUtils.isEmpty(noticeDetailResponse.data.content)) {
            ShopNoticeDetailResponseBean.Data data = noticeDetailResponse.data;
            String content = data.content;
            String title = data.title;
            String time = data.updateTime;
            activity.binding.noticeTitle.setText(title);
            activity.binding.noticeTime.setText(time);

            // Jsoup.parse wraps a bare fragment in html, head and body elements, so outerHtml
            // yields a complete document.
            org.jsoup.nodes.Document doc = Jsoup.parse(content);
            HtmlDocUtil.fixHtmlContent(doc);
            // The doctype is prepended because outerHtml of the parsed content does not include
            // one, and without it the WebView would lay out the page in quirks mode.
            String html = "<!DOCTYPE html>\n" +doc.outerHtml();
            // With a null base URL, relative links in the notice have no site to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}
