/*
 * Image view that loads a URL through Glide with one fixed set of request options. The options are
 * centre crop, the default merchant avatar as both placeholder and error image, high priority, and
 * no disk caching. Every constructor builds these options, so setImageUrl works on any instance,
 * whether created in code or from XML.
 */
package com.baidu.merchantshop.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.merchantshop.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class KingkongImageView extends AppCompatImageView {
    private RequestOptions requestOptions;

    public KingkongImageView(Context context) {
        super(context);
        initRequestOptions();
    }

    /**
     * Public, so calling it again only rebuilds the same options.
     */
    public void initRequestOptions() {
        this.requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_default_merchant_avatar)
                .error(R.drawable.icon_default_merchant_avatar)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).apply(requestOptions).into(this);
    }

    public KingkongImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRequestOptions();
    }

    public KingkongImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRequestOptions();
    }
}
