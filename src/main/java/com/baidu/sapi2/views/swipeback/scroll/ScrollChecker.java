/*
 * Decides whether the view under a touch point can still scroll in a given direction. Each of the
 * four direction checks first tests the point against the view's visible area and only then asks
 * ViewCompat, returning the caller's fallback flag when the view is null or the touch lies outside
 * it. findScrollableChild finds the candidate view by a depth-first search of a view tree, using
 * isScrollableView as its test.
 */
package com.baidu.sapi2.views.swipeback.scroll;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

public class ScrollChecker {
    /**
     * All four checks follow one pattern: a null view or a touch outside it returns the fallback
     * flag unchanged, otherwise ViewCompat answers, with 1 meaning right or down and -1 meaning
     * left or up.
     */
    public static boolean canScrollRightAt(View v, float mTouchX, float mTouchY, boolean directionRTL) {
        if (v == null) {
            return directionRTL;
        }
        if (isPointInVisibleRect(v, mTouchX, mTouchY)) {
            return ViewCompat.canScrollHorizontally(v, 1);
        }
        return directionRTL;
    }

    public static boolean canScrollDownAt(View v, float mTouchX, float mTouchY, boolean directionBTT) {
        if (v == null) {
            return directionBTT;
        }
        if (isPointInVisibleRect(v, mTouchX, mTouchY)) {
            return ViewCompat.canScrollVertically(v, 1);
        }
        return directionBTT;
    }

    public static boolean canScrollUpAt(View v, float mTouchX, float mTouchY, boolean directionTTB) {
        if (v == null) {
            return directionTTB;
        }
        if (isPointInVisibleRect(v, mTouchX, mTouchY)) {
            return ViewCompat.canScrollVertically(v, -1);
        }
        return directionTTB;
    }

    public static boolean canScrollLeftAt(View v, float mTouchX, float mTouchY, boolean directionLTR) {
        if (v == null) {
            return directionLTR;
        }
        if (isPointInVisibleRect(v, mTouchX, mTouchY)) {
            return ViewCompat.canScrollHorizontally(v, -1);
        }
        return directionLTR;
    }

    public static View findScrollableChild(ViewGroup parent) {
        // Pre-order depth-first search: each child is tested before its descendants and the first
        // visible match wins, so a scrollable view earlier in child order beats a deeper one
        // later.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // 跳过不可见的view
            if (child.getVisibility() != View.VISIBLE) {
                // Skipping here also hides the child's whole subtree from the search.
                continue;
            }
            if (isScrollableView(child)) {
                return child;
            }
            // 递归查找子容器中的可滑动view
            if (child instanceof ViewGroup) {
                View findChild = findScrollableChild((ViewGroup) child);
                if (findChild != null) {
                    return findChild;
                }
            }
        }
        return null;
    }

    public static boolean isScrollableView(View v) {
        return (v instanceof ScrollView) || (v instanceof HorizontalScrollView)
                || (v instanceof NestedScrollView) || (v instanceof AbsListView)
                || (v instanceof ViewPager) || (v instanceof WebView);
    }

    public static boolean isPointInVisibleRect(View v, float mTouchX, float mTouchY) {
        // The touch coordinates must be in the same space that getGlobalVisibleRect reports; the
        // int casts truncate, so 10.9 is tested as 10.
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        // 判断滑动点是否在 v 的可见区域内
        return rect.contains((int) mTouchX, (int) mTouchY);
    }
}
