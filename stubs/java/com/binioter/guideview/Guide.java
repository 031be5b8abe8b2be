package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the guideview library's (not served) guide: a dimmed overlay over the activity's
 * content with each component's view placed above the target; a tap anywhere dismisses it.
 */
public class Guide {
    private final GuideBuilder builder;
    private FrameLayout overlay;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(activity);
        // The dimmed overlay also covers the target, whereas the guideview library's mask leaves
        // the target's area clear as the highlight.
        overlay.setBackgroundColor(Color.argb(builder.alpha, 0, 0, 0));
        overlay.setOnClickListener(v -> dismiss());
        int[] target = new int[2];
        builder.target.getLocationInWindow(target);
        float density = activity.getResources().getDisplayMetrics().density;
        for (Component component : builder.components) {
            View view = component.getView(LayoutInflater.from(activity));
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = Math.max(0, target[0] + builder.paddingLeft + (int) (component.getXOffset() * density));
            params.topMargin = Math.max(0, target[1] - view.getMeasuredHeight() - (int) (component.getYOffset() * density));
            overlay.addView(view, params);
        }
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }
}
