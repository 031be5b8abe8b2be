/*
 * Picks the runtime permissions needed to read media of a given type, by device and target SDK
 * level. Where SdkVersionUtils.isTIRAMISU() holds it returns the matching READ_MEDIA_*
 * permissions, adding READ_EXTERNAL_STORAGE when the app targets below API 33; otherwise it
 * returns legacy read and write storage.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.luck.picture.lib.utils.SdkVersionUtils;

import l7.ApiHosts;

/**
 *  文件读写权限申请
 */
public class MediaPermissions {
    public static final String READ_EXTERNAL_STORAGE =
            Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE =
            Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String IMAGES = 
            Manifest.permission.READ_MEDIA_IMAGES;
    public static final String VIDEO = 
            Manifest.permission.READ_MEDIA_VIDEO;
    public static final String AUDIO =
            Manifest.permission.READ_MEDIA_AUDIO;

    public static String[] NO_PERMISSIONS = new String[]{};

    public static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    /**
     * Type codes come from ApiHosts; any code other than image, video or audio gets both image and
     * video permissions. Example: on an API 33 device, an app targeting 32 asking for video gets
     * {READ_MEDIA_VIDEO, READ_EXTERNAL_STORAGE}.
     */
    public static String[] getPermissionArray(Context context, int type) {
        if (SdkVersionUtils.isTIRAMISU()) {
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            if (type == ApiHosts.ofImage()) {
                if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{IMAGES};
                }
                return new String[]{IMAGES, READ_EXTERNAL_STORAGE};
            }
            if (type == ApiHosts.ofVideo()) {
                if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{VIDEO};
                }
                return new String[]{VIDEO, READ_EXTERNAL_STORAGE};
            }

            if (type == ApiHosts.ofAudio()) {
                if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{AUDIO};
                }
                return new String[]{AUDIO, READ_EXTERNAL_STORAGE};
            }

            if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                return new String[]{IMAGES, VIDEO};
            }
            return new String[]{IMAGES, VIDEO, READ_EXTERNAL_STORAGE};
        } else {
            // Before API 33 the type is ignored and every request gets read and write external
            // storage.
            return new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        }
    }
}
