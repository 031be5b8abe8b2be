package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served): a RecyclerView whose
 * adapter is wrapped with a refresh header as the first row and a load-more footer as the last.
 * Pulling the header out past its height at the top refreshes; scrolling to the end loads more.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    private static final float DRAG_RATE = 3;
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;

    private ArrowRefreshHeader mRefreshHeader;
    private View mFootView;
    private CustomFooterViewCallBack footerViewCallBack;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private float mLastY = -1;
    private WrapAdapter mWrapAdapter;
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyDataSetChanged();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader(context);
        LoadingMoreFooter footView = new LoadingMoreFooter(context);
        footView.setVisibility(GONE);
        mFootView = footView;
    }

    public void setRefreshHeader(ArrowRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    public void setFootView(@NonNull View view, @NonNull CustomFooterViewCallBack footerViewCallBack) {
        mFootView = view;
        this.footerViewCallBack = footerViewCallBack;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            setFooterState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        // With a custom footer, setNoMore(false) reaches onLoadMoreComplete in this stub, and
        // onSetNoMore is only ever given true, unlike XRecyclerView, which passes the noMore flag
        // on to onSetNoMore.
        setFooterState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        setFooterState(LoadingMoreFooter.STATE_COMPLETE);
    }

    /** Shows the header refreshing and calls onRefresh. */
    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
            mRefreshHeader.setVisibleHeight(mRefreshHeader.mMeasuredHeight);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    /** Drops the listener and stops following the adapter; called when the screen goes away. */
    public void destroy() {
        mLoadingListener = null;
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
    }

    private void setFooterState(int state) {
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(state);
        } else if (footerViewCallBack != null) {
            if (state == LoadingMoreFooter.STATE_LOADING) {
                footerViewCallBack.onLoadingMore(mFootView);
            } else if (state == LoadingMoreFooter.STATE_COMPLETE) {
                footerViewCallBack.onLoadMoreComplete(mFootView);
            } else {
                footerViewCallBack.onSetNoMore(mFootView, true);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled
                || isNoMore || mWrapAdapter == null || mRefreshHeader.getState() >= ArrowRefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Any layout manager that is not a LinearLayoutManager, a StaggeredGridLayoutManager among
        // them, never loads more in this stub, unlike XRecyclerView, which also finds the last
        // visible item of a staggered grid.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (layoutManager.getChildCount() > 0 && lastVisible >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            isLoadingData = true;
            setFooterState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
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
                if (pullRefreshEnabled && mLoadingListener != null && !canScrollVertically(-1)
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
                if (pullRefreshEnabled && mLoadingListener != null && mRefreshHeader.getParent() != null
                        && mRefreshHeader.releaseAction()) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** The app's adapter with the refresh header before it and the footer after it. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + (loadingMoreEnabled ? 2 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == adapter.getItemCount() + 1) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(detach(mRefreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(detach(mFootView));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position > 0 && position <= adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
