/*
 * A ReplacementSpan that reserves width for its text plus padding in getSize. In draw it strokes a
 * rounded rectangle in the border colour, writes the text in the text colour, then restores the
 * paint. Padding, corner radius and stroke width are converted from dp once, at construction.
 */
package com.baidu.merchantshop.widget.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.baidu.wolf.sdk.common.util.DensityUtil;

/**
 * Draws its text as a tag: the text in one colour inside a rounded border of another, with a
 * little room on each side.
 */
public class ColorTagSpan extends ReplacementSpan {
    private final int textColor;
    private final int borderColor;
    private final int padding;
    private final int radius;
    private final int stroke;

    public ColorTagSpan(Context context, int textColor, int borderColor) {
        this.textColor = textColor;
        this.borderColor = borderColor;
        padding = DensityUtil.dip2px(context, 4);
        radius = DensityUtil.dip2px(context, 2);
        // Kept at 1 px or more, so the border stays visible where 0.5 dp could round to 0.
        stroke = Math.max(1, DensityUtil.dip2px(context, 0.5f));
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Room for the tag and a gap after it, before the text that follows.
        return Math.round(paint.measureText(text, start, end)) + padding * 3;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        float oldStroke = paint.getStrokeWidth();
        // This is one padding on each side of the text. With text 40 px wide and padding 8 px, the
        // tag is 56 px of the 64 px that getSize reserves, leaving an 8 px gap.
        float width = paint.measureText(text, start, end) + padding * 2;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The rectangle is inset by the stroke at each side, so the border stays inside the tag's
        // width. Its top and bottom follow the font's ascent and descent around the baseline y,
        // not the line's top and bottom.
        RectF rect = new RectF(x + stroke, y + metrics.ascent, x + width - stroke, y + metrics.descent);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(borderColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        // The Paint is shared with the rest of the text, so its colour, style and stroke width are
        // put back. Otherwise the following text would keep the tag's text colour and stroke
        // width.
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
        paint.setStrokeWidth(oldStroke);
    }
}
