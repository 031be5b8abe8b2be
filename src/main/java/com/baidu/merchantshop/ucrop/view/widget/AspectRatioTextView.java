/*
 * A text view that shows one aspect ratio, either as a supplied label or as "width:height", and
 * draws a filled dot under the text while the view is selected. Every constructor ends in
 * parseAttributes, which reads the styled values, works out the numeric ratio, builds the dot
 * paint, sets the text and applies the active colour. After that, setAspectRatio replaces the
 * values, toggleAspectRatio can swap width and height and returns the ratio, and setActiveColor
 * recolours both the dot and the selected-state text.
 */
package com.baidu.merchantshop.ucrop.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.ucrop.model.AspectRatio;

import java.util.Locale;

/**
 * Class that represents Text View for {@link AspectRatio}.
 */
public class AspectRatioTextView extends AppCompatTextView {

    /**
     * Width divided by height, or 0 when either side is 0; a value of 0 also blocks swapping.
     */
    private float aspectRatio;
    private String ratioText;
    private float ratioWidth, ratioHeight;
    private Paint dotPaint;
    private final float dotScale = 1.5f;
    private int dotSize;
    /**
     * Reused on every draw so that onDraw allocates nothing.
     */
    private final Rect clipRect = new Rect();

    public AspectRatioTextView(Context context) {
        this(context, null);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(context.obtainStyledAttributes(attrs, R.styleable.ucrop_AspectRatioTextView));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AspectRatioTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        parseAttributes(context.obtainStyledAttributes(attrs, R.styleable.ucrop_AspectRatioTextView));
    }

    /**
     * Apply active color to required properties.
     *
     * @param activeColor - active color
     */
    private void applyActiveColor(@ColorInt int activeColor) {
        if (dotPaint != null) {
            dotPaint.setColor(activeColor);
        }
        // The first matching entry wins, so the selected state must come first; the {0} entry then
        // serves as the fallback for every other state.
        int[][] states = new int[][]{new int[]{android.R.attr.state_selected}, new int[]{0}};
        int[] colors = new int[]{activeColor, ContextCompat.getColor(getContext(), R.color.ucrop_color_widget)};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        setTextColor(colorStateList);
    }

    /**
     * Setup attributes and other required parameters.
     *
     * @param a - {@link TypedArray} with parameters
     */
    private void parseAttributes(@NonNull TypedArray a) {
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Attribute indexes: 0 = ratio text, 1 = ratio width, 2 = ratio height
        ratioText = a.getString(0);
        ratioWidth = a.getFloat(1, 0);
        ratioHeight = a.getFloat(2, 0);
        // For example, 16 and 9 give about 1.778, while 0 and 9 give 0, so there is never a
        // division by zero.
        aspectRatio = (ratioWidth == 0 || ratioHeight == 0) ? 0 : ratioWidth / ratioHeight;

        dotSize = getContext().getResources().getDimensionPixelSize(R.dimen.ucrop_size_dot_scale_text_view);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        updateText();

        int activeColor = getResources().getColor(R.color.ucrop_color_widget_active);
        applyActiveColor(activeColor);

        // The TypedArray goes back to the pool here and must not be read after this call.
        a.recycle();
    }

    /**
     * Update text view if needed. When ratio text is set.
     */
    private void updateText() {
        if (!TextUtils.isEmpty(ratioText)) {
            setText(ratioText);
        } else {
            // Each side is cast to int, so 4 and 3 show as "4:3" but 1.5 would show as "1".
            // Locale.US keeps the digits ASCII.
            setText(String.format(Locale.US, "%d:%d", (int) (ratioWidth), (int) (ratioHeight)));
        }
    }

    /**
     * Swap current width and height if possible.
     */
    private void swapRatio() {
        // A ratio of 0 means a side is 0, so the swap is skipped; this also protects the division
        // below.
        if (aspectRatio == 0) {
            return;
        }

        float temp = ratioWidth;
        ratioWidth = ratioHeight;
        ratioHeight = temp;
        // For example, 16:9 becomes 9:16 and the ratio drops from about 1.778 to 0.5625.
        aspectRatio = ratioWidth / ratioHeight;
    }

    /**
     * Toggle aspect ratio if needed.
     *
     * @param reverse - boolean - {@code true} if need to swap ratio.
     * @return - new aspect ratio value
     */
    public float toggleAspectRatio(boolean reverse) {
        // When reverse is false, the current ratio is returned unchanged.
        if (reverse) {
            swapRatio();
            updateText();
        }
        return aspectRatio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            canvas.getClipBounds(clipRect);
            int cW = clipRect.right - clipRect.left;

            // Java divides before it subtracts, so only clip top is halved. With clip 0..100 wide,
            // top 0, bottom 60 and dotSize 8, the centre is (50, 48) and the radius is 4.
            canvas.drawCircle(cW / 2.0f, clipRect.bottom - clipRect.top / 2.0f - dotSize * dotScale, dotSize / 2.0f, dotPaint);
        }
    }

    public void setActiveColor(@ColorInt int color) {
        applyActiveColor(color);
        // Changing the paint colour does not redraw the dot, so a redraw is requested here.
        invalidate();
    }

    public void setAspectRatio(@NonNull AspectRatio aspectRatio) {
        ratioText = aspectRatio.a();
        ratioWidth = aspectRatio.b();
        ratioHeight = aspectRatio.c();
        // Same zero rule as in parseAttributes; setText in updateText then refreshes the label.
        this.aspectRatio = (ratioWidth == 0 || ratioHeight == 0) ? 0 : ratioWidth / ratioHeight;
        updateText();
    }

}
