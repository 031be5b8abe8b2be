/*
 * Builds and immediately shows toasts whose views come from custom layouts. Each call inflates a
 * fresh view from the application context, sets its text (and for some an icon), then configures
 * gravity and duration on a new Toast and shows it. Nothing is cached between calls.
 */
package com.baidu.merchantshop.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.merchantshop.R;
import com.baidu.wolf.sdk.common.util.DensityUtil;

/**
 * toast帮助类。
 */
public class ToastUtil {

    /**
     * 显示自定义toast。文本+图标。
     */
    public static void showImageToast(Context context, String msg, int resId) {
        // Always uses Toast.LENGTH_SHORT; showSuccessToast routes through here too.
        showImageToastWithDuration(context, msg, resId, Toast.LENGTH_SHORT);
    }

    private static void showImageToastWithDuration(Context context, String msg, int resId, int duration) {
        // Using the application context for inflation and the Toast keeps no reference to the
        // calling activity.
        Context applicationContext = context.getApplicationContext();
        LayoutInflater inflate = LayoutInflater.from(applicationContext);
        View v = inflate.inflate(R.layout.toast_custom_layout, null);
        TextView toastTextView = v.findViewById(R.id.text_view);
        // The icon goes in the top compound-drawable slot (left, top, right, bottom), so it sits
        // above the text at its intrinsic size; a resId of 0 shows no icon.
        toastTextView.setText(msg);
        //for customized toast
        toastTextView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        final Toast toast = new Toast(applicationContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(v);
        toast.show();
    }

    public static void showSuccessToast(Context context, String msg) {
        showImageToast(context, msg, R.drawable.icon_success_white);
    }

    /**
     * 空实现，不显示任何内容。
     */
    public static void showBlankToast(Context context, String msg) {

    }

    /**
     * 显示toast在特定的位置。
     */
    public static void showToastAtPosition(Context context, String msg, int duration, int gravity, final int in_yOffset) {
        Context applicationContext = context.getApplicationContext();
        LayoutInflater inflate = LayoutInflater.from(applicationContext);
        View v = inflate.inflate(R.layout.toast_custom_layout, null);
        TextView toastTextView = v.findViewById(R.id.text_view);
        toastTextView.setText(msg);
        final Toast toast = new Toast(applicationContext);
        // Same layout as the image toast but with no icon; x offset is fixed at 0 and in_yOffset
        // is in pixels from the gravity edge.
        toast.setGravity(gravity, 0, in_yOffset);
        toast.setDuration(duration);
        toast.setView(v);
        toast.show();
    }

    public static void showLoadingToast(Context context, String text, int drawableId, boolean spinCircle, int duration) {
        Context applicationContext = context.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(applicationContext);
        FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.toast_with_img_layout, null);
        ViewGroup container = frameLayout.findViewById(R.id.container);
        DisplayMetrics outMetrics = frameLayout.getResources().getDisplayMetrics();
        int screenWidth = outMetrics.widthPixels;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Leaves 17dp on each side: on a 1080px screen where dip2px gives 51 for 17dp, the width
        // is 1080 − 102 = 978px. The cast needs container's parent to be a FrameLayout.
        params.width = screenWidth - DensityUtil.dip2px(applicationContext, 17.0f) * 2;
        container.setLayoutParams(params);

        TextView textView = frameLayout.findViewById(R.id.text);
        textView.setText(text);

        ImageView imageView = frameLayout.findViewById(R.id.icon);
        // drawableId must name an existing drawable, otherwise Resources throws NotFoundException.
        imageView.setImageDrawable(applicationContext.getResources().getDrawable(drawableId));

        if (spinCircle) {
            // The animation starts on the icon before show, so it is already running when the
            // toast appears.
            Animation anim = AnimationUtils.loadAnimation(applicationContext, R.anim.anim_loading_circle);
            imageView.startAnimation(anim);
        }

        final Toast toast = new Toast(applicationContext);
        toast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dip2px(applicationContext, 100.0f));
        toast.setDuration(duration);
        toast.setView(frameLayout);
        toast.show();
    }
}
