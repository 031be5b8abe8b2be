/*
 * XRecyclerView subclass that swaps in a text-based refresh header and a text-based loading
 * footer. The header hides its arrow and spinner and uses a 48dp content height. The footer shows
 * loading and no-more hints in a centered 40dp text line. All constructors chain to the
 * three-argument one, so footerView is always set and setNoMoreHint can forward to it.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.wolf.sdk.common.util.DensityUtil;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jcodecraeer.xrecyclerview.SimpleViewSwitcher;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class XRecyclerView2 extends XRecyclerView {

    TextFooterView footerView;

    public XRecyclerView2(Context context) {
        this(context, null);
    }

    public XRecyclerView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ArrowRefreshHeader refreshHeader = new TextRefreshHeader(context);
        setRefreshHeader(refreshHeader);

        footerView = new TextFooterView(context);
        footerView.setVisibility(GONE);

        setFootView(footerView, new CustomFooterViewCallBack() {
            @Override
            public void onSetNoMore(View yourFooterView, boolean show) {

            }

            @Override
            public void onLoadingMore(View yourFooterView) {

            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {

            }
        });
    }

    private static class TextFooterView extends LoadingMoreFooter {
        public TextFooterView(Context context) {
            super(context);
            initView();
        }

        private void initView() {
            setLoadingHint("加载中...");
            setNoMoreHint("没有更多了");

            // The label is expected as the second child; if that child is not a TextView, the
            // height and centering are skipped and only the hints apply.
            View child = getChildAt(1);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textView.setHeight(DensityUtil.dip2px(getContext(), 40));
                textView.setGravity(Gravity.CENTER);
            }
        }

        public TextFooterView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView();
        }


        /**
         * Lets the outer view change the no-more text after construction.
         */
        public void updateNoMoreHint(String text) {
            setNoMoreHint(text);
        }

        @Override
        public void setState(int state) {
            super.setState(state);

            // For state 0, the first child is hidden if it is a SimpleViewSwitcher; this runs
            // after the base class has updated the footer, leaving only the text.
            if (state == 0) {
                View child = getChildAt(0);
                if (child instanceof SimpleViewSwitcher) {
                    child.setVisibility(GONE);
                }
            }
        }
    }

    private static class TextRefreshHeader extends ArrowRefreshHeader {

        public TextRefreshHeader(Context context) {
            super(context);
            initHeader();
        }

        private void initHeader() {
            // The arrow gets a transparent drawable and the progress switcher gets an empty View,
            // so neither an arrow nor a spinner is visible.
            ImageView arrowImageView = findViewById(R.id.listview_header_arrow);
            arrowImageView.setImageResource(R.drawable.transparent_shape);
            SimpleViewSwitcher progressBar = findViewById(R.id.listview_header_progressbar);
            View child = new View(getContext());
            progressBar.setView(child);

            View refreshHeaderContent = findViewById(R.id.listview_header_content);
            // The content height and mMeasuredHeight get the same 48dp value; at a density of 3,
            // both come to about 144 pixels.
            refreshHeaderContent.getLayoutParams().height = DensityUtil.dip2px(getContext(), 48);

            mMeasuredHeight = DensityUtil.dip2px(getContext(), 48);
        }

        public TextRefreshHeader(Context context, AttributeSet attrs) {
            super(context, attrs);
            initHeader();
        }
    }

    /**
     * Changes the text shown when no more items load; footerView always exists once construction
     * has finished.
     */
    public void setNoMoreHint(String text) {
        footerView.updateNoMoreHint(text);
    }
}
