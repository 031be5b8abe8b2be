/*
 * Static helpers with no shared state. checkNotifySetting and getVersionName take no Context and
 * read it from DataManager.getInstance().getContext() instead. The two helpers that start an
 * activity, goToNotifySetting and dialPhoneNum, add FLAG_ACTIVITY_NEW_TASK when given a context
 * that is not an Activity, because the platform needs a new task to start an activity from outside
 * one. Only the toast helpers check their context for null.
 */
package com.baidu.commonlib.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.baidu.commonlib.DataManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Small helpers shared by the screens: toasts, keyboard, phone and clipboard, the notification
 * setting, the app version, request ids and deep copies.
 */
public class Utils {

    public static void showToast(Context context, String message) {
        // The two-argument form always uses the short duration.
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, int duration) {
        // With no context there is no toast and no exception; the message is dropped silently.
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, duration).show();
    }

    public static void showToastYOffSet(Context context, String message, int yOffset) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // The toast is pinned to the top centre, and yOffset is counted in pixels down from the
        // top edge.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }

    /**
     * Hides the soft keyboard when a touch goes down outside the focused text field.
     */
    public static void hideKeyboard(MotionEvent ev, View focus, Activity activity) {
        // Only a finger going down counts, and only while an EditText holds focus; moves, lifts
        // and other focused views are ignored.
        if (ev.getAction() != MotionEvent.ACTION_DOWN || !(focus instanceof EditText)) {
            return;
        }
        int[] location = new int[2];
        focus.getLocationInWindow(location);
        float x = ev.getX();
        float y = ev.getY();
        // The bounds are the field's rectangle in window coordinates, and the comparisons are
        // strict, so a touch exactly on an edge counts as outside. For example, with a field at x
        // 100 and width 200, x 150 is inside, while x 100 and x 300 are outside.
        boolean inside = x > location[0] && x < location[0] + focus.getWidth()
                && y > location[1] && y < location[1] + focus.getHeight();
        if (!inside) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            // Focus is cleared after hiding, so the field no longer holds focus once the keyboard
            // is gone.
            focus.clearFocus();
        }
    }

    /**
     * Whether the user lets the app post notifications.
     */
    public static boolean checkNotifySetting() {
        return NotificationManagerCompat.from(DataManager.getInstance().getContext()).areNotificationsEnabled();
    }

    /**
     * Opens the system page of this app's notification settings.
     */
    public static void goToNotifySetting(Context context) {
        Intent intent = new Intent();
        // From API 26 (O) the app's own notification page is opened, picked by the package extra;
        // older systems open the app details page, picked by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String getVersionName() {
        Context context = DataManager.getInstance().getContext();
        try {
            // Flag 0 asks for the plain package info, which is enough to read versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    /**
     * A new id for each request, sent as "reqId".
     */
    public static String getReqId() {
        // The 36-character UUID string loses its four hyphens, leaving 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * An 11-digit mobile number as "138 0013 8000"; any other text is returned unchanged.
     */
    public static String getFormatPhoneNum(String phone) {
        // Null, or any length other than 11, comes back as it is; the characters are not checked
        // to be digits, so any 11-character text is split.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    public static void dialPhoneNum(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void copyContentToClipboard(Context context, String label, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service nothing is copied, and the caller is not told.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(label, content));
        }
    }

    /**
     * A copy of the list, made by serialization, whose elements share nothing with the original.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> list) throws IOException, ClassNotFoundException {
        // Null in gives null out, without touching the streams.
        if (list == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The list is first copied into an ArrayList, so the result is always an ArrayList
            // whatever list type came in. Every element must be Serializable; otherwise
            // writeObject throws NotSerializableException, which is an IOException.
            out.writeObject(new ArrayList<>(list));
        }
        // The bytes written above are read straight back, which rebuilds every element as a new
        // object.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (List<T>) in.readObject();
        }
    }

    /**
     * dp to px with the display density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
