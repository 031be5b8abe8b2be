/*
 * Stand-in for the in-app PictureSelector 2.x copy (see picture.lib.PictureSelector): the kinds of
 * media a selection is for.
 */
package com.baidu.merchantshop.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
