/*
 * Base fragment that puts a subclass layout and an optional empty-state view into one FrameLayout
 * and returns it as the fragment's view. onCreateView builds that frame and then calls initView
 * and initData, so both hooks run again whenever the view is recreated. supportEmpty chooses the
 * kind of empty view during setup. showEmpty, showEmptyText, hideEmpty and finishEmptyRefresh then
 * switch between the content and the empty view.
 */
package com.baidu.merchantshop.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.commonlib.common.fragment.BaiduFragment;
import com.baidu.commonlib.common.widget.PullRefreshContainer;
import com.baidu.merchantshop.R;

import androidx.annotation.Nullable;

public abstract class AppBaseFragment extends BaiduFragment {

    public enum EmptyMode {
        NO, //不支持
        NORMAL,  //普通空页面
        PULL_REFRESH //可下拉刷新空页面
    }

    private ViewGroup rootView;
    private View contentView;
    private ViewGroup emptyView;

    /**
     * Passes pull-to-refresh on the empty view to the onEmptyRefresh hook.
     */
    private PullRefreshContainer.RefreshListener refreshListener = new PullRefreshContainer.RefreshListener() {
        @Override
        public void onRefresh(PullRefreshContainer view) {
            onEmptyRefresh(view);
        }
    };

    private void initEmptyView() {
        EmptyMode emptyMode = supportEmpty();
        // NO mode matches no case and leaves emptyView null, so hideEmpty then does nothing and
        // both show methods throw; PULL_REFRESH relies on empty_container being a
        // PullRefreshContainer.
        switch (emptyMode) {
            case NORMAL:
                getLayoutInflater().inflate(R.layout.layout_normal_empty, rootView);
                emptyView = rootView.findViewById(R.id.empty_container);
                break;
            case PULL_REFRESH:
                getLayoutInflater().inflate(R.layout.layout_pull_refresh_empty, rootView);
                emptyView = rootView.findViewById(R.id.empty_container);
                ((PullRefreshContainer) emptyView).setRefreshListener(refreshListener);
                break;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void initContentView(LayoutInflater inflater) {
        rootView = new FrameLayout(getContext());
        inflater.inflate(getLayoutId(), rootView);
        // The inflated root becomes child 0 and contentView; the empty view is added after it, so
        // it sits above the content.
        contentView = rootView.getChildAt(0);
        initEmptyView();
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 停止刷新
     */
    protected void finishEmptyRefresh() {
        // Does nothing unless the empty view is a PullRefreshContainer, which only happens in
        // PULL_REFRESH mode.
        if (emptyView != null && emptyView instanceof PullRefreshContainer) {
            ((PullRefreshContainer) emptyView).finishRefresh();
        }
    }

    public View getContentView() {
        return contentView;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 隐藏空页面
     */
    protected void hideEmpty() {
        if (emptyView == null) {
            return;
        }
        contentView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * 显示空页面
     */
    protected void showEmpty() {
        if (supportEmpty() == EmptyMode.NO || emptyView == null) {
            throw new RuntimeException("Has it been rewritten method supportEmpty？");
        }
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示自定义空页面
     */
    protected void showEmptyText(String emptyText) {
        // supportEmpty must return the same mode as it did at setup, and the empty layout must
        // contain no_data_hint.
        if (supportEmpty() == EmptyMode.NO || emptyView == null) {
            throw new RuntimeException("Has it been rewritten method supportEmpty？");
        }
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        TextView noDataHint = emptyView.findViewById(R.id.no_data_hint);
        noDataHint.setText(emptyText);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The super result is discarded; the returned view is always the frame built here.
        super.onCreateView(inflater, container, savedInstanceState);
        initContentView(inflater);
        initView();
        initData();
        return rootView;
    }

    /**
     * The default ignores refreshes; finishEmptyRefresh ends the refresh state on the container.
     */
    protected void onEmptyRefresh(PullRefreshContainer view) {}

    protected EmptyMode supportEmpty() {
        return EmptyMode.NO;
    }

    protected abstract void initData();

    protected abstract int getLayoutId();

    protected abstract void initView();


}
