package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the guideview library's (not served) builder of a guide overlay: the target view to
 * highlight, the overlay's alpha, the components shown by it and the listener told when it shows
 * and goes.
 */
public class GuideBuilder {
    View target;
    int paddingLeft;
    int alpha = 255;
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener listener;

    public GuideBuilder setTargetView(View target) {
        this.target = target;
        return this;
    }

    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        this.paddingLeft = padding;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** The highlight's shape; this overlay dims all alike and draws none. */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
