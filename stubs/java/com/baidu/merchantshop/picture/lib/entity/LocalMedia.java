/*
 * Stand-in for the in-app PictureSelector 2.x copy (see picture.lib.PictureSelector): one picked
 * or previewed media item.
 */
package com.baidu.merchantshop.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {
    /**
     * Where the media is: a file path, a content:// URI or a web address.
     */
    private String path;
    /**
     * A copy readable as a file, made for a content:// URI.
     */
    private String androidQToPath;
    /**
     * The original picture's file, as picked.
     */
    private String originalPath;
    /**
     * The compressed copy's file; this stand-in's picker does not compress, so it stays unset.
     */
    private String compressPath;
    private boolean compressed;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        androidQToPath = in.readString();
        originalPath = in.readString();
        compressPath = in.readString();
        compressed = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(androidQToPath);
        dest.writeString(originalPath);
        dest.writeString(compressPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
