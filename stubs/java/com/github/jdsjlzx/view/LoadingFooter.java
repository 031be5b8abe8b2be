package com.github.jdsjlzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.merchantshop.R;

/**
 * Stands in for LRecyclerView's LoadingFooter (com.github.jdsjlzx, not served): the last row of
 * the list, a progress bar and a hint for loading, no more data, or a network error (tap to
 * retry).
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, NoMore, Loading, NetWorkError
    }

    private final ProgressBar mProgressBar;
    private final TextView mText;
    private String loadingHint;
    private String noMoreHint;
    private String noNetWorkHint;
    private State mState = State.Normal;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadingHint = context.getString(R.string.list_loading_hint);
        noMoreHint = context.getString(R.string.list_no_more_hint);
        noNetWorkHint = context.getString(R.string.list_network_error_hint);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setId(R.id.loading_progressbar);
        addView(mProgressBar);
        mText = new TextView(context);
        addView(mText);
        setVisibility(GONE);
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    public void setNoNetWorkHint(String hint) {
        noNetWorkHint = hint;
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        switch (state) {
            case Loading:
                mProgressBar.setVisibility(VISIBLE);
                mText.setText(loadingHint);
                setVisibility(VISIBLE);
                break;
            case NoMore:
                mProgressBar.setVisibility(GONE);
                mText.setText(noMoreHint);
                setVisibility(VISIBLE);
                break;
            case NetWorkError:
                mProgressBar.setVisibility(GONE);
                mText.setText(noNetWorkHint);
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }
}
