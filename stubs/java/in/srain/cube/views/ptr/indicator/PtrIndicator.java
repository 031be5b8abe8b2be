package in.srain.cube.views.ptr.indicator;

/**
 * Stands in for ultra-pull-to-refresh's PtrIndicator (in.srain.cube.views.ptr, load-more fork, not
 * served): how far the header or footer is pulled out, in pixels.
 */
public class PtrIndicator {

    private int mCurrentPos;

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public void setCurrentPos(int pos) {
        mCurrentPos = pos;
    }
}
