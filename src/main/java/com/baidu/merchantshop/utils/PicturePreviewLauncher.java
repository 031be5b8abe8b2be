/*
 * Opens the picture library's preview and video-player activities. Each method packs its input
 * into a Bundle, as LocalMedia items or a "videoPath" string. It skips the launch when
 * DoubleClickUtils reports a fast repeat click, and adds FLAG_ACTIVITY_NEW_TASK when the Context
 * is not an Activity, as Android requires when starting an activity from such a context.
 */
package com.baidu.merchantshop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.merchantshop.picture.lib.PictureExternalPreviewActivity;
import com.baidu.merchantshop.picture.lib.PictureVideoPlayActivity;
import com.baidu.merchantshop.picture.lib.entity.LocalMedia;
import com.baidu.commonlib.util.DoubleClickUtils;

import java.util.ArrayList;

public class PicturePreviewLauncher {

    /**
     * 预览图片
     */
    public static void previewImage(Context context, String url) {
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }

        // A single LocalMedia whose path is url forms a one-item preview list under
        // "previewSelectList".
        ArrayList<LocalMedia> list = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPath(url);
        list.add(media);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("previewSelectList", list);
        intent.setClass(context, PictureExternalPreviewActivity.class);
        intent.putExtras(bundle);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 预览多张图片，从position位置开始显示
     */
    public static void previewImages(Context context, int position, String... paths) {
        // A null array returns early, but an empty array still opens the preview with an empty
        // list.
        if (paths == null) {
            return;
        }
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }

        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            list.add(media);
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("previewSelectList", list);
        bundle.putInt("position", position);
        intent.setClass(context, PictureExternalPreviewActivity.class);
        intent.putExtras(bundle);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * The URL goes in as the "videoPath" string extra, not as a LocalMedia list.
     */
    public static void playVideo(Context context, String videoUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("videoPath", videoUrl);
        Intent intent = new Intent();
        intent.setClass(context, PictureVideoPlayActivity.class);

        // Here the double-click check runs after the Intent is built, so a suppressed click just
        // discards it.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }

        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }
}
