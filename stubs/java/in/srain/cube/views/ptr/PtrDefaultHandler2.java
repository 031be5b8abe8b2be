package in.srain.cube.views.ptr;

import android.view.View;

/**
 * Stands in for the load-more fork of ultra-pull-to-refresh's two-way handler (not served): a
 * pull up may start a load-more when the content is at its end.
 */
public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !canChildScroll(content, 1);
    }

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
