/*
 * Paints a FrameLayout as a rounded, shadowed bubble with a small triangular arrow on one side, so
 * its children sit inside a speech-bubble shape. initAttributes reads color, shadow, corner
 * radius, direction and arrow offset from XML. onLayout then insets the bubble rectangle by the
 * padding and puts the arrow at the middle of the chosen edge, shifted by the offset. onDraw fills
 * one path made of the rectangle and the arrow. The padding on the arrow's side doubles as the
 * arrow size, and onMeasure caps both dimensions at the optional maximums before normal measuring.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.merchantshop.R;

import androidx.annotation.Nullable;

public class BubbleLayout extends FrameLayout {

    /**
     * These side codes are matched against the bubbleDirection attribute; any other value falls
     * through to the bottom case in both onLayout and onDraw.
     */
    public final static int DIRECTION_LEFT = 1;
    public final static int DIRECTION_TOP = 2;
    public final static int DIRECTION_RIGHT = 3;
    public final static int DIRECTION_BOTTOM = 4;

    private Paint paint;
    private Path path;
    private int cornerRadius;
    private int direction;
    private int triangleOffset;
    private RectF bounds;
    /**
     * This is the center of the arrow's base on the bubble's edge, in view pixels, recomputed on
     * every layout.
     */
    private Point arrowPoint;
    /**
     * These are upper bounds used only in onMeasure; MAX_VALUE means no cap.
     */
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;

    public BubbleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Moves the arrow along the edge it sits on: y for left and right arrows, x for top and bottom
     * ones. The offset is added to whatever point is stored, not to a freshly computed edge
     * center.
     */
    private void applyTriangleOffset() {
        // 不能偏移左右的 x，只能偏移上下 y
        if (direction == DIRECTION_LEFT || direction == DIRECTION_RIGHT) {
            arrowPoint.y += triangleOffset;
        } else {
            arrowPoint.x += triangleOffset;
        }
    }

    /**
     * 在底部绘制箭头
     */
    private void drawBottomArrow(Canvas canvas) {
        // The arrow size is the bottom padding, and with zero padding neither the arrow nor the
        // rectangle is drawn. For example, padding 20 gives a base from x-10 to x+10 and a tip 10
        // pixels below the rectangle, so the arrow fills half the padding.
        int triangleSize = getPaddingBottom();
        if (triangleSize == 0) {
            return;
        }
        path.reset();
        // The rectangle and the triangle share one path, so they fill as a single shape with a
        // single shadow.
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW);
        path.moveTo(arrowPoint.x + triangleSize / 2, arrowPoint.y);
        path.lineTo(arrowPoint.x, arrowPoint.y + triangleSize / 2);
        path.lineTo(arrowPoint.x - triangleSize / 2, arrowPoint.y);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 在左侧绘制箭头
     */
    private void drawLeftArrow(Canvas canvas) {
        // The tip points left, half the left padding outside the rectangle, and the base spans
        // triangleSize/2 above and below arrowPoint.y.
        int triangleSize = getPaddingLeft();
        if (triangleSize == 0) {
            return;
        }
        path.reset();
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW);
        path.moveTo(arrowPoint.x, arrowPoint.y - triangleSize / 2);
        path.lineTo(arrowPoint.x - triangleSize / 2, arrowPoint.y);
        path.lineTo(arrowPoint.x, arrowPoint.y + triangleSize / 2);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 在右侧绘制箭头
     */
    private void drawRightArrow(Canvas canvas) {
        // This mirrors the left arrow, with the tip half the right padding beyond the rectangle's
        // right edge.
        int triangleSize = getPaddingRight();
        if (triangleSize == 0) {
            return;
        }
        path.reset();
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW);
        path.moveTo(arrowPoint.x, arrowPoint.y - triangleSize / 2);
        path.lineTo(arrowPoint.x + triangleSize / 2, arrowPoint.y);
        path.lineTo(arrowPoint.x, arrowPoint.y + triangleSize / 2);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 在顶部绘制箭头
     */
    private void drawTopArrow(Canvas canvas) {
        // The tip points up, half the top padding above the rectangle, and the base spans
        // triangleSize/2 on each side of arrowPoint.x.
        int triangleSize = getPaddingTop();
        if (triangleSize == 0) {
            return;
        }
        path.reset();
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW);
        path.moveTo(arrowPoint.x + triangleSize / 2, arrowPoint.y);
        path.lineTo(arrowPoint.x, arrowPoint.y - triangleSize / 2);
        path.lineTo(arrowPoint.x - triangleSize / 2, arrowPoint.y);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 通过 XML 属性初始化
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        int bubbleColor = a.getColor(R.styleable.BubbleLayout_bubbleColor, Color.WHITE);
        int shadowColor = a.getColor(R.styleable.BubbleLayout_bubbleShadowColor, Color.parseColor("#D7D7D7"));
        // The default shadow radius is 4 pixels, because applyDimension with COMPLEX_UNIT_PX
        // returns the value unchanged.
        int shadowRadius = a.getDimensionPixelSize(R.styleable.BubbleLayout_bubbleShadowRadius,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 4, getResources().getDisplayMetrics()));

        cornerRadius = a.getDimensionPixelSize(R.styleable.BubbleLayout_bubbleCornerRadius, 0);
        direction = a.getInt(R.styleable.BubbleLayout_bubbleDirection, DIRECTION_BOTTOM);
        // The offset is read in pixels and may be negative, which shifts the arrow toward the
        // start of its edge.
        triangleOffset = a.getDimensionPixelOffset(R.styleable.BubbleLayout_bubbleTriangleOffset, 0);
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(bubbleColor);
        paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);

        path = new Path();
        bounds = new RectF();
        arrowPoint = new Point();

        // A FrameLayout skips onDraw by default; this enables it so the bubble is painted behind
        // the children.
        setWillNotDraw(false);
        // 阴影需要关闭硬件加速，否则会无效
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing waits until onLayout has placed the arrow, since the point starts at (0,0); an
        // offset that pushes a coordinate to zero or below also suppresses drawing.
        if (arrowPoint.x <= 0 || arrowPoint.y <= 0) {
            return;
        }
        switch (direction) {
            case DIRECTION_LEFT:
                drawLeftArrow(canvas);
                break;
            case DIRECTION_TOP:
                drawTopArrow(canvas);
                break;
            case DIRECTION_RIGHT:
                drawRightArrow(canvas);
                break;
            case DIRECTION_BOTTOM:
            default:
                drawBottomArrow(canvas);
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        // The rectangle is inset by all four paddings, so the padding on the arrow's side leaves
        // room for the arrow outside the rectangle.
        bounds.left = getPaddingLeft();
        bounds.top = getPaddingTop();
        bounds.right = width - getPaddingRight();
        bounds.bottom = height - getPaddingBottom();

        // For example, a 200x100 view with DIRECTION_TOP and top padding 12 puts the arrow at
        // (100, 12); an offset of 30 then moves it to (130, 12).
        switch (direction) {
            case DIRECTION_LEFT:
                arrowPoint.x = getPaddingLeft();
                arrowPoint.y = height / 2;
                break;
            case DIRECTION_TOP:
                arrowPoint.x = width / 2;
                arrowPoint.y = getPaddingTop();
                break;
            case DIRECTION_RIGHT:
                arrowPoint.x = width - getPaddingRight();
                arrowPoint.y = height / 2;
                break;
            case DIRECTION_BOTTOM:
            default:
                arrowPoint.x = width / 2;
                arrowPoint.y = height - getPaddingBottom();
                break;
        }
        if (triangleOffset != 0) {
            applyTriangleOffset();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only the size is capped and the mode is kept, so EXACTLY 500 with maxWidth 300 becomes
        // EXACTLY 300, while UNSPECIFIED stays unspecified.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(Math.min(widthSize, maxWidth), widthMode),
                MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), heightMode)
        );
    }

    /**
     * 设置气泡的方向
     */
    public void setDirection(int direction) {
        // The new direction is only stored; the arrow moves at the next onLayout.
        this.direction = direction;
    }

    /**
     * 设置气泡的最大高度
     */
    public void setMaxHeight(int maxHeight) {
        // This value is read only in onMeasure, so it applies at the next measure pass.
        this.maxHeight = maxHeight;
    }

    /**
     * 设置气泡的最大宽度
     */
    public void setMaxWidth(int maxWidth) {
        // Like maxHeight, this takes effect at the next measure pass.
        this.maxWidth = maxWidth;
    }

    /**
     * 设置气泡偏移量
     *
     * @param offset 偏移量(px)
     */
    public void setTriangleOffset(int offset) {
        // The offset is added to the current arrow point and the view is redrawn without a new
        // layout. A later onLayout resets the point to the edge center and applies this offset
        // once.
        triangleOffset = offset;
        applyTriangleOffset();
        invalidate();
    }
}
