package in.srain.cube.views.ptr;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for ultra-pull-to-refresh's PtrDefaultHandler (load-more fork, not served): a pull
 * down may start when the content, or a shown scrolling view inside it, is at its top.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean canChildScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        // The library checks only the view; this stub also searches children.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && canChildScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean canChildScrollUp(View view) {
        return canChildScroll(view, -1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }
}
