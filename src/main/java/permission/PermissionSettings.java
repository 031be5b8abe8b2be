/*
 * Static helpers that open the app's system settings page and check grant state, either by asking
 * the platform about named permissions or by reading a result array.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

public class PermissionSettings {
    public final static String MANAGE_ALL_FILES_ACCESS = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION";

    public static void openAppSettings(Fragment fragment, int actionCode) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", fragment.getActivity().getPackageName(), null);
            intent.setData(uri);
            // actionCode comes back in the fragment's onActivityResult; any exception, including a
            // fragment with no activity, is printed and ignored.
            fragment.startActivityForResult(intent, actionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean checkPermissionsGranted(@NonNull Context context, @Size(min = 1) @NonNull String... permissions) {
        // Runtime grants do not exist before API 23, so every permission counts as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllGranted(int[] grantResults) {
        // An empty array, which Android delivers when a request is cancelled, returns false, so
        // only a non-empty all-granted array gives true.
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
