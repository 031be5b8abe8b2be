package com.baidu.merchantshop.school;

import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.ActivitySchoolContentBinding;
import com.baidu.merchantshop.school.vm.SchoolViewModel;

/**
 * One school content in full, its video or rich text as one page. Opened by PageRouter's
 * "school_detail" link (the content id in its content_id parameter) or by a search result (the
 * content_id extra).
 */
public class ContentDetailActivity extends BaseJmyActivity<SchoolModelFactory, ActivitySchoolContentBinding> {

    @Override
    protected void initView() {
        Uri link = getIntent().getData();
        // The link's content_id wins over the extra. With neither, the id is 0.
        String linkId = link != null ? link.getQueryParameter(SchoolIntentKeys.CONTENT_ID_KEY) : null;
        int contentId = linkId != null ? Integer.parseInt(linkId) : getIntent().getIntExtra(SchoolIntentKeys.CONTENT_ID_KEY, 0);

        // Scoped to this activity, so the detail survives a configuration change.
        SchoolViewModel schoolViewModel = new ViewModelProvider(this).get(SchoolViewModel.class);
        schoolViewModel.getContentDetailLiveData().observe(this, detail -> {
            binding.contentTitle.setText(detail.title);
            // The HTML is loaded with no base URL, so relative links in it have nothing to resolve
            // against.
            binding.contentWebView.loadDataWithBaseURL(null, detail.targetH5, "text/html", "UTF-8", null);
        });
        schoolViewModel.loadContentDetail(contentId);
    }

    @Override
    public String getTitleText() {
        return "详情";
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_content;
    }
}
