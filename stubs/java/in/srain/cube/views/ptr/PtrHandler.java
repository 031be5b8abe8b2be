package in.srain.cube.views.ptr;

import android.view.View;

/**
 * Stands in for ultra-pull-to-refresh's PtrHandler (load-more fork, not served): whether a pull
 * may start, and the start of a refresh.
 */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
