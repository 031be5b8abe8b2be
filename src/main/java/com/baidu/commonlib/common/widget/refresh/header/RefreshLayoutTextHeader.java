/*
 * SmartRefreshLayout header that inflates the shared text layout and rewrites one label each time
 * the refresh state changes. The layout library drives it only through onStateChanged, and it
 * keeps no state apart from the text view.
 */
package com.baidu.commonlib.common.widget.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baidu.commonlib.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * SmartRefreshLayout header that shows the refresh state as text, like CommonPtrHeader.
 */
public class RefreshLayoutTextHeader extends SimpleComponent implements RefreshHeader {

    private final TextView mTextView;

    public RefreshLayoutTextHeader(Context context) {
        this(context, null);
    }

    public RefreshLayoutTextHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // With Translate, the header moves together with the pulled content instead of staying
        // fixed behind it.
        mSpinnerStyle = SpinnerStyle.Translate;
        // Inflated with this header as parent, so the layout's views become its children; the
        // layout must contain refresh_status_text, or the next line gets null.
        LayoutInflater.from(context).inflate(R.layout.ptr_common_header, this);
        mTextView = findViewById(R.id.refresh_status_text);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                mTextView.setText(R.string.pull_to_refresh_status_normal);
                break;
            case ReleaseToRefresh:
                mTextView.setText(R.string.pull_to_refresh_status_prepared);
                break;
            case Refreshing:
            // RefreshReleased shares the refreshing text, so the label switches as soon as the
            // pull is released.
            case RefreshReleased:
                mTextView.setText(R.string.pull_to_refresh_status_refreshing);
                break;
            case RefreshFinish:
                mTextView.setText(R.string.pull_to_refresh_status_completed);
                break;
            // Other states leave the last text in place.
            default:
                break;
        }
    }
}
