/*
 * Stand-in for the in-app PictureSelector 2.x copy (see PictureSelector): its gallery screen is the
 * device's picker. This screen, with nothing to show, asks the picker for the media, copies each
 * picked one into the app's cache (the library's Android Q path) and hands the list to the listener.
 */
package com.baidu.merchantshop.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.baidu.merchantshop.picture.lib.config.PictureMimeType;
import com.baidu.merchantshop.picture.lib.entity.LocalMedia;
import com.baidu.merchantshop.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 909;

    private int maxSelectNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectNum = getIntent().getIntExtra(PictureSelectionModel.EXTRA_MAX_SELECT_NUM, 1);
        // Unlike the library, which shows its own grid of media read from the device, this stub
        // hands the selection to the system picker; after a recreation the pick is already under
        // way, so it is not started again.
        if (savedInstanceState == null) {
            boolean video = getIntent().getIntExtra(PictureSelectionModel.EXTRA_MIME_TYPE,
                    PictureMimeType.ofImage()) == PictureMimeType.ofVideo();
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(video ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<LocalMedia> result = new ArrayList<>();
        // The system picker sets no upper limit, so picks beyond maxSelectNum are dropped here.
        for (Uri uri : uris.subList(0, Math.min(uris.size(), maxSelectNum))) {
            LocalMedia media = new LocalMedia();
            media.setPath(uri.toString());
            media.setAndroidQToPath(copyToCache(uri));
            media.setOriginalPath(media.getAndroidQToPath());
            result.add(media);
        }
        OnResultCallbackListener<LocalMedia> listener = PictureSelectionModel.listener;
        PictureSelectionModel.listener = null;
        if (listener != null) {
            if (result.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(result);
            }
        }
        finish();
    }

    /**
     * A copy of the picked media in the cache, readable as a file; null when it can't be read.
     */
    private String copyToCache(Uri uri) {
        File dir = new File(getCacheDir(), "picture_selector");
        File copy = new File(dir, System.nanoTime() + "_" + uri.getLastPathSegment());
        dir.mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
