/*
 * Base activity that wraps a subclass layout in a FrameLayout together with an optional
 * empty-state view. It sets up a translucent status bar, pads the title bar below it, and plays
 * custom open and close animations. onCreate fixes the order: intent handling, content and empty
 * view, status bar, then the subclass's initView and initData hooks. supportEmpty picks the kind
 * of empty view once at setup. showEmpty, hideEmpty and finishEmptyRefresh then switch between the
 * content and the empty view.
 */
package com.baidu.merchantshop.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.commonlib.common.activity.BaseActivity;
import com.baidu.commonlib.common.widget.PullRefreshContainer;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.utils.StatusBarUtils;

import androidx.annotation.Nullable;

public abstract class AppBaseActivity extends BaseActivity {

    protected enum EmptyMode {
        NO, //不支持
        NORMAL,  //普通空页面
        PULL_REFRESH //可下拉刷新空页面
    }

    private ViewGroup emptyView;
    private ViewGroup rootView;
    private View contentView;

    /**
     * Forwards pull-to-refresh on the empty view to the overridable onEmptyRefresh hook.
     */
    private PullRefreshContainer.RefreshListener refreshListener = new PullRefreshContainer.RefreshListener() {
        @Override
        public void onRefresh(PullRefreshContainer view) {
            onEmptyRefresh(view);
        }
    };


    private void addEmpty() {
        EmptyMode emptyMode = supportEmpty();
        // In NO mode no case matches and emptyView stays null, so hideEmpty does nothing and
        // showEmpty throws; in PULL_REFRESH mode the inflated empty_container must be a
        // PullRefreshContainer for the cast to succeed.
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

    private void addStatusBar() {
        if (isImmersion()) {//兼容沉浸式状态栏
            // The system status_bar_height dimension both grows the title bar and becomes its top
            // padding: a 144 px bar with a 72 px status bar becomes 216 px tall, with its content
            // starting 72 px down.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            if (statusBarHeight > 0) {
                ViewGroup.LayoutParams lp = getTitleBar().getLayoutParams();
                lp.height += statusBarHeight;
                getTitleBar().setLayoutParams(lp);
                setTitleBarPadding(0, statusBarHeight, 0, 0);
            }
        }
    }

    private void initContentView() {
        rootView = new FrameLayout(this);
        getLayoutInflater().inflate(intiLayout(), rootView);
        // The layout's root becomes child 0; the empty view is inflated after it, so it sits above
        // the content in the frame.
        contentView = rootView.getChildAt(0);
        addEmpty();
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(rootView);
    }

    private void initStatusBar() {
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucentStatus(this);

        // The result of this first call decides whether a fallback status bar color is set; the
        // later call then applies the isDark choice.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }

        StatusBarUtils.setStatusBarDarkTheme(this, isDark());
        addStatusBar();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the close animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_translucent_close_exit);
    }

    /**
     * 停止刷新
     */
    protected void finishEmptyRefresh() {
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

    protected void initIntent() {}

    protected abstract void initData();

    protected abstract void initView();

    protected abstract int intiLayout();

    /**
     * 是否黑色状态栏
     */
    protected boolean isDark() {
        return false;
    }

    /**
     * 是否沉浸式状态栏
     */
    protected boolean isImmersion() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the open animation applies to this activity's entry.
        overridePendingTransition(R.anim.activity_translucent_open_enter, R.anim.activity_open_exit);
        super.onCreate(savedInstanceState);
        initIntent();
        initContentView();
        initStatusBar();
        initView();
        initData();
    }

    protected void onEmptyRefresh(PullRefreshContainer view) {}

    /**
     * 显示空页面
     */
    protected void showEmpty() {
        // supportEmpty is called again here, so it must keep returning the same value it returned
        // during setup.
        if (supportEmpty() == EmptyMode.NO || emptyView == null) {
            throw new RuntimeException("Has it been rewritten method supportEmpty？");
        }
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    protected EmptyMode supportEmpty() {
        return EmptyMode.NO;
    }

    /**
     * 显示空页面
     */
    protected void showEmpty(String emptyText) {
        if (supportEmpty() == EmptyMode.NO || emptyView == null) {
            throw new RuntimeException("Has it been rewritten method supportEmpty？");
        }
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // Requires the empty layout to contain no_data_hint.
        TextView noDataHint = emptyView.findViewById(R.id.no_data_hint);
        noDataHint.setText(emptyText);
    }
}
