/*
 * Shows one line of status text below pulled content and rewrites it as the pull-to-refresh frame
 * reports drag position and refresh progress. Every constructor ends in initView, which inflates
 * the layout into this view, colors it through two overridable getters and keeps the text view;
 * each later callback only changes that text.
 */
package com.baidu.commonlib.common.widget.refresh.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baidu.commonlib.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class CommonPtrFooter extends PtrFooterHandler {

    protected View headerLayout;

    protected TextView mTextView;

    public CommonPtrFooter(Context context) {
        this(context, null);
    }

    public CommonPtrFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPtrFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Subclasses override this and the text color getter to restyle the footer; both run from
     * initView during construction, so an override must not read subclass fields, which are still
     * unset then.
     */
    @ColorRes
    protected int getHeaderLayoutBgColorId(){
        return R.color.color_fff6f8fa;
    }

    @ColorRes
    protected int getHeaderTextViewColorId(){
        return R.color.color_999999;
    }

    protected void initView(Context context) {
        // With this as root the layout is attached here and inflate returns this view itself, so
        // the background applies to the whole footer.
        headerLayout = LayoutInflater.from(context).inflate(R.layout.ptr_common_footer, this);
        headerLayout.setBackgroundResource(getHeaderLayoutBgColorId());
        mTextView = headerLayout.findViewById(R.id.load_status_text);
        mTextView.setTextColor(ContextCompat.getColor(getContext(), getHeaderTextViewColorId()));
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int offsetToRefresh = frame.getOffsetToRefresh();
        // Text changes only while touched and status equals 2; with an offset of 100, position 80
        // shows the normal text, 120 the prepared text, and exactly 100 changes nothing.
        if (ptrIndicator.getCurrentPosY() < offsetToRefresh) {
            if (isUnderTouch && status == 2) {
                onUIReset(frame);
            }
        } else if (ptrIndicator.getCurrentPosY() > offsetToRefresh) {
            if (isUnderTouch && status == 2) {
                onUIRefreshPrepare(frame);
            }
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mTextView.setText(getContext().getString(R.string.load_more_status_loading));
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame, boolean hasMore) {
        // Completed text is shown only when there is no more to load; otherwise the loading text
        // stays until another callback replaces it.
        if (!hasMore) {
            mTextView.setText(getContext().getString(R.string.load_more_refresh_status_completed));
        }
    }

    @Override
    public void onUIRefreshCompleteDelay(PtrFrameLayout frame) {
        mTextView.setText(getContext().getString(R.string.load_more_refresh_status_completed));
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mTextView.setText(getContext().getString(R.string.load_more_status_prepared));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mTextView.setText(getContext().getString(R.string.load_more_status_normal));
    }
}
