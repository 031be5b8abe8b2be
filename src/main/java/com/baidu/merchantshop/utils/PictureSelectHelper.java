/*
 * Wraps PictureSelector setup for three gallery flows: images returned as LocalMedia, images
 * returned as path strings, and videos. Each call builds a fresh chain on the given Activity with
 * the Glide engine and delivers results through a callback. Only selectImagesToPaths reads the
 * results itself, choosing one path per item.
 */
package com.baidu.merchantshop.utils;

import android.app.Activity;

import com.baidu.merchantshop.picture.lib.PictureSelector;
import com.baidu.merchantshop.picture.lib.config.PictureMimeType;
import com.baidu.merchantshop.picture.lib.engine.GlideEngine;
import com.baidu.merchantshop.picture.lib.entity.LocalMedia;
import com.baidu.merchantshop.picture.lib.listener.OnResultCallbackListener;
import com.baidu.merchantshop.picture.lib.tools.SdkVersionUtils;

import java.util.List;

public class PictureSelectHelper {

    /**
     * The same maxWidth and maxHeight feed both withAspectRatio and cropImageWideHigh. Compression
     * is on at quality 85, and the selected items go unchanged to resultCallback.
     */
    public static void selectImages(Activity activity, int maxSelectNum, int maxWidth, int maxHeight, final OnResultCallbackListener<LocalMedia> resultCallback) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .withAspectRatio(maxWidth, maxHeight)
                .videoMinSecond(1)
                .videoMaxSecond(30)
                .minimumCompressSize(200)
                .cropImageWideHigh(maxWidth, maxHeight)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .maxVideoSelectNum(3)
                .minVideoSelectNum(1)
                .isPreviewImage(true)
                .selectionMode(2)
                .isWeChatStyle(false)
                .isZoomAnim(true)
                .isOriginalImageControl(true)
                .isCompress(true)
                .cutOutQuality(85)
                .compressQuality(85)
                .queryMaxFileSize(10.0F)
                .synOrAsy(true)
                .forResult(resultCallback);
    }

    /**
     * returnOriginal drives isOriginalImageControl and compress drives isCompress. The camera
     * entry and the click sound are turned off.
     */
    public static void selectImagesToPaths(Activity activity, int maxSelectNum, boolean returnOriginal, boolean compress, final PathsCallback callback) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .openClickSound(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)
                .isCamera(false)
                .maxSelectNum(maxSelectNum)
                .isPreviewImage(true)
                .selectionMode(2)
                .isWeChatStyle(false)
                .isZoomAnim(false)
                .isCompress(compress)
                .minimumCompressSize(100)
                .compressQuality(85)
                .isOriginalImageControl(returnOriginal)
                .cutOutQuality(85)
                .queryMaxFileSize(20.0F)
                .synOrAsy(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result never reaches callback, and onCancel is empty, so
                        // the caller hears nothing when the user cancels.
                        if (result != null && result.size() > 0) {
                            // paths keeps the order of result, one entry per selected item.
                            String[] paths = new String[result.size()];
                            boolean useFirst = SdkVersionUtils.checkedAndroid_Q();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia localMedia = result.get(i);
                                // Path choice for each item: the compressed path if compression
                                // was requested and this item was compressed; else the original
                                // path if returnOriginal is set; else getAndroidQToPath when
                                // SdkVersionUtils.checkedAndroid_Q() is true, otherwise getPath.
                                // For example, with compress true, an uncompressed item and
                                // returnOriginal false, the item gets the version-dependent path.
                                if (compress && localMedia.isCompressed()) {
                                    paths[i] = localMedia.getCompressPath();
                                } else if (returnOriginal) {
                                    paths[i] = result.get(i).getOriginalPath();
                                } else {
                                    paths[i] = useFirst ? localMedia.getAndroidQToPath(): localMedia.getPath();
                                }
                            }
                            if (callback != null) {
                                callback.onPathsSelected(paths);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
        });
    }

    /**
     * videoType goes straight to videoQuality. videoMinSecond is 3, and queryMaxFileSize is 500,
     * against 10 and 20 in the image flows.
     */
    public static void selectVideos(Activity activity, int maxSelectNum, int videoType, final OnResultCallbackListener<LocalMedia> resultCallback) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .videoQuality(videoType)
                .videoMinSecond(3)
                .maxVideoSelectNum(maxSelectNum)
                .minVideoSelectNum(1)
                .isPreviewImage(true)
                .selectionMode(2)
                .isWeChatStyle(false)
                .isZoomAnim(true)
                .queryMaxFileSize(500.0F)
                .synOrAsy(true)
                .forResult(resultCallback);
    }

    /**
     * Receives the array built in selectImagesToPaths and is only called with a non-empty one.
     */
    public interface PathsCallback {
        void onPathsSelected(String[] paths);
    }
}
