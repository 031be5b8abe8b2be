/*
 * Stand-in for the in-app PictureSelector 2.x copy (see PictureSelector): the options the app sets.
 * The device's picker has no crop, compression, original, preview, camera, size, duration or style
 * options of its own, so those options are taken and left unused; the kind of media and the number to pick are
 * kept.
 */
package com.baidu.merchantshop.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.baidu.merchantshop.picture.lib.engine.GlideEngine;
import com.baidu.merchantshop.picture.lib.entity.LocalMedia;
import com.baidu.merchantshop.picture.lib.listener.OnResultCallbackListener;

public final class PictureSelectionModel {
    static final String EXTRA_MIME_TYPE = "picture_mime_type";
    static final String EXTRA_MAX_SELECT_NUM = "picture_max_select_num";

    /**
     * The listener of the selection under way, as the library keeps it; PictureSelectorActivity
     * hands it the result.
     */
    static OnResultCallbackListener<LocalMedia> listener;

    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int maxVideoSelectNum = 1;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int num) {
        maxSelectNum = num;
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int num) {
        maxVideoSelectNum = num;
        return this;
    }

    /**
     * Ignored here: the device's picker returns any number of picks, whereas the library will not
     * finish a selection below this minimum.
     */
    public PictureSelectionModel minSelectNum(int num) {
        return this;
    }

    public PictureSelectionModel minVideoSelectNum(int num) {
        return this;
    }

    public PictureSelectionModel imageEngine(GlideEngine engine) {
        return this;
    }

    /**
     * Ignored too: several picks are allowed whenever the maximum is above one, while the
     * library's single mode allows one.
     */
    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean clickSound) {
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean original) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel cropImageWideHigh(int width, int height) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        return this;
    }

    public PictureSelectionModel queryMaxFileSize(float mb) {
        return this;
    }

    public PictureSelectionModel videoQuality(int quality) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        return this;
    }

    /**
     * Opens the device's picker; the picked media go to the listener, or onCancel when none.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> resultListener) {
        listener = resultListener;
        boolean video = mimeType == com.baidu.merchantshop.picture.lib.config.PictureMimeType.ofVideo();
        activity.startActivity(new Intent(activity, PictureSelectorActivity.class)
                .putExtra(EXTRA_MIME_TYPE, mimeType)
                .putExtra(EXTRA_MAX_SELECT_NUM, video ? maxVideoSelectNum : maxSelectNum));
    }
}
