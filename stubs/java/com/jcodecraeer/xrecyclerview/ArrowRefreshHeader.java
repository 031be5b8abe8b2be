package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.merchantshop.R;

/**
 * Stands in for XRecyclerView's ArrowRefreshHeader (not served): the first row of the list, whose
 * visible height follows the pull; past mMeasuredHeight a release starts the refresh.
 */
public class ArrowRefreshHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    /** The height at which a release refreshes, and that the header keeps while refreshing. */
    public int mMeasuredHeight;

    private final View mContainer;
    private final ImageView mArrowImageView;
    private final SimpleViewSwitcher mProgressBar;
    private final TextView mStatusTextView;
    private int mState = STATE_NORMAL;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.listview_header);
    }

    /**
     * With the header layout of the list library it stands for (LRecyclerView's header extends this
     * one).
     */
    protected ArrowRefreshHeader(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        mContainer = LayoutInflater.from(context).inflate(layoutId, null);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mArrowImageView = (ImageView) findViewById(R.id.listview_header_arrow);
        mProgressBar = (SimpleViewSwitcher) findViewById(R.id.listview_header_progressbar);
        mProgressBar.setView(new ProgressBar(context));
        mProgressBar.setVisibility(GONE);
        mStatusTextView = (TextView) findViewById(R.id.refresh_status_textview);
        mMeasuredHeight = getResources().getDimensionPixelSize(R.dimen.listview_header_height);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        if (state == mState) {
            return;
        }
        mArrowImageView.setVisibility(state == STATE_NORMAL || state == STATE_RELEASE_TO_REFRESH ? VISIBLE : INVISIBLE);
        mProgressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : INVISIBLE);
        switch (state) {
            case STATE_NORMAL:
                mStatusTextView.setText(R.string.pull_to_refresh_status_normal);
                break;
            case STATE_RELEASE_TO_REFRESH:
                mStatusTextView.setText(R.string.pull_to_refresh_status_prepared);
                break;
            case STATE_REFRESHING:
                mStatusTextView.setText(R.string.pull_to_refresh_status_refreshing);
                break;
            case STATE_DONE:
                mStatusTextView.setText(R.string.pull_to_refresh_status_completed);
                break;
            default:
                break;
        }
        mState = state;
    }

    public int getVisibleHeight() {
        return mContainer.getLayoutParams().height;
    }

    public void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = Math.max(0, height);
        mContainer.setLayoutParams(lp);
    }

    public void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** Returns whether the release starts a refresh. */
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        if (mState == STATE_REFRESHING) {
            // The height jumps at once in this stub, unlike XRecyclerView, which animates the
            // header to mMeasuredHeight or back to zero.
            setVisibleHeight(mMeasuredHeight);
        } else {
            reset();
        }
        return isOnRefresh;
    }

    public void refreshComplete() {
        setState(STATE_DONE);
        // The header closes at once in this stub, unlike XRecyclerView, which shows the done state
        // briefly and then animates the header shut.
        reset();
    }

    public void reset() {
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }
}
