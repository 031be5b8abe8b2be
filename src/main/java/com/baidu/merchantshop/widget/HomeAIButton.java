/*
 * Builds a draggable floating assistant button: a 40 dp icon stacked over a small white label with
 * a soft blue shadow, inside a translucent oval. A touch that moves more than 10 pixels from where
 * it started drags the button with setX/setY, clamped to the setDragRect rectangle or otherwise to
 * the parent's size; shorter touches go to normal click handling. Releasing a drag animates the
 * button horizontally to the nearer side of the drag rectangle, and the animator is cancelled on a
 * new press or when the view leaves the window.
 */
package com.baidu.merchantshop.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.merchantshop.R;

import androidx.annotation.Nullable;

/**
 * 助手的按钮
 */
public class HomeAIButton extends LinearLayout {

    /**
     * These hold the raw screen position used as the base for movement. They are reset on press
     * and after each drag step, so each move adds only the change since the last event.
     */
    private float downX;
    private float downY;
    /**
     * This becomes true once the finger passes the 10-pixel threshold and stays true until release
     * or cancel.
     */
    private boolean isDragging = false;
    /**
     * These limits are in parent coordinates; when null, dragging clamps to the parent's size and
     * edge snapping is skipped.
     */
    private Rect dragRect;

    // 吸附动画相关
    private ValueAnimator snapAnimator;

    public HomeAIButton(Context context) {
        super(context);
        buildViews(context);
    }

    public HomeAIButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        buildViews(context);
    }

    public HomeAIButton(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        buildViews(context);
    }

    // 辅助方法
    private int dpToPx(Context context, float dp) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        // The value is rounded to the nearest pixel; for example, 8 dp at density 2.625 gives
        // (int)(21 + 0.5) = 21.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // 限制值在指定范围内（clamp工具方法）
    private float clamp(float value, float min, float max) {
        // If max is below min, as when the view is larger than the allowed range, the result is
        // min.
        return Math.max(min, Math.min(value, max));
    }

    private void buildViews(Context context) {
        // 垂直排列
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // 1. 图片资源
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.home_ai_ic);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dpToPx(context, 40), dpToPx(context, 40));
        imageView.setLayoutParams(imageParams);

        // 2. 文案
        FrameLayout textFrame = new FrameLayout(context) {

            private Paint shadowPaint;
            private RectF shadowBounds;

            {
                shadowPaint = new Paint();
                shadowPaint.setAntiAlias(true);
                shadowBounds = new RectF();
            }

            @Override
            protected void dispatchDraw(Canvas canvas) {
                // The fill color is transparent, so only the shadow layer shows, and drawing it
                // before the children keeps the white label on top.
                shadowPaint.setColor(Color.TRANSPARENT);
                shadowPaint.setShadowLayer(3.35f, 0, 0, Color.parseColor("#4D4950FF"));
                canvas.drawRoundRect(shadowBounds, dpToPx(context, 8), dpToPx(context, 8), shadowPaint);
                super.dispatchDraw(canvas);
            }

            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                float radius = 3.35f;
                // The rectangle is inset by the shadow radius so the blur falls inside the frame's
                // bounds.
                shadowBounds.set(radius, radius, w - radius, h - radius);
            }
        };
        // Shadow layers on shapes are drawn in software rendering, so this frame uses a software
        // layer.
        textFrame.setLayerType(LAYER_TYPE_SOFTWARE, null);
        textFrame.setBackgroundColor(Color.TRANSPARENT);
        // ceil(6.7) gives 7 raw pixels of padding on every side, the space the 3.35-pixel shadow
        // spreads into around the label.
        int padding = (int) Math.ceil(6.7f);
        textFrame.setPadding(padding, padding, padding, padding);

        TextView textView = new TextView(context);
        textView.setText("助手");
        textView.setTextColor(Color.parseColor("#2950FF"));
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(dpToPx(context, 40));
        textView.setMinHeight(dpToPx(context, 16));
        GradientDrawable textBg = new GradientDrawable();
        textBg.setCornerRadius(dpToPx(context, 8));
        textBg.setColor(Color.WHITE);
        textView.setBackground(textBg);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        textFrame.addView(textView, textParams);

        // 3. 添加到主布局
        addView(imageView);
        addView(textFrame);

        LayoutParams textFrameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textFrameParams.topMargin = -dpToPx(context, 8); // 让文案叠在图片上
        textFrame.setLayoutParams(textFrameParams);

        // 4. 背景装饰
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0x10FFFFFF); // 半透明白
        setBackground(bg);
        setClickable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This elevation is 8 pixels, since setElevation takes pixels and not dp.
            setElevation(8);
        }

    }

    // 设置拖动范围 Rect（父坐标系）
    public void setDragRect(Rect rect) {
        dragRect = rect;
    }

    /**
     * Pins the button to the parent's left edge and centers it vertically, so both heights must
     * already be measured. For example, a parent 1000 high and a button 120 high give y = 440.
     */
    private void centerVertically() {
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            int parentHeight = parent.getHeight();
            int myHeight = getHeight();
            int centerY = (parentHeight - myHeight) / 2;
            setX(0); // 保持 x=0
            setY(centerY);
        }
    }

    public void postCenterVertically() {
        // 避免 layout 中 view 尚未布局好
        post(this::centerVertically);
    }

    private void applyAnimatedX(ValueAnimator animation) {
        setX((Float) animation.getAnimatedValue());
    }

    // 吸附
    private void snapToEdge() {
        if (dragRect == null) return;
        final float currentX = getX();
        getY();

        // The button's center is compared with the rectangle's center, and a tie snaps left. With
        // a rectangle from 0 to 1080 and a width of 120, x = 400 gives a center of 460 and a
        // target of 0, while x = 500 gives 560 and a target of 960.
        boolean snapLeft = currentX + getWidth() / 2f <= dragRect.left + dragRect.width() / 2f;
        final float targetX = snapLeft ? dragRect.left : dragRect.right - getWidth();

        if (Math.abs(currentX - targetX) < 1f) {
            // 几乎不动不用吸附
            return;
        }

        // Any running snap is stopped first so that two animators never drive x at the same time.
        cancelAnimation();

        snapAnimator = ValueAnimator.ofFloat(currentX, targetX);
        snapAnimator.setDuration(200);
        snapAnimator.setInterpolator(new DecelerateInterpolator());
        snapAnimator.addUpdateListener(this::applyAnimatedX);
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This also runs after cancel(), so the field ends up null however the animation
                // stops.
                snapAnimator = null;
            }
        });
        snapAnimator.start();
    }

    private void cancelAnimation() {
        if (snapAnimator != null && snapAnimator.isRunning()) {
            snapAnimator.cancel();
        }
        snapAnimator = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // 脱离窗口时取消动画
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press stops any snap in progress so the finger takes over from the
                // animator.
                cancelAnimation();
                downX = event.getRawX();
                downY = event.getRawY();
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Deltas use raw screen coordinates because setX/setY move the view itself, which
                // would shift coordinates taken relative to the view.
                float moveX = event.getRawX() - downX;
                float moveY = event.getRawY() - downY;
                float distance = (float) Math.sqrt(moveX * moveX + moveY * moveY);

                // Until the threshold is crossed the view stays put and the base stays at the
                // press point, so the distance is measured from the press.
                if (!isDragging && distance > 10) {
                    isDragging = true;
                }

                if (isDragging) {
                    float newX = getX() + moveX;
                    float newY = getY() + moveY;

                    // 默认用父 View 的边界作为拖动范围
                    if (dragRect != null) {
                        // For example, with a rectangle from 0 to 1080 and a width of 120, newX =
                        // 1000 is clamped to 960.
                        newX = clamp(newX, dragRect.left, dragRect.right - getWidth());
                        newY = clamp(newY, dragRect.top, dragRect.bottom - getHeight());
                    } else if (getParent() instanceof View) {
                        View parent = (View) getParent();
                        int parentWidth = parent.getWidth();
                        int parentHeight = parent.getHeight();

                        newX = clamp(newX, 0, parentWidth - getWidth());
                        newY = clamp(newY, 0, parentHeight - getHeight());
                    }

                    setX(newX);
                    setY(newY);
                }

                // 更新为本次位置
                if (isDragging) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    // Returning true here skips super.onTouchEvent, so releasing a drag never
                    // performs a click.
                    snapToEdge();
                    return true;
                }
                break;
        }


        // For a tap, the default handling runs; because the view is clickable, it consumes the
        // events and performs the click.
        return super.onTouchEvent(event) || isDragging;
    }


}
