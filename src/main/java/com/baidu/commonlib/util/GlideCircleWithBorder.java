/*
 * Glide transformation that center-crops a bitmap to a square and paints it as a circle,
 * optionally with a stroked ring on top. The ring's width and color go into the disk cache key, so
 * images with different borders are cached apart.
 */
package com.baidu.commonlib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GlideCircleWithBorder extends BitmapTransformation {
    private Paint mBorderPaint;
    private float mBorderWidth;


    /**
     * Leaves mBorderPaint null: the cache key records "none" and no ring is drawn.
     */
    public GlideCircleWithBorder(Context context) {
    }

    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        mBorderWidth = borderWidth;
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + ":" + mBorderWidth + ":"
                + (mBorderPaint == null ? "none" : mBorderPaint.getColor()))
                .getBytes(Charset.forName("UTF-8")));
    }

    /**
     * The output size comes from the source bitmap; outWidth and outHeight are not used.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // The side length is the shorter edge less half the border width; a 200x300 source with
        // width 4 gives size 198, x 1, y 51.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // Reuses a pooled bitmap of the same size and config when Glide has one.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps the square crop onto the circle drawn next, anchored at the canvas
        // origin.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (mBorderPaint != null) {
            // A stroke straddles its path, so shrinking the radius by half the width keeps the
            // ring inside the bitmap: r 99 with width 4 draws radius 97, covering 95 to 99.
            float borderRadius = r - mBorderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, mBorderPaint);
        }
        return result;
    }
}
