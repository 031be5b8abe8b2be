/*
 * An image view that loads URLs through Glide with a rounded-corners transform, so the corners are
 * cut into the loaded bitmap rather than clipped at draw time. The radius comes from the
 * roundedRadius attribute and defaults to 4dp. The view also carries an integer index that callers
 * set and read.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.merchantshop.R;
import com.baidu.wolf.sdk.common.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class RoundedImageView extends AppCompatImageView {

    private RequestOptions requestOptions;
    /**
     * Plain storage for callers, 0 until setIndex is called; nothing in this class reads it.
     */
    private int index;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        int radius = typedArray.getDimensionPixelSize(R.styleable.RoundedImageView_roundedRadius, DensityUtil.dip2px(getContext(), 4));
        // The options are built once per view, and every setImageUrl call reuses them: rounded
        // corners, high priority, no disk cache.
        requestOptions = new RequestOptions()
                .transform(new RoundedCorners(radius))
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        typedArray.recycle();
    }

    public int getIndex() {
        return index;
    }

    public void setImageUrl(String url) {
        // A null or empty URL is ignored and the current image stays.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).apply(requestOptions).into(this);
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
