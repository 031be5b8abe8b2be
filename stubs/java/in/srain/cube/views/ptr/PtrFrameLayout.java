/*
 * In this stub every status step runs synchronously in the calling thread, so each UI handler
 * hears of a change before the call returns. Status goes from INIT to PREPARE when the position
 * leaves zero, to LOADING on a release at or past the pulled side's height, to COMPLETE on
 * refreshComplete, and back to INIT when the position returns to zero.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Stands in for PtrFrameLayout of the load-more fork of ultra-pull-to-refresh (not served): one
 * content view with a header above it and a footer below it. Pulling the content down at its top
 * past the header's height starts a refresh; pulling it up at its end past the footer's height
 * starts a load-more (PtrDefaultHandler2). Mode says which of the two are allowed. Moves are
 * applied at once, without animation.
 */
public class PtrFrameLayout extends ViewGroup {

    public enum Mode {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    private static final float RESISTANCE = 1.7f;

    private View mHeaderView;
    private View mFooterView;
    private View mContent;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private PtrHandler mPtrHandler;
    private Mode mMode = Mode.BOTH;
    private byte mStatus = PTR_STATUS_INIT;
    private final PtrIndicator mIndicator = new PtrIndicator();
    /** Which side is pulled out: the footer (load-more) or the header (refresh). */
    private boolean mPullingUp;
    private boolean mDisableWhenHorizontalMove;
    private boolean mPreventForHorizontal;
    private boolean mUnderTouch;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private final int mTouchSlop;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && child != mHeaderView && child != mFooterView) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View footer) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (!mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void setPtrHandler(PtrHandler handler) {
        mPtrHandler = handler;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    /** The pull distance at which a release starts the refresh: the height of the pulled side. */
    public int getOffsetToRefresh() {
        View side = mPullingUp ? mFooterView : mHeaderView;
        return side == null ? 0 : side.getMeasuredHeight();
    }

    /** Starts a refresh with the header shown. */
    public void autoRefresh() {
        autoRefresh(true);
    }

    /** Starts a refresh without pulling the header out. */
    public void autoRefreshNoAnim() {
        autoRefresh(false);
    }

    private void autoRefresh(boolean showHeader) {
        if (mStatus != PTR_STATUS_INIT) {
            return;
        }
        mPullingUp = false;
        mStatus = PTR_STATUS_PREPARE;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshPrepare(this);
        }
        if (showHeader) {
            movePos(getOffsetToRefresh());
        }
        startLoading();
    }

    /**
     * Completion takes effect at once in this stub, which has no minimum loading time like the
     * library's setLoadingMinTime. A refresh that ends quickly therefore closes the header
     * immediately instead of keeping it shown for that time.
     */
    public void refreshComplete() {
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        mStatus = PTR_STATUS_COMPLETE;
        if (mUnderTouch && mIndicator.getCurrentPosY() > 0) {
            // Closed on release.
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIRefreshCompleteDelay(this);
            }
            return;
        }
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshComplete(this, !mPullingUp);
        }
        movePos(0);
        if (mStatus == PTR_STATUS_COMPLETE) {
            // Nothing was pulled out (a refresh without header), so no move resets it.
            reset();
        }
    }

    private void startLoading() {
        mStatus = PTR_STATUS_LOADING;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshBegin(this);
        }
        if (mPullingUp) {
            ((PtrDefaultHandler2) mPtrHandler).onLoadMoreBegin(this);
        } else if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void reset() {
        mStatus = PTR_STATUS_INIT;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIReset(this);
        }
    }

    private void movePos(int pos) {
        int old = mIndicator.getCurrentPosY();
        if (pos == old) {
            return;
        }
        mIndicator.setCurrentPos(pos);
        if (old == 0 && mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIRefreshPrepare(this);
            }
        }
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIPositionChange(this, mUnderTouch, mStatus, mIndicator);
        }
        requestLayout();
        if (pos == 0 && (mStatus == PTR_STATUS_PREPARE || mStatus == PTR_STATUS_COMPLETE)) {
            reset();
        }
    }

    private boolean canRefresh() {
        return (mMode == Mode.REFRESH || mMode == Mode.BOTH) && mPtrHandler != null
                && mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView);
    }

    private boolean canLoadMore() {
        return (mMode == Mode.LOAD_MORE || mMode == Mode.BOTH) && mPtrHandler instanceof PtrDefaultHandler2
                && ((PtrDefaultHandler2) mPtrHandler).checkCanDoLoadMore(this, mContent, mFooterView);
    }

    private void onRelease() {
        int pos = mIndicator.getCurrentPosY();
        if (mStatus == PTR_STATUS_PREPARE && pos >= getOffsetToRefresh()) {
            movePos(getOffsetToRefresh());
            startLoading();
        } else if (mStatus == PTR_STATUS_LOADING) {
            movePos(getOffsetToRefresh());
        } else {
            if (mStatus == PTR_STATUS_COMPLETE) {
                for (PtrUIHandler handler : mUIHandlers) {
                    handler.onUIRefreshComplete(this, !mPullingUp);
                }
            }
            movePos(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!isEnabled() || mContent == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = mLastY = e.getY();
                mUnderTouch = true;
                mDragging = false;
                mPreventForHorizontal = false;
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = e.getY() - mLastY;
                mLastY = e.getY();
                float moveX = Math.abs(e.getX() - mDownX);
                if (mDisableWhenHorizontalMove && !mDragging && moveX > mTouchSlop
                        && moveX > Math.abs(e.getY() - mDownY)) {
                    mPreventForHorizontal = true;
                }
                if (mPreventForHorizontal || mStatus == PTR_STATUS_LOADING) {
                    return super.dispatchTouchEvent(e);
                }
                int pos = mIndicator.getCurrentPosY();
                int delta = (int) (dy / RESISTANCE);
                if (pos > 0) {
                    movePos(Math.max(0, mPullingUp ? pos - delta : pos + delta));
                } else if (delta > 0 && canRefresh()) {
                    mPullingUp = false;
                    movePos(delta);
                } else if (delta < 0 && canLoadMore()) {
                    mPullingUp = true;
                    movePos(-delta);
                } else {
                    return super.dispatchTouchEvent(e);
                }
                if (!mDragging) {
                    mDragging = true;
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mUnderTouch = false;
                if (mIndicator.getCurrentPosY() > 0) {
                    onRelease();
                }
                if (mDragging) {
                    return true;
                }
                return super.dispatchTouchEvent(e);
            default:
                return super.dispatchTouchEvent(e);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mFooterView) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentHeight = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int pos = mIndicator.getCurrentPosY();
        int down = mPullingUp ? 0 : pos;
        int up = mPullingUp ? pos : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                child.layout(0, down - child.getMeasuredHeight(), width, down);
            } else if (child == mFooterView) {
                int top = (b - t) - up;
                child.layout(0, top, width, top + child.getMeasuredHeight());
            } else {
                child.layout(0, down - up, width, down - up + child.getMeasuredHeight());
            }
        }
    }
}
