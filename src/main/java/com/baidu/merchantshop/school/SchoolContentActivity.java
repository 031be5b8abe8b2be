/*
 * Shows the detail page for a single case or course. initView reads a long content id and a type
 * string. An id of 0 stops early; type "2" loads a case, "1" loads a course, and any other value,
 * null included, loads nothing into the configured WebView. Each callback sets the title bar text,
 * title, time, view count and up to three tags. It then builds HTML, turning .mp4 URLs into embed
 * elements, passes it through Jsoup and HtmlDocUtil, and loads it into the WebView.
 */
package com.baidu.merchantshop.school;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.baidu.commonlib.util.HtmlDocUtil;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.ActivitySchoolContentBinding;
import com.baidu.merchantshop.school.casecenter.bean.GetCaseTobInfoResponseBean;
import com.baidu.merchantshop.school.coursecenter.bean.GetCourseTobInfoResponseBean;
import com.baidu.merchantshop.school.widget.TagTextView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SchoolContentActivity extends BaseJmyActivity<SchoolModelFactory, ActivitySchoolContentBinding> {

    /**
     * CASE_TYPE and COURSE_TYPE are compared against the string extra under CONTENT_TYPE_KEY in
     * initView.
     */
    public static final String COURSE_TYPE = "1";
    public static final String CONTENT_ID_KEY = "content_id";
    /**
     * This value differs from SchoolIntentKeys.CONTENT_TYPE_KEY ("contentType"), so senders must
     * use this constant when starting this activity.
     */
    public static final String CONTENT_TYPE_KEY = "content_type";
    public static final String CASE_TYPE = "2";

    /**
     * The id goes to the repository as a decimal string; for example, 42 becomes "42".
     */
    private void loadCaseDetail(WebView webView, long contentId) {
        viewModel.getRepository().fetchCaseInfo(String.valueOf(contentId), new CaseDetailCallback(webView));
    }

    private class CaseDetailCallback extends ActivityCallback<GetCaseTobInfoResponseBean> {

        final WebView webView;

        private CaseDetailCallback(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onSuccess(GetCaseTobInfoResponseBean getCaseTobInfoResponseBean) {
            // A null bean, null data or a bean that reports itself empty returns early and leaves
            // the title bar and every field untouched.
            if (getCaseTobInfoResponseBean == null || getCaseTobInfoResponseBean.data == null || getCaseTobInfoResponseBean.isEmpty()) {
                return;
            }

            // The title bar text is replaced only when the base class returns a title view.
            TextView titleView = getTitleView();
            if (titleView != null) {
                titleView.setText("案例详情");
            }

            GetCaseTobInfoResponseBean.Data caseTobInfoRes = getCaseTobInfoResponseBean.data;
            String content = caseTobInfoRes.content;
            String title = caseTobInfoRes.title;
            String showTime = caseTobInfoRes.showTime;
            // The count is shown with a fixed suffix; for example, a pv of 120 becomes "120人看过".
            String pv = String.valueOf(caseTobInfoRes.pv);

            binding.contentTitle.setText(title);
            binding.contentTime.setText(showTime);
            binding.contentPv.setText(pv + "人看过");

            // Existing tags are cleared before new ones are added, so a second success does not
            // pile up extra tag views.
            binding.contentTagViews.removeAllViews();
            // 获取组装标签
            List<String> tagNames = collectCaseTags(getCaseTobInfoResponseBean.data);
            for (String tagName : tagNames) {
                TextView newTagView = new TagTextView(SchoolContentActivity.this);
                newTagView.setText(tagName);

                // 将新标签添加到ViewGroup中
                binding.contentTagViews.addView(newTagView);
            }

            // If content ends in .mp4, it is treated as a video URL and wrapped in a single embed
            // element that uses it as src.
            if (content.endsWith(".mp4")) {
                // 创建一个新的HTML源代码，考虑到此时content是mp4
                content = "<embed src=\"" + content + "\">";
            }


            Document doc = Jsoup.parse(content);
            HtmlDocUtil.fixHtmlContent(doc);
            // The doctype is placed in front of the parsed and adjusted document so the WebView
            // renders in standards mode.
            content = "<!DOCTYPE html>\n" + doc.outerHtml();
            this.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    /**
     * Adds tags from the trade list, then the theme list, then the scale list, stopping at three.
     * For example, with two trade tags and two theme tags, you get both trade tags and the first
     * theme tag, and no scale tags. Once the list is full, the loops keep running but add nothing,
     * and null or empty lists are skipped.
     */
    private List<String> collectCaseTags(GetCaseTobInfoResponseBean.Data data) {
        int tag_max_num = 3;
        List<String> tagNames = new ArrayList<>();

        List<String> caseTradeTagList = data.caseTradeTagList;
        if (caseTradeTagList != null && caseTradeTagList.size() > 0) {
            for (String tagName : data.caseTradeTagList) {
                if (tagNames.size() < tag_max_num) {
                    tagNames.add(tagName);
                }
            }
        }

        List<String> themeTagList = data.themeTagList;
        if (themeTagList != null && themeTagList.size() > 0) {
            for (String tagName : data.themeTagList) {
                if (tagNames.size() < tag_max_num) {
                    tagNames.add(tagName);
                }
            }
        }

        List<String> scaleTagList = data.scaleTagList;
        if (scaleTagList != null && scaleTagList.size() > 0) {
            for (String tagName : data.scaleTagList) {
                if (tagNames.size() < tag_max_num) {
                    tagNames.add(tagName);
                }
            }
        }

        return tagNames;
    }

    private void loadCourseDetail(WebView webView, long contentId) {
        viewModel.getRepository().fetchCourseInfo(String.valueOf(contentId), new CourseDetailCallback(webView));
    }

    private class CourseDetailCallback extends ActivityCallback<GetCourseTobInfoResponseBean> {

        final WebView webView;

        private CourseDetailCallback(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onSuccess(GetCourseTobInfoResponseBean getCourseTobInfoResponseBean) {
            if (getCourseTobInfoResponseBean == null || getCourseTobInfoResponseBean.data == null || getCourseTobInfoResponseBean.isEmpty()) {
                return;
            }

            TextView titleView = getTitleView();
            if (titleView != null) {
                titleView.setText("课程详情");
            }

            // Only the first item's content is read here, and contentList must hold at least one
            // item, or get(0) throws.
            StringBuilder contentSb = new StringBuilder(getCourseTobInfoResponseBean.data.contentList.get(0).content);
            GetCourseTobInfoResponseBean.Data courseTobInfoRes = getCourseTobInfoResponseBean.data;
            String title = courseTobInfoRes.title;
            String showTime = courseTobInfoRes.showTime;
            String pv = String.valueOf(courseTobInfoRes.pv);

            binding.contentTitle.setText(title);
            binding.contentTime.setText(showTime);
            binding.contentPv.setText(pv + "人看过");

            binding.contentTagViews.removeAllViews();
            // 获取组装标签
            List<String> tagNames = collectCourseTags(getCourseTobInfoResponseBean.data);
            for (String tagName : tagNames) {
                TextView newTagView = new TagTextView(SchoolContentActivity.this);
                newTagView.setText(tagName);

                // 将新标签添加到ViewGroup中
                binding.contentTagViews.addView(newTagView);
            }

            // Only the first item decides the branch. If it ends in .mp4, the body is rebuilt from
            // every item that ends in .mp4, and items that don't end in .mp4 are dropped. With two
            // video items A and B, the result is "<div>titleA</div><embed
            // src=A><div>titleB</div><embed src=B>".
            if (contentSb.toString().endsWith(".mp4")) {
                // 创建一个新的HTML源代码，考虑到此时content是mp4
                StringBuilder contentSbNew = new StringBuilder();
                for (GetCourseTobInfoResponseBean.Content curContentData : getCourseTobInfoResponseBean.data.contentList) {
                    if (curContentData.content.endsWith(".mp4")) {
                        String title_content = "<div>" + curContentData.title + "</div>";
                        // The size counts every item, not only the videos, so one video plus one
                        // other item still gets its title div.
                        if (getCourseTobInfoResponseBean.data.contentList.size() > 1) {
                            title_content += "<embed src=\"" + curContentData.content + "\">";
                        } else {
                            // With exactly one item, only the embed is kept and the title div is
                            // dropped.
                            title_content = "<embed src=\"" + curContentData.content + "\">";
                        }

                        contentSbNew.append(title_content);
                    }
                }

                contentSb = contentSbNew;
            }

            String content = contentSb.toString();
            Document doc = Jsoup.parse(content);
            HtmlDocUtil.fixHtmlContent(doc);
            content = "<!DOCTYPE html>\n" + doc.outerHtml();
            this.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    /**
     * Adds course tags in this order: trade, capability stage, function and study, stopping at
     * three. Later lists add nothing once earlier ones fill the quota, and null or empty lists are
     * skipped.
     */
    private List<String> collectCourseTags(GetCourseTobInfoResponseBean.Data data) {
        int tag_max_num = 3;
        List<String> tagNames = new ArrayList<>();

        List<String> caseTradeTagList = data.courseTradeTagList;
        if (caseTradeTagList != null && caseTradeTagList.size() > 0) {
            for (String tagName : data.courseTradeTagList) {
                if (tagNames.size() < tag_max_num) {
                    tagNames.add(tagName);
                }
            }
        }

        List<String> capabilityStage = data.capabilityStage;
        if (capabilityStage != null && capabilityStage.size() > 0) {
            for (String tagName : data.capabilityStage) {
                if (tagNames.size() < tag_max_num) {
                    tagNames.add(tagName);
                }
            }
        }

        List<String> functionTagList = data.functionTagList;
        if (functionTagList != null && functionTagList.size() > 0) {
            for (String tagName : data.functionTagList) {
                if (tagNames.size() < tag_max_num) {
                    tagNames.add(tagName);
                }
            }
        }

        List<String> studyTagList = data.studyTagList;
        if (studyTagList != null && studyTagList.size() > 0) {
            for (String tagName : data.studyTagList) {
                if (tagNames.size() < tag_max_num) {
                    tagNames.add(tagName);
                }
            }
        }

        return tagNames;
    }

    /**
     * Sets up the same WebView configuration as RuleContentActivity: JavaScript off, zoom allowed
     * without controls, and links opened in this view.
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
        long contentId = getIntent().getLongExtra(CONTENT_ID_KEY, 0);
        // This is null when the extra is absent. Objects.equals handles null, and null matches
        // neither branch below.
        String contentType = getIntent().getStringExtra(CONTENT_TYPE_KEY);
        if (0L == contentId) {
            return;
        }
        WebView webView = binding.contentWebView;
        setupWebView(webView);
        if (Objects.equals(contentType, CASE_TYPE)) {
            loadCaseDetail(webView, contentId);
        } else if (Objects.equals(contentType, COURSE_TYPE)) {
            loadCourseDetail(webView, contentId);
        }
    }

    /**
     * 标题
     */
    @Override
    public String getTitleText() {
        return "详情";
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
        return R.layout.activity_school_content;
    }
}
