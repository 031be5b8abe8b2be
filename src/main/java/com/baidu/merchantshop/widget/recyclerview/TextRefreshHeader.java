/*
 * Turns the arrow pull-to-refresh header into a text-only header of fixed height. initViews runs
 * after each superclass constructor, so the header's child views already exist when it looks them
 * up. It blanks the arrow with a transparent drawable, swaps the progress indicator for an empty
 * View and hides it, and pins the content height. mMeasuredHeight gets the same pixel value, so
 * the header's expected height matches the pinned content.
 */
package com.baidu.merchantshop.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.merchantshop.R;
import com.baidu.wolf.sdk.common.util.DensityUtil;
import com.github.jdsjlzx.view.ArrowRefreshHeader;
import com.github.jdsjlzx.view.SimpleViewSwitcher;

public class TextRefreshHeader extends ArrowRefreshHeader {

    public TextRefreshHeader(Context context)
    {
        super(context);
        initViews();
    }

    public TextRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews()
    {
        ImageView arrowImageView = findViewById(R.id.listview_header_arrow);
        arrowImageView.setImageResource(R.drawable.transparent_shape);
        SimpleViewSwitcher progressBar = findViewById(R.id.listview_header_progressbar);
        View progressView = new View(getContext());
        progressBar.setView(progressView);
        progressBar.setVisibility(GONE);
        View headerContent = findViewById(R.id.listview_header_content);
        ViewGroup.LayoutParams layoutParams = headerContent.getLayoutParams();
        // Header content height and mMeasuredHeight both take 48dp converted to pixels.
        layoutParams.height = DensityUtil.dip2px(getContext(), 48);
        mMeasuredHeight = DensityUtil.dip2px(getContext(), 48);
    }
}
