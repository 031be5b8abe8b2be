/*
 * An image view that clips its drawing to a rounded rectangle with a separate radius per corner,
 * and loads remote images through Glide. initAttributes reads the radii from XML, and any corner
 * left at 0 takes the shared corner size. onLayout stores the view's width and height, and onDraw
 * uses them to build a clip path before the superclass draws the image. If the radii do not fit
 * inside the stored size, the image is drawn unclipped.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.merchantshop.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class NiceRoundedImageView extends AppCompatImageView {

    private RequestOptions requestOptions;
    private int topLeftRadius;   // 左上角圆角半径
    private int topRightRadius;  // 右上角圆角半径
    private int bottomRightRadius;   // 右下角圆角半径
    private int bottomLeftRadius;    // 左下角圆角半径
    float viewWidth, viewHeight;  // 控件宽、高

    /**
     * Each constructor in the chain also calls initAttributes, so a one-argument construction runs
     * it three times; each run assigns the same fields from the same attributes.
     */
    public NiceRoundedImageView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public NiceRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public NiceRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NiceRoundedImageView);
        // niceCornerSize fills in any corner whose own attribute is absent or 0. For example, size
        // 8px with top-left 16px gives top-left 16px and 8px for the other three corners. Because
        // 0 means "fall back", a single corner cannot be made square while a shared size is set.
        int radius = typedArray.getDimensionPixelOffset(R.styleable.NiceRoundedImageView_niceCornerSize, 0);
        topLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.NiceRoundedImageView_niceCornerTopLeft, 0);
        topRightRadius = typedArray.getDimensionPixelOffset(R.styleable.NiceRoundedImageView_niceCornerTopRight, 0);
        bottomRightRadius = typedArray.getDimensionPixelOffset(R.styleable.NiceRoundedImageView_niceCornerBottomRight, 0);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.NiceRoundedImageView_niceCornerBottomLeft, 0);
        if (topLeftRadius == 0) {
            topLeftRadius = radius;
        }
        if (topRightRadius == 0) {
            topRightRadius = radius;
        }
        if (bottomRightRadius == 0) {
            bottomRightRadius = radius;
        }
        if (bottomLeftRadius == 0) {
            bottomLeftRadius = radius;
        }
        // Images load at high priority and are never written to the disk cache.
        requestOptions = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 处理圆角之间的冲突
        int maxLeft = Math.max(topLeftRadius, bottomLeftRadius);
        int maxRight = Math.max(topRightRadius, bottomRightRadius);
        // Rounding is skipped when the larger left radius plus the larger right radius exceed the
        // width. For example, a width of 30 with left radii 10 and 20 and right radii 5 and 15
        // gives 20 + 15 = 35, which is more than 30, so the image is drawn unclipped. Before the
        // first layout viewWidth is 0, so any nonzero radius skips clipping.
        if (viewWidth < maxLeft + maxRight) {
            super.onDraw(canvas);
            return;
        }
        int maxTop = Math.max(topLeftRadius, topRightRadius);
        int maxBottom = Math.max(bottomLeftRadius, bottomRightRadius);
        // Same rule as the width check: clipping is skipped only when the summed radii exceed the
        // height.
        if (viewHeight < maxTop + maxBottom) {
            super.onDraw(canvas);
            return;
        }

        // The path is rebuilt on every draw. Each corner is a quadratic curve that uses the
        // rectangle's corner point as its control point, so the corners are not exact circular
        // arcs.
        Path path = new Path();

        // 从左上角开始顺时针方向移动到指定位置
        path.moveTo(topLeftRadius, 0);
        path.lineTo(viewWidth - topRightRadius, 0);
        path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
        path.lineTo(viewWidth, viewHeight - bottomRightRadius);
        path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
        path.lineTo(bottomLeftRadius, viewHeight);
        path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
        path.lineTo(0, topLeftRadius);
        path.quadTo(0, 0, topLeftRadius, 0);
        // The clip must be set before super.onDraw so that the drawable is painted only inside the
        // rounded outline.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 获取控件当前宽、高
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public void setImageUrl(String url) {
        // A null or empty URL loads nothing and keeps whatever image is already shown.
        if(!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).apply(requestOptions).into(this);
        }
    }
}
