/*
 * Stand-in for the app's in-app copy of the PictureSelector 2.x library (picture.lib), of which only
 * PictureFileProvider is in the first commit: the members the app calls, with the library's names.
 * The gallery is the device's: the selection goes through the system picker (PictureSelectorActivity).
 */
package com.baidu.merchantshop.picture.lib;

import android.app.Activity;

/**
 * Entry of a selection: create(activity).openGallery(mimeType), its options, then forResult.
 */
public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * A selection of pictures or videos (config.PictureMimeType).
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }
}
