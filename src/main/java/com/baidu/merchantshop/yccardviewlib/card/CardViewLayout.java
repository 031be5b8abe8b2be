/*
 * Shows cards in a horizontal row of six reused wrapper views. The wrapper at index 3 is the
 * enlarged, selected card, and wrappers to its left shrink and fade into a stack spaced one gap
 * apart. onMeasure derives the card size and a fixed table of slot x-offsets, and onLayout puts
 * child i at slot i. Horizontal drags are intercepted and fed to handleDrag, which moves and
 * scales cards between slots and rotates wrappers from one end to the other, rebinding them
 * through CardAdapter. On release, snapToPosition picks a target slot and animates animateValue,
 * whose setter drives handleDrag again; each wrapper's tag holds its adapter position.
 */
package com.baidu.merchantshop.yccardviewlib.card;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.baidu.merchantshop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义CardViewLayout
 *    1.自动填满水平屏幕
 */
public class CardViewLayout extends ViewGroup {

    /**
     * Direction lock for the current gesture, decided in onInterceptTouchEvent once movement
     * passes touchSlop; only the horizontal state leads to interception.
     */
    private static final int STATE_NONE       = 0;
    private static final int STATE_HORIZONTAL = 1;
    private static final int STATE_VERTICAL   = 2;
    /**
     * In pixels per second, since the velocity is computed over 1000 ms; a release faster than
     * this counts as a fling in snapToPosition.
     */
    private static final int FLING_VELOCITY_THRESHOLD = 200;

    private int dragState;
    /**
     * Pixel spacing between stacked slots and between cards, overridable by the cardGap attribute.
     * applyScale also uses it as the distance over which a card grows from scale 1 to 1 +
     * scaleDelta.
     */
    private int gap          = 30;
    private int downX;
    private int downY;
    private float lastX;
    private int itemWidth;
    private int itemHeight;
    /**
     * Card height as a multiple of card width.
     */
    private float scaleFactor = 1.1f;
    private float scaleDelta  = 0.36f; // 中间卡片比两边大36%
    /**
     * Property driven by the snap animator; setAnimateValue turns each frame into a drag delta.
     */
    private float animateValue;
    /**
     * One full move of the center card, from slot 3 to slot 4. It is set once in onMeasure.
     */
    private int cardStep;
    private final int maxFlingVelocity;

    private final int touchSlop;
    private FrameLayout centerView;
    /**
     * Nine slot x-offsets, filled once in onMeasure. Children use slots 0-5, and handleDrag also
     * reads slot i+1 as each child's next slot, up to slot 6.
     */
    private List<Integer> positions = new ArrayList<>();
    private Interpolator interpolator = new DecelerateInterpolator(1.6f);
    private ObjectAnimator animator;
    private VelocityTracker velocityTracker;
    private CardViewLayout.CardAdapter adapter;
    private View.OnClickListener itemClickListener;
    /**
     * Set by the first populateViews call; any later call throws.
     */
    private boolean adapterAttached = false;
    /**
     * Divides the usable width to get card width, overridable by the cardWidthRatio attribute.
     */
    private float widthRatio = 1.6f;

    /**
     * Supplies the card layout and item count. onBindView and onItemClick receive the inflated
     * card inside its wrapper, not the wrapper itself. Positions come from the wrapper tag and are
     * adapter indices.
     */
    public abstract static class CardAdapter {

        public abstract int getLayoutId();

        public abstract int getCount();

        public void onBindView(View view, int position) {
        }

        public void onSelected(int position) {
        }

        public void onItemClick(View view, int position) {
        }
    }

    /**
     * Cards at slot 2 or to its right are opaque. Further left, alpha is left / (positions[2] -
     * positions[0]), so with gap 30 a card at x 30 gets 0.5 and one at x 0 is fully transparent.
     */
    private void applyAlpha(View view) {
        int rightX = positions.get(2);
        if (view.getLeft() >= rightX) {
            view.setAlpha(1.0f);
        } else {
            int leftX = positions.get(0);
            float t = rightX - leftX;
            float p = (float) view.getLeft() / t;
            view.setAlpha(p);
        }
    }

    /**
     * Scale rises from 1 at slot 2 to 1 + scaleDelta at slot 3, then falls back to 1 at slot 4.
     * Example with gap 30, itemWidth 200 and scaleDelta 0.36: slots 3 and 4 are 90 and 392, so x
     * 90 gives 1.36, x 241 gives 1.36 - 151*0.36/302 = 1.18, and x 30 gives 0.64.
     */
    private void applyScale(View view) {
        int rightX = positions.get(4);
        int viewX = view.getLeft();
        if (viewX >= rightX) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        } else {
            int x = positions.get(3);
            float t;
            if (viewX > x) {
                t = (viewX - x) * scaleDelta / (rightX - x);
                t = 1.0f + scaleDelta - t;
            } else {
                t = (viewX - positions.get(2)) * scaleDelta / gap;
                t = 1.0f + t;
            }
            view.setScaleX(t);
            view.setScaleY(t);
        }
    }

    /**
     * Needs the measured card size, so it is only reached from setAdapter once itemWidth and
     * itemHeight are set. Wrappers are created only if the layout has no children yet.
     */
    private void populateViews() {
        if (adapter == null) {
            return;
        }
        if (adapterAttached) {
            throw new RuntimeException("CardViewLayout can only hold one adapter.");
        }
        adapterAttached = true;
        if (getChildCount() == 0) {
            FrameLayout child;
            View realChild;
            FrameLayout.LayoutParams flp;
            ViewGroup.LayoutParams lp;
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Tags -3..2 put adapter item 0 in the center wrapper (index 3), with three
            // placeholder wrappers before it.
            for (int i = 0; i < 6; i++) {
                child = new FrameLayout(getContext());
                realChild = inflater.inflate(adapter.getLayoutId(), null);

                flp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                flp.width = itemWidth;
                flp.height = itemHeight;
                child.addView(realChild, flp);

                lp = new ViewGroup.LayoutParams(itemWidth, itemHeight);
                lp.width = itemWidth;
                lp.height = itemHeight;
                child.setLayoutParams(lp);

                child.setOnClickListener(itemClickListener);

                addView(child);
                child.setTag(i - 3);
                child.measure(itemWidth, itemHeight);
            }
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Wrappers left of the center, and those whose tag is past the last item, are hidden.
            // For example, with 2 items the wrapper with tag 2 stays invisible.
            if (i < 3 || i - 3 >= adapter.getCount()) {
                getChildAt(i).setVisibility(INVISIBLE);
            } else {
                FrameLayout child = (FrameLayout) getChildAt(i);
                child.setVisibility(VISIBLE);
                adapter.onBindView(child.getChildAt(0), i - 3);
            }
        }
        adapter.onSelected(0);
    }

    private void ensureVelocityTracker() {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Snaps the center card to slot 3, or back to slot 4 to select the previous item. Example with
     * slot 3 at 90 and cardStep 744: a center card at x 500 is past 90 + 372, so it goes to slot 4
     * unless the release velocity is -200 or lower.
     */
    private void snapToPosition(float x, int velocity) {
        centerView = (FrameLayout) getChildAt(3);
        animateValue = centerView.getLeft();
        int tag = Integer.parseInt(centerView.getTag().toString());
        int targetX = positions.get(3);

        boolean shouldMoveBackward = centerView.getLeft() > positions.get(3) + cardStep / 2;
        if (velocity > FLING_VELOCITY_THRESHOLD ||
                (shouldMoveBackward && velocity > -FLING_VELOCITY_THRESHOLD)) {
            targetX = positions.get(4);
            tag--;
        }

        // No animation runs when the target would fall before item 0 or past the last item.
        if (tag < 0 || tag >= this.adapter.getCount()) {
            return;
        }
        int deltaX = Math.abs(centerView.getLeft() - targetX);
        // A tap that leaves the card within touchSlop of its target, with the finger also within
        // touchSlop of the down point, triggers neither selection nor animation.
        if (deltaX >= touchSlop || Math.abs(x - this.downX) >= touchSlop) {
            this.adapter.onSelected(tag);
            // The property name resolves to getAnimateValue/setAnimateValue, so each frame goes
            // through handleDrag.
            this.animator =
                    ObjectAnimator.ofFloat(this, "animateValue", centerView.getLeft(), targetX);
            this.animator.setInterpolator(this.interpolator);
            this.animator.setDuration(360).start();
        }
    }

    private void recycleVelocityTracker() {
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
    }

    /**
     * A positive deltaX moves cards rightward toward earlier items. Dragging stops at item 0 and
     * at the last item, and with the center on item 1 the move is clamped so the card does not
     * pass slot 4.
     */
    private void handleDrag(int deltaX) {
        if (deltaX == 0) {
            return;
        }
        int tag = Integer.parseInt(getChildAt(3).getTag().toString());
        if (deltaX < 0 && tag >= this.adapter.getCount() - 1) {
            return;
        }
        if (deltaX > 0) {
            if (tag <= 0) {
                return;
            } else if (tag == 1) {
                if ((getChildAt(3).getLeft() + deltaX) >= positions.get(4)) {
                    deltaX = positions.get(4) - getChildAt(3).getLeft();
                }
            }
        }
        FrameLayout child0 = (FrameLayout) getChildAt(0);
        int childCount = getChildCount();
        // Once the first wrapper reaches slot 1, the last wrapper is moved to the front so the six
        // wrappers keep covering the slots. Its tag drops by the child count: with 6 children, tag
        // 3 becomes -3.
        if (deltaX > 0 && child0.getLeft() >= positions.get(1)) {
            FrameLayout lastChild = (FrameLayout) getChildAt(getChildCount() - 1);
            ViewGroup.LayoutParams lp = lastChild.getLayoutParams();
            removeViewInLayout(lastChild);
            addViewInLayout(lastChild, 0, lp); // 最后一个放到0位上
            int lastTag = Integer.parseInt(lastChild.getTag().toString());
            lastTag = lastTag - childCount;
            lastChild.setTag(lastTag);

            if (lastTag < 0) {
                lastChild.setVisibility(View.INVISIBLE);
            } else {
                lastChild.setVisibility(View.VISIBLE);
                this.adapter.onBindView(lastChild.getChildAt(0), lastTag);
            }
        } else if (deltaX < 0 && child0.getLeft() <= positions.get(0)) {
            ViewGroup.LayoutParams lp = child0.getLayoutParams();
            removeViewInLayout(child0);
            addViewInLayout(child0, -1, lp); // 第0个放到末尾位置上
            int child0Tag = Integer.parseInt(child0.getTag().toString());
            child0Tag = child0Tag + childCount;
            child0.setTag(child0Tag);
            if (child0Tag >= this.adapter.getCount()) {
                child0.setVisibility(INVISIBLE);
            } else {
                child0.setVisibility(View.VISIBLE);
                this.adapter.onBindView(child0.getChildAt(0), child0Tag);
            }
        }

        // tp is the center card's progress from slot 3 toward slot 4, clamped at 0. Example with
        // cardStep 744: moving the center to 186 past slot 3 gives tp 0.25, so the child at index
        // 1 lands at round(30*0.25) + 30 = 38 with gap 30.
        float tp = (float) ((getChildAt(3).getLeft() + deltaX) - (float) positions.get(3)) /
                (float) cardStep;
        if (tp < 0) {
            tp = 0;
        }
        int s = Math.round(tp * (float) (positions.get(2) - positions.get(1))) + positions.get(1);
        boolean flag = false;
        // While a snap animation runs (centerView is set), reaching a full step cancels the
        // animator and drops every child exactly onto its next slot.
        if (s >= positions.get(2) && centerView != null) {
            flag = true;
            animator.cancel();
        }
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (flag) {
                child.offsetLeftAndRight(positions.get(i + 1) - child.getLeft());
            } else {
                // During an animation the center card follows deltaX exactly; the others move in
                // proportion to tp, capped at their next slot.
                if (child == centerView) {
                    child.offsetLeftAndRight(deltaX);
                } else {
                    int tx = Math.round(
                            (float) (positions.get(i + 1) - positions.get(i)) * tp) + positions
                            .get(i);
                    if (i + 1 < positions.size()) {
                        if (tx >= positions.get(i + 1)) {
                            tx = positions.get(i + 1);
                        }
                    }
                    child.offsetLeftAndRight(tx - child.getLeft());
                }
            }
            applyAlpha(child);
            applyScale(child);
        }
    }

    /**
     * Rebinds every wrapper from its current tag, for use after the adapter's data changes.
     */
    public void updateItems() {
        int count = getChildCount();
        FrameLayout child;
        for (int i = 0; i < count; i++) {
            child = (FrameLayout) getChildAt(i);
            int position = Integer.parseInt(child.getTag().toString());
            // position會動態改變的，还之前保存的position
            if (position >= 0 && position < this.adapter.getCount()) {
                child.setVisibility(VISIBLE);
                this.adapter.onBindView(child.getChildAt(0), position);
            } else {
                child.setVisibility(INVISIBLE);
            }
            if (i == 3 && position == 0) { // 6个position中，第3个是中间的那一个
                this.adapter.onSelected(0);
            }
        }
    }

    public float getAnimateValue() {
        return animateValue;
    }

    /**
     * Only a horizontal move past touchSlop is intercepted; after that, onTouchEvent receives the
     * gesture. DOWN cancels any snap animation and clears centerView, so handleDrag treats finger
     * drags as proportional moves.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                lastX = ev.getX();
                dragState = STATE_NONE;
                if (animator != null) {
                    animator.cancel();
                }
                ensureVelocityTracker();
                velocityTracker.addMovement(ev);
                centerView = null;
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragState == STATE_NONE) {
                    float dx = Math.abs(downX - ev.getX());
                    float dy = Math.abs(downY - ev.getY());
                    if (dx > dy && dx > touchSlop) {
                        dragState = STATE_HORIZONTAL;
                        return true;
                    } else if (dy > dx && dy > touchSlop) {
                        dragState = STATE_VERTICAL;
                        return false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                // A release that was never intercepted still snaps, with zero velocity.
                snapToPosition(ev.getX(), 0);
                break;
        }

        return false;
    }

    /**
     * Child i sits at slot i, centered vertically. The pivot at the left edge and mid-height makes
     * the scaling grow rightward from the card's left edge and evenly up and down.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int left;
        int top;
        int heightMeasureSpec;
        View child;
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            left = positions.get(i);
            heightMeasureSpec = itemHeight;
            top = (getMeasuredHeight() - heightMeasureSpec) / 2;
            child.layout(left, top, left + itemWidth, top + heightMeasureSpec);
            child.setPivotX(0);
            child.setPivotY(itemHeight / 2);
            applyScale(child);
            applyAlpha(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        itemWidth = (int) ((width - getPaddingLeft() - getPaddingRight() - gap * 8) / widthRatio);
        itemHeight = (int) (itemWidth * scaleFactor);
        setMeasuredDimension(width,
                (int) (itemHeight * (1.0f + scaleDelta) +
                        getPaddingTop() + getPaddingBottom()));
        // Because the table is filled only when empty, the slots and cardStep keep the values from
        // the first measure.
        if (positions.size() == 0) { // onMeasure可能会调用多次
            positions.add(0);
            positions.add(gap);
            positions.add(gap * 2);
            int thirdX = gap * 3;
            positions.add(thirdX);

            int len = (int) (thirdX + itemWidth * (1.0f + scaleDelta) + gap);
            positions.add(len);

            len += itemWidth + gap;
            positions.add(len);

            len += itemWidth + gap;
            positions.add(len);

            len += itemWidth + gap;
            positions.add(len);

            len += itemWidth + gap;
            positions.add(len);

            cardStep = (positions.get(4) - positions.get(3));
        }
    }

    /**
     * Receives the gesture after interception. MOVE feeds the x change since the last event into
     * handleDrag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        velocityTracker.addMovement(ev);
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                handleDrag((int) (x - lastX));
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                final VelocityTracker v = this.velocityTracker;
                // Velocity in pixels per second, capped at the system maximum fling velocity, then
                // passed to snapToPosition.
                v.computeCurrentVelocity(1000, maxFlingVelocity);
                int vx = (int) v.getXVelocity();
                recycleVelocityTracker();
                snapToPosition(ev.getX(), vx);
                return true;
        }

        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept) {
            recycleVelocityTracker();
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * Populates right away only when the cards are already measured; otherwise the global layout
     * listener calls this again later.
     */
    public void setAdapter(CardAdapter adapter) {
        this.adapter = adapter;
        if (itemWidth > 0 && itemHeight > 0) {
            populateViews();
        }
    }

    /**
     * Called by the animator each frame. centerView is set in snapToPosition before the animator
     * starts, and the delta from its current left moves it onto the animated value.
     */
    public void setAnimateValue(float value) {
        animateValue = value;
        handleDrag(Math.round(value - centerView.getLeft()));
    }

    public CardViewLayout(Context context) {
        this(context, null);
    }

    public CardViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes fall back to the field defaults. The click listener maps a wrapper's tag to an
     * adapter position and ignores placeholder wrappers.
     */
    public CardViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.cardView);
        gap = (int) a.getDimension(R.styleable.cardView_cardGap, gap);
        scaleFactor = a.getFloat(R.styleable.cardView_cardScaleFactor, scaleFactor);
        scaleDelta = a.getFloat(R.styleable.cardView_cardScaleDelta, scaleDelta);
        widthRatio = a.getFloat(R.styleable.cardView_cardWidthRatio, widthRatio);
        a.recycle();
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    int position = Integer.parseInt(v.getTag().toString());
                    if (position >= 0 && position < adapter.getCount()) {
                        adapter.onItemClick(((FrameLayout) v).getChildAt(0), position);
                    }
                }
            }
        };

        // Handles an adapter set before measuring: on the first layout with a nonzero height it
        // calls setAdapter, and adapterAttached stops repeats.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getHeight() > 0 && adapter != null && !adapterAttached) {
                    setAdapter(adapter);
                }
            }
        });
    }

}
