package com.baidu.merchantshop.utils;

import android.app.Activity;

import com.baidu.merchantshop.picture.lib.PictureSelector;
import com.baidu.merchantshop.picture.lib.config.PictureMimeType;
import com.baidu.merchantshop.picture.lib.engine.c_2;
import com.baidu.merchantshop.picture.lib.entity.LocalMedia;
import com.baidu.merchantshop.picture.lib.tools.m_2;

import java.util.List;

public class PictureSelectHelper {

    /**
     * Picks images with the caller's size limits and per-select count; the result is handed
     * straight to the caller's callback.
     */
    public static void selectImages(Activity activity, int maxSelectNum, int maxWidth, int maxHeight, final picker.ResultCallback<LocalMedia> resultCallback) {
        PictureSelector.a(activity)
                .l(PictureMimeType.v())
                .B(c_2.g())
                .n1(maxWidth, maxHeight)
                .k1(1)
                .j1(30)
                .t0(200)
                .o(maxWidth, maxHeight)
                .p0(maxSelectNum)
                .r0(1)
                .q0(3)
                .s0(1)
                .R(true)
                .K0(2)
                .i0(false)
                .m0(true)
                .L(true)
                .J(true)
                .q(85)
                .l(85)
                .B0(10.0F)
                .h1(true)
                .x(resultCallback);
    }

    /**
     * Returns file paths instead of media objects; the callback is skipped when nothing was
     * chosen.
     */
    public static void selectImagesToPaths(Activity activity, int maxSelectNum, boolean returnOriginal, boolean compress, final PathsCallback callback) {
        PictureSelector.a(activity)
                .l(PictureMimeType.v())
                .u0(false)
                .B(c_2.g())
                .r0(1)
                .G(false)
                .p0(maxSelectNum)
                .R(true)
                .K0(2)
                .i0(false)
                .m0(false)
                .J(compress)
                .t0(100)
                .l(85)
                .L(returnOriginal)
                .q(85)
                .B0(20.0F)
                .h1(true)
                .x(new picker.ResultCallback<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            String[] paths = new String[result.size()];
                            boolean useFirst = m_2.a();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia localMedia = result.get(i);
                                if (returnOriginal) {
                                    // With returnOriginal, every path comes from the same accessor
                                    // regardless of the platform check below.
                                    paths[i] = result.get(i).e();
                                } else {
                                    // useFirst is read once before the loop, so all items use the
                                    // same accessor.
                                    paths[i] = useFirst ? localMedia.a(): localMedia.n();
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
     * Video selection passes maxSelectNum to a different option than image selection does.
     */
    public static void selectVideos(Activity activity, int maxSelectNum, int videoType, final picker.ResultCallback<LocalMedia> resultCallback) {
        PictureSelector.a(activity)
                .l(PictureMimeType.A())
                .B(c_2.g())
                .m1(videoType)
                .k1(3)
                .q0(maxSelectNum)
                .s0(1)
                .R(true)
                .K0(2)
                .i0(false)
                .m0(true)
                .B0(500.0F)
                .h1(true)
                .x(resultCallback);
    }

    public interface PathsCallback {
        void onPathsSelected(String[] paths);
    }
}
