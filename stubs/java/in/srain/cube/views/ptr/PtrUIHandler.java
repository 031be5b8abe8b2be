package in.srain.cube.views.ptr;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Stands in for PtrUIHandler of the load-more fork of ultra-pull-to-refresh (not served): the
 * header and footer views follow the frame's state through these calls.
 */
public interface PtrUIHandler {

    /** Back at rest, nothing pulled out. */
    void onUIReset(PtrFrameLayout frame);

    /** A pull has started. */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /** A refresh or load-more is running. */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /** The running refresh ended; isHeader is true for a pull-down refresh, false for a load-more. */
    void onUIRefreshComplete(PtrFrameLayout frame, boolean isHeader);

    /** The running refresh ended while the view is still held; it closes when released. */
    void onUIRefreshCompleteDelay(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
