/*
 * One shared instance requests only the permissions an activity lacks and stores a single pending
 * callback. The activity must forward its result to onRequestPermissionsResult, which answers that
 * callback once. A second request before the answer replaces the stored callback.
 */
package com.baidu.commonlib.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks an activity's user for permissions it lacks; the activity hands its permission result back
 * through onRequestPermissionsResult, and the caller hears whether all were granted.
 */
public class PermissionUtils {
    /**
     * Results carrying any other request code are ignored, so the activity's own requests pass
     * through untouched.
     */
    private static final int REQUEST_CODE = 100;
    private static final PermissionUtils INSTANCE = new PermissionUtils();

    private IPermissionsResult permissionsResult;

    public static PermissionUtils getInstance() {
        return INSTANCE;
    }

    public void chekPermissions(Activity activity, String[] permissions, @NonNull IPermissionsResult result) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When nothing is missing, the callback runs at once and nothing is stored.
        if (missing.isEmpty()) {
            result.passPermissions();
            return;
        }
        permissionsResult = result;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || permissionsResult == null) {
            return;
        }
        IPermissionsResult result = permissionsResult;
        // Cleared before answering, so a repeated result for this code does nothing.
        permissionsResult = null;
        // An empty result array, as when the request is interrupted, counts as refused.
        if (grantResults.length == 0) {
            result.forbidPermissions();
            return;
        }
        // One refusal is enough: results {granted, denied} call forbidPermissions once.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                result.forbidPermissions();
                return;
            }
        }
        result.passPermissions();
    }

    public interface IPermissionsResult {
        void passPermissions();

        void forbidPermissions();
    }
}
