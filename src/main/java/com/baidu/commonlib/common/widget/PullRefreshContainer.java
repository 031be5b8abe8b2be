/*
 * A vertical LinearLayout that adds a pull-down header as child 0, hidden above the view by a
 * negative top margin, and treats child 1 (a ListView or ScrollView) as the content. When the
 * content sits at its top and the finger moves down more than 5px, the move is intercepted. Later
 * moves shift the header margin and switch the status between pull and release. On release, the
 * margin decides between refreshing and sliding back. A refresh scrolls the header fully into view
 * and calls the listener, and the caller must then call finishRefresh on the main thread. Every
 * slide runs through the shared Scroller, which computeScroll applies to the header margin frame
 * by frame.
 */
package com.baidu.commonlib.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.baidu.commonlib.R;
import com.baidu.commonlib.util.AccountUtils;
import com.baidu.commonlib.util.DateUtil;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.MMKVUtils;

public class PullRefreshContainer extends LinearLayout {
    private static final String TAG = "PullRefreshContainer";
    private static final float MIN_MOVE_DISTANCE = 5.0F;
    private static final int DELAYED_TIME = 1000;
    private static final float SLID_COEFFICIENT = 0.3F;
    private PullRefreshContainer.RefreshListener refreshListener;
    private RotateAnimation pullAnimation;
    private RotateAnimation releaseAnimation;
    private ImageView refreshArrowImg;
    private String pullRefreshText;
    private String releaseRefreshText;
    private String refreshingText;
    private String refreshSuccess;
    private ImageView refreshCircleImg;
    private ProgressBar progressBar;
    private Scroller scroller;
    private TextView refreshHintText;
    private TextView refreshTimeText;
    private Context context;
    /**
     * Raw screen Y of the last touch that was handled. It is shared by onInterceptTouchEvent and
     * onTouchEvent so that move deltas continue across the handoff from one to the other.
     */
    private int lastY;
    private View refreshHeaderLayout;
    private PullRefreshContainer.Status status;
    /**
     * Top margin, in px, that hides the header. It is negative, and the header's height is its
     * negation. It starts as -67 dp and is converted in init.
     */
    private int refreshTopHeight;
    /**
     * True when a header layout other than the default is supplied. It limits the pull at margin 0
     * and enables the circle image and the delayed success display in finishRefresh.
     */
    private boolean isNewHeader;
    private int refreshHeaderRes;
    /**
     * Appended to the account id to form the key under which the last refresh time is stored.
     */
    private String tag;
    private String refreshTime;
    private boolean pullable;

    /**
     * Adding 0.5 rounds positive values, but the int cast truncates toward zero. At density 2, -67
     * dp gives -133.5, which becomes -133.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5F);
    }

    /**
     * Runs on ACTION_UP. A margin of 0 or more means the whole header was revealed, so a refresh
     * starts; otherwise the header slides back out of view.
     */
    private void doRefreshing() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.refreshHeaderLayout.getLayoutParams();
        if (params.topMargin >= 0) {
            this.status = PullRefreshContainer.Status.REFRESHING;
            this.refresh();
        } else {
            this.status = PullRefreshContainer.Status.NORMAL;
            this.resetHeader();
        }

    }

    /**
     * The margin grows by 0.3 of the finger movement, so a 100px drag moves the header 30px. The
     * default header can go past 0, but a custom header is held at 0.
     */
    private void handleMove(int deltaY) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.refreshHeaderLayout.getLayoutParams();
        int topMargin = (int)((float)params.topMargin + (float)deltaY * 0.3F);
        if (this.isNewHeader && topMargin > 0) {
            topMargin = 0;
        }

        params.topMargin = topMargin;
        if (this.refreshArrowImg.getVisibility() == View.GONE) {
            this.refreshArrowImg.setVisibility(View.VISIBLE);
        }

        if (this.refreshCircleImg != null && this.refreshCircleImg.getVisibility() != View.VISIBLE) {
            this.refreshCircleImg.setVisibility(View.VISIBLE);
        }

        if (this.progressBar.getVisibility() == View.VISIBLE) {
            this.progressBar.setVisibility(View.GONE);
        }

        this.refreshHeaderLayout.setLayoutParams(params);
        this.refreshHeaderLayout.invalidate();
        this.invalidate();
        // Status and arrow animation change only when the margin crosses 0, so the animation is
        // not restarted on every move.
        if (params.topMargin >= 0 && this.status != PullRefreshContainer.Status.RELEASE_TO_REFRESH) {
            this.status = PullRefreshContainer.Status.RELEASE_TO_REFRESH;
            this.refreshHintText.setText(this.releaseRefreshText);
            this.refreshArrowImg.clearAnimation();
            this.refreshArrowImg.startAnimation(this.releaseAnimation);
        } else if (params.topMargin < 0 && this.status != PullRefreshContainer.Status.PULL_TO_REFRESH) {
            this.status = PullRefreshContainer.Status.PULL_TO_REFRESH;
            this.refreshHintText.setText(this.pullRefreshText);
            this.refreshArrowImg.clearAnimation();
            this.refreshArrowImg.startAnimation(this.pullAnimation);
        }

    }

    /**
     * Needs this.context, which each constructor sets before calling this.
     */
    private void init(AttributeSet attrs, int defStyle) {
        this.status = PullRefreshContainer.Status.NORMAL;
        this.refreshTopHeight = -67;
        this.isNewHeader = false;
        this.tag = "";
        this.pullable = true;
        // The type value 1 makes the pivot relative to the arrow itself, so it turns about its
        // centre. fillAfter keeps the arrow at its end angle after the 250 ms turn.
        this.pullAnimation = new RotateAnimation(-180.0F, 0.0F, 1, 0.5F, 1, 0.5F);
        this.pullAnimation.setInterpolator(new LinearInterpolator());
        this.pullAnimation.setDuration(250L);
        this.pullAnimation.setFillAfter(true);
        this.releaseAnimation = new RotateAnimation(0.0F, -180.0F, 1, 0.5F, 1, 0.5F);
        this.releaseAnimation.setInterpolator(new LinearInterpolator());
        this.releaseAnimation.setDuration(250L);
        this.releaseAnimation.setFillAfter(true);
        this.refreshTopHeight = dip2px(this.context, (float)this.refreshTopHeight);
        this.scroller = new Scroller(this.context);
        this.refreshHeaderRes = R.layout.refresh_top_header;
        if (attrs != null) {
            TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.PullRefreshContainer, defStyle, 0);
            this.refreshHeaderRes = a.getResourceId(R.styleable.PullRefreshContainer_headerRes, R.layout.refresh_top_header);
            a.recycle();
        }

        // When attrs is null, refreshHeaderRes keeps the default header layout.
        if (this.refreshHeaderRes != R.layout.refresh_top_header) {
            this.isNewHeader = true;
        }

        this.refreshHeaderLayout = LayoutInflater.from(this.context).inflate(this.refreshHeaderRes, (ViewGroup)null);
        this.refreshArrowImg = this.refreshHeaderLayout.findViewById(R.id.refresh_arrow);
        this.progressBar = this.refreshHeaderLayout.findViewById(R.id.progress);
        this.refreshHintText = this.refreshHeaderLayout.findViewById(R.id.refresh_hint);
        this.refreshTimeText = this.refreshHeaderLayout.findViewById(R.id.refresh_time);
        if (this.isNewHeader) {
            this.refreshCircleImg = this.refreshHeaderLayout.findViewById(R.id.refresh_circle);
        }

        // The header is as tall as the hidden margin is deep, so it sits just above the visible
        // area. Because it is added inside the constructor, it comes before any XML children,
        // which then start at index 1.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, -this.refreshTopHeight);
        params.topMargin = this.refreshTopHeight;
        params.gravity = Gravity.CENTER;
        this.addView(this.refreshHeaderLayout, params);
        this.pullRefreshText = this.context.getString(R.string.pull_to_refresh_pull_label);
        this.releaseRefreshText = this.context.getString(R.string.pull_to_refresh_release_label);
        this.refreshingText = this.context.getString(R.string.refreshing);
        this.refreshSuccess = this.context.getString(R.string.pull_refresh_header_success);
        this.refreshTime = "";
    }

    public PullRefreshContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.init(attrs, defStyle);
    }

    public PullRefreshContainer(Context context) {
        super(context);
        this.context = context;
        this.init((AttributeSet)null, 0);
    }

    public PullRefreshContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.init(attrs, 0);
    }

    public void setRefreshListener(PullRefreshContainer.RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Despite the name, this returns true only when the content is at its top and a pull may
     * begin. That means a ListView whose first item sits within 3px of the list padding at
     * position 0, or a ScrollView with scrollY 0. Any other child type never allows a pull.
     */
    private boolean isScrollable() {
        if (this.getChildCount() <= 1) {
            return false;
        } else {
            View child = this.getChildAt(1);
            if (child instanceof ListView) {
                ListView listView = (ListView)child;
                // An empty ListView has no child 0 and counts as being at its top.
                return listView.getChildCount() == 0 || Math.abs(listView.getChildAt(0).getTop() - listView.getListPaddingTop()) < 3 && listView.getFirstVisiblePosition() == 0;
            } else if (child instanceof ScrollView) {
                return ((ScrollView)child).getScrollY() == 0;
            } else {
                return false;
            }
        }
    }

    /**
     * An exception thrown while dispatching is swallowed and the event is reported as consumed.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int y = (int)ev.getRawY();
        switch(ev.getAction()) {
            // DOWN is recorded but not intercepted, so children still receive the start of the
            // gesture.
            case MotionEvent.ACTION_DOWN:
                this.lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            default:
                return false;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - this.lastY;
                // deltaY is measured from the initial down until the pull is taken, so a slow drag
                // also passes 5px.
                if ((float)deltaY > 5.0F && this.isScrollable() && this.pullable) {
                    // Resetting here makes the first delta in onTouchEvent start from the
                    // intercept point, which keeps the header from jumping by the distance already
                    // moved.
                    this.lastY = y;
                    return true;
                }
        }

        return false;
    }

    /**
     * While a refresh runs, every event is ignored. Otherwise, returning true keeps the rest of
     * the gesture coming to this view.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.status == PullRefreshContainer.Status.REFRESHING) {
            return false;
        } else {
            int y = (int)ev.getRawY();
            switch(ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.lastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    this.doRefreshing();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int deltaY = y - this.lastY;
                    this.handleMove(deltaY);
                    this.lastY = y;
            }

            return true;
        }
    }

    /**
     * The key combines the account id and the tag, so each pair keeps its own time, and setTag
     * reads the same key back.
     */
    private void refreshTimeBySystem() {
        String time = DateUtil.toMinuteFormat();
        MMKVUtils.saveSharedPreferencesValue(this.context, "last_refresh_time_for_umbrella", AccountUtils.getUcid(this.context) + this.tag, time);
        this.setRefreshTime(time);
    }

    public void setRefreshHeaderBackground(int headerBackgroundRes) {
        this.refreshHeaderLayout.setBackgroundResource(headerBackgroundRes);
    }

    /**
     * When called off the main thread, this only logs, so the status stays REFRESHING and touches
     * are ignored. With a custom header, a tick and the success text show for 1000 ms before the
     * header slides back. The status becomes NORMAL at once, so a new pull can start during that
     * wait.
     */
    public void finishRefresh() {
        LogUtil.I("PullRefreshContainer", "PullRefreshContainer------->finishRefresh()");
        if (Looper.getMainLooper() != Looper.myLooper()) {
            LogUtil.D("PullRefreshContainer", "finishRefresh function is not UI Thread!");
        } else {
            this.refreshTimeBySystem();
            this.progressBar.setVisibility(View.GONE);
            if (this.isNewHeader) {
                if (this.refreshArrowImg != null) {
                    this.refreshArrowImg.setVisibility(View.VISIBLE);
                    this.refreshArrowImg.setImageResource(R.drawable.refresh_header_tick);
                }

                if (this.refreshCircleImg != null) {
                    this.refreshCircleImg.setVisibility(View.VISIBLE);
                    this.refreshCircleImg.setImageResource(R.drawable.refresh_header_circle);
                }

                if (this.refreshHintText != null) {
                    this.refreshHintText.setText(this.refreshSuccess);
                }

                // The new Handler binds to the current thread's looper, which the check above has
                // confirmed to be the main one.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        PullRefreshContainer.this.resetHeader();
                        if (PullRefreshContainer.this.refreshArrowImg != null) {
                            PullRefreshContainer.this.refreshArrowImg.setImageResource(R.drawable.refresh_header_arrow_down);
                        }

                        if (PullRefreshContainer.this.refreshCircleImg != null) {
                            PullRefreshContainer.this.refreshCircleImg.setImageResource(R.drawable.refresh_header_circle_hole);
                        }

                    }
                }, 1000L);
            } else {
                this.resetHeader();
            }

            this.status = PullRefreshContainer.Status.NORMAL;
        }

    }

    /**
     * Slides from the current margin to the hidden margin. For example, from 20 to -133 gives dy
     * -153. computeScroll applies each step of the slide.
     */
    private void resetHeader() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.refreshHeaderLayout.getLayoutParams();
        int top = params.topMargin;
        LogUtil.I("PullRefreshContainer", "resetHeader -->reset header, top = " + top);
        this.scroller.startScroll(0, top, 0, this.refreshTopHeight - top);
        this.invalidate();
    }

    /**
     * Called by the framework while drawing. Math.max keeps the margin from going below the hidden
     * value, and postInvalidate schedules the next frame until the Scroller finishes.
     */
    public void computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            int i = this.scroller.getCurrY();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.refreshHeaderLayout.getLayoutParams();
            int k = Math.max(i, this.refreshTopHeight);
            params.topMargin = k;
            this.refreshHeaderLayout.setLayoutParams(params);
            this.postInvalidate();
        }

    }

    /**
     * This overloads View.setTag(Object) with a String parameter, and a null tag is ignored. If no
     * time is stored under the key, the time line is hidden.
     */
    public void setTag(String tag) {
        if (tag != null) {
            this.tag = tag;
            String lastSystemTime = MMKVUtils.getSharedPreferencesValue(this.context, "last_refresh_time_for_umbrella", AccountUtils.getUcid(this.context) + this.tag);
            this.refreshTime = lastSystemTime;
            if (this.refreshTime != null) {
                this.setRefreshTime(this.refreshTime);
            } else {
                this.refreshTimeText.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Makes the time line visible again even if setTag hid it.
     */
    public void setRefreshTime(String time) {
        this.refreshTimeText.setVisibility(View.VISIBLE);
        this.refreshTimeText.setText("最后更新:" + time);
    }

    /**
     * This can also be called in code to show the refresh state, and it does nothing while pulling
     * is disabled. The listener runs after the header starts sliding in and is expected to call
     * finishRefresh later.
     */
    public void refresh() {
        if (this.pullable) {
            LogUtil.I("PullRefreshContainer", "refresh ----->REFRESHING");
            this.refreshAction();
            if (this.refreshListener != null) {
                this.refreshListener.onRefresh(this);
            }
        }

    }

    /**
     * Slides the margin to 0 so the whole header shows. For example, from -133 it slides by dy
     * 133. The progress bar replaces the arrow, and the listener is not called.
     */
    public void refreshAction() {
        if (this.pullable) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.refreshHeaderLayout.getLayoutParams();
            int top = params.topMargin;
            this.refreshArrowImg.clearAnimation();
            this.refreshArrowImg.setVisibility(View.GONE);
            if (this.refreshCircleImg != null) {
                this.refreshCircleImg.setVisibility(View.INVISIBLE);
            }

            this.progressBar.setVisibility(View.VISIBLE);
            this.refreshHintText.setText(this.refreshingText);
            this.scroller.startScroll(0, top, 0, 0 - top);
            this.invalidate();
        }

    }

    public void setPullable(boolean pullable) {
        this.pullable = pullable;
    }

    public interface RefreshListener {
        void onRefresh(PullRefreshContainer container);
    }

    /**
     * NORMAL is set on creation and after finishing, PULL_TO_REFRESH and RELEASE_TO_REFRESH are
     * set during the drag, and REFRESHING blocks touch handling.
     */
    enum Status {
        NORMAL,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING;

        Status() {
        }
    }
}
