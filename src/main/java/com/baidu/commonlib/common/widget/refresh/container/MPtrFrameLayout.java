/*
 * Adds guarded refresh start and finish calls and one-step header and footer setup to the
 * pull-to-refresh frame. Start calls act only when not refreshing, finish calls only while
 * refreshing; the post variants defer the action to the view's message queue.
 */
package com.baidu.commonlib.common.widget.refresh.container;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MPtrFrameLayout extends PtrFrameLayout {

    private static final String TAG = "MPtrFrameLayout";

    public MPtrFrameLayout(Context context) {
        super(context);
    }

    public MPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The check runs at call time, so two calls before the posted task runs can both queue an
     * autoRefresh.
     */
    public void postRefreshAction() {
        if (isRefreshing()) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                autoRefresh();
            }
        });
    }

    public void postRefreshActionNoAnim() {
        if (isRefreshing()) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                autoRefreshNoAnim();
            }
        });
    }

    public void postRefreshComplete() {
        if (!isRefreshing()) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                refreshComplete();
            }
        });
    }

    /**
     * Completes at once on the calling thread instead of posting.
     */
    public void refreshCompleteDelay() {
        if (!isRefreshing()) {
            return;
        }
        refreshComplete();
    }

    public void setPtrFooterViewHandler(PtrFooterHandler footerView) {
        // The view is both placed in the frame and registered to receive its UI callbacks.
        setFooterView(footerView);
        addPtrUIHandler(footerView);
    }

    public void setPtrHeaderViewHandler(PtrHeaderHandler headerView) {
        setHeaderView(headerView);
        addPtrUIHandler(headerView);
    }
}
