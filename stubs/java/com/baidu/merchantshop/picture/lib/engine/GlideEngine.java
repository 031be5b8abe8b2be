/*
 * Stand-in for the in-app PictureSelector 2.x copy (see picture.lib.PictureSelector): the image
 * loader the library draws pictures with, on Glide.
 */
package com.baidu.merchantshop.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class GlideEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
