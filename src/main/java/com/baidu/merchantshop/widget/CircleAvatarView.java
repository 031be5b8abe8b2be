/*
 * Loads an avatar from a URL into this view as a circular image with a thin colored border. Glide
 * options are built once at construction from the avatarStrokeColor and avatarStrokeSize
 * attributes, then reused by every setImageUrl call, which shows the default merchant avatar
 * placeholder while the image loads.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.commonlib.util.GlideCircleWithBorder;
import com.baidu.merchantshop.R;
import com.baidu.wolf.sdk.common.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 圆形头像控件
 */
public class CircleAvatarView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * Every constructor builds these options through initAttributes, so they exist before
     * setImageUrl can be called.
     */
    private RequestOptions glideOptions;

    public CircleAvatarView(Context context) {
        super(context);
        initAttributes(null);
    }

    public CircleAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CircleAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleAvatarView);
        // This is the default border width in dp, used only when the attribute is absent.
        final int strokeSize = 1;
        int mStrokeColor = a.getColor(R.styleable.CircleAvatarView_avatarStrokeColor, getResources().getColor(R.color.color_1A000000));
        // The size read here is already in pixels; only the default is converted through dip2px.
        int mStrokeSize = a.getDimensionPixelSize(R.styleable.CircleAvatarView_avatarStrokeSize, DensityUtil.dip2px(getContext(), strokeSize));

        a.recycle();
        int size = mStrokeSize;
        // The options hold the crop, the border transformation with the resolved size and color, a
        // placeholder, high priority and automatic disk caching, and all loads share them.
        glideOptions = new RequestOptions()
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .transform(new GlideCircleWithBorder(getContext(), size, mStrokeColor))
                .placeholder(R.drawable.icon_default_merchant_avatar)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    public void setImageUrl(String url) {
        // Each call starts a new Glide request targeting this view, which replaces any earlier
        // request still loading into it.
        Glide.with(getContext())
                .load(url)
                .apply(glideOptions)
                .into(this);
    }

}
