package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.merchantshop.R;

/**
 * Stands in for XRecyclerView's LoadingMoreFooter (not served): a progress switcher (child 0) and
 * a hint text (child 1) below the list; shown while loading and when there is no more.
 */
public class LoadingMoreFooter extends LinearLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private final SimpleViewSwitcher progressCon;
    private final TextView mText;
    private String loadingHint;
    private String noMoreHint;

    public LoadingMoreFooter(Context context) {
        this(context, null);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadingHint = context.getString(R.string.list_loading_hint);
        noMoreHint = context.getString(R.string.list_no_more_hint);
        progressCon = new SimpleViewSwitcher(context);
        progressCon.setView(new ProgressBar(context));
        addView(progressCon);
        mText = new TextView(context);
        mText.setText(loadingHint);
        addView(mText);
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                progressCon.setVisibility(VISIBLE);
                mText.setText(loadingHint);
                setVisibility(VISIBLE);
                break;
            case STATE_COMPLETE:
                mText.setText(loadingHint);
                setVisibility(GONE);
                break;
            case STATE_NOMORE:
                mText.setText(noMoreHint);
                progressCon.setVisibility(GONE);
                setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }
}
