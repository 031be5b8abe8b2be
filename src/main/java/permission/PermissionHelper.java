/*
 * Requests and checks runtime permissions for the picture library's fragments. Both public request
 * methods funnel into requestPermissionsInternal, which drops permissions already held, hands the
 * callback to the PictureCommonFragment and asks for the rest under request code 10086;
 * onRequestPermissionsResult later maps the grant array to onGranted or onDenied. The static
 * checks read grant state against the application context, hasPermissionsForType choosing which
 * check to run from media type and SDK level.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.luck.picture.lib.utils.SdkVersionUtils;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

import l7.ApiHosts;

public class PermissionHelper {
    private static PermissionHelper instance;
    private static final int REQUEST_CODE = 10086;

    private PermissionHelper() {
    }

    //获取单例实例
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    // 检查权限是否已授予
    public static boolean hasPermissionsGranted(Context context) {
        return hasPermissions(context, new String[]{});
    }


    // 申请权限
    public void requestPermission(Fragment fragment, String[] permissions, PermissionResultCallback callback) {
        // Wraps the single array as one group so both entry points share the internal path.
        List<String[]> permissionGroups = new ArrayList<>();
        permissionGroups.add(permissions);
        requestPermissionsInternal(fragment, permissionGroups, REQUEST_CODE, callback);
    }

    // 申请权限
    public void requestPermissions(Fragment fragment, List<String[]> permissionGroups, PermissionResultCallback callback) {
        requestPermissionsInternal(fragment, permissionGroups, REQUEST_CODE, callback);
    }

    // 内部方法：统一处理权限请求逻辑
    private void requestPermissionsInternal(Fragment fragment, List<String[]> permissionGroups, int requestCode, PermissionResultCallback callback) {
        // Nothing is requested and no callback runs when the activity is gone or, below, when the
        // fragment is not a PictureCommonFragment.
        if (ActivityCompatHelper.isDestroy(fragment.getActivity())) {
            return;
        }
        if (fragment instanceof PictureCommonFragment) {
            // Below API 23 permissions are granted at install time, so success is reported without
            // checking.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (callback != null) {
                    callback.onGranted();
                }
                return;
            }
            FragmentActivity activity = fragment.getActivity();
            List<String> requests = new ArrayList<>();
            // 遍历权限，未授予则添加到请求列表
            for (String[] permissions : permissionGroups) {
                // Permissions are flattened across groups; one listed in two groups and not held
                // is requested twice.
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        requests.add(permission);
                    }
                }
            }
            // The callback is handed to the fragment before the request, since the grant result
            // arrives later and not from this call.
            if (requests.size() > 0) {
                ((PictureCommonFragment) fragment).setPermissionsResultAction(callback);
                String[] newPermissions = new String[requests.size()];
                requests.toArray(newPermissions);
                fragment.requestPermissions(newPermissions, requestCode);
            } else {
                // 权限已授予，直接调用成功回调
                if (callback != null) {
                    callback.onGranted();
                }
            }
        }
    }

    public void onRequestPermissionsResult(int[] grantResults, PermissionResultCallback callback) {
        // An empty grantResults array counts as denied because isAllGranted returns false for
        // length 0; callback must not be null.
        if (PermissionSettings.isAllGranted(grantResults)) {
            // 权限已授予
            callback.onGranted();
        } else {
            // 权限被拒绝
            callback.onDenied();
        }
    }

    /**
     * On API 33+ devices image, video and audio each map to their own check and any other type
     * needs both image and video; older devices use only the read-storage check.
     */
    public static boolean hasPermissionsForType(int dataType, Context context) {
        if (SdkVersionUtils.isTIRAMISU()) {
            if (dataType == ApiHosts.ofImage()) {
                return hasMediaImagesPermissions(context);
            } else {
                if (dataType == ApiHosts.ofVideo()) {
                    return hasMediaVideoPermissions(context);
                } else {
                    if (dataType == ApiHosts.ofAudio()) {
                        return hasMediaAudioPermissions(context);
                    } else {
                        return hasMediaImagesPermissions(context) && hasMediaVideoPermissions(context);
                    }
                }
            }
        } else {
            return hasReadStoragePermissions(context);
        }
    }

    public static boolean hasReadStoragePermissions(Context context) {
        return hasPermissions(context, new String[]{});
    }

    public static boolean hasStoragePermissions(Context context) {
        return hasPermissions(context, new String[]{});
    }

    @RequiresApi(api = 33)
    public static boolean hasMediaImagesPermissions(Context context) {
        return hasPermissions(context, new String[]{});
    }

    @RequiresApi(api = 33)
    public static boolean hasMediaAudioPermissions(Context context) {
        return hasPermissions(context, new String[]{});
    }

    @RequiresApi(api = 33)
    public static boolean hasMediaVideoPermissions(Context context) {
        return hasPermissions(context, new String[]{});
    }


    /**
     * A null or empty array passes; otherwise the first permission not granted to the application
     * context returns false.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Gives the same result as hasPermissions.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

}
