package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.ArrowRefreshHeader;
import com.github.jdsjlzx.view.LoadingFooter;

/**
 * Stands in for LRecyclerView (com.github.jdsjlzx, not served): a RecyclerView showing an
 * LRecyclerViewAdapter, whose first row is a pull-to-refresh header and last row a load-more
 * footer. Pulling the header out past its height at the top refreshes; scrolling to the end loads
 * more; refreshComplete(pageSize) ends either.
 */
public class LRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 2;

    private ArrowRefreshHeader mRefreshHeader;
    private LoadingFooter mLoadMoreFooter;
    private LRecyclerViewAdapter mWrapAdapter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean isNoMore;
    private float mLastY = -1;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader(context);
        mLoadMoreFooter = new LoadingFooter(context);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Shows the network-error footer; a tap on it shows loading again and calls reload. */
    public void setOnNetWorkErrorListener(final OnNetWorkErrorListener listener) {
        mLoadMoreFooter.setState(LoadingFooter.State.NetWorkError);
        mLoadMoreFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadMoreFooter.setOnClickListener(null);
                mLoadMoreFooter.setState(LoadingFooter.State.Loading);
                listener.reload();
            }
        });
    }

    public void setRefreshHeader(ArrowRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
        if (mWrapAdapter != null) {
            mWrapAdapter.setRefreshHeader(refreshHeader);
        }
    }

    public void setLoadMoreFooter(LoadingFooter loadMoreFooter, boolean isCustom) {
        mLoadMoreFooter = loadMoreFooter;
        if (mWrapAdapter != null) {
            mWrapAdapter.setFooterView(loadMoreFooter);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = (LRecyclerViewAdapter) adapter;
        mWrapAdapter.setRefreshHeader(mRefreshHeader);
        mWrapAdapter.setFooterView(mLoadMoreFooter);
        super.setAdapter(adapter);
    }

    /** Shows the header refreshing and calls onRefresh. */
    public void refresh() {
        if (mRefreshing || mRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        mRefreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
        mRefreshHeader.setVisibleHeight(mRefreshHeader.mMeasuredHeight);
        mRefreshListener.onRefresh();
    }

    /**
     * Ends the running refresh or load-more; a refresh that brought fewer than pageSize rows hides
     * the footer.
     */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            mRefreshing = false;
            isNoMore = false;
            mRefreshHeader.refreshComplete();
            if (mWrapAdapter != null && mWrapAdapter.getInnerAdapter().getItemCount() < pageSize) {
                mLoadMoreFooter.setState(LoadingFooter.State.Normal);
            }
        } else if (mLoadingData) {
            mLoadingData = false;
            if (mLoadMoreFooter.getState() == LoadingFooter.State.Loading) {
                mLoadMoreFooter.setState(isNoMore ? LoadingFooter.State.NoMore : LoadingFooter.State.Normal);
            }
        }
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        isNoMore = noMore;
        mLoadMoreFooter.setState(noMore ? LoadingFooter.State.NoMore : LoadingFooter.State.Normal);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a LinearLayoutManager or a subclass such as GridLayoutManager starts load more
        // here; the library also handles StaggeredGridLayoutManager.
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || mLoadingData || mRefreshing || isNoMore
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager.getChildCount() > 0
                && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            mLoadingData = true;
            mLoadMoreFooter.setState(LoadingFooter.State.Loading);
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (mRefreshListener != null && !mRefreshing && !canScrollVertically(-1)
                        && mRefreshHeader.getParent() != null) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0
                            && mRefreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (mRefreshListener != null && !mRefreshing && mRefreshHeader.getParent() != null
                        && mRefreshHeader.releaseAction()) {
                    mRefreshing = true;
                    mRefreshListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
