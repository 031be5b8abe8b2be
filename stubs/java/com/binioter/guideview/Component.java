package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for the guideview library's (not served) guide content: a view shown above the
 * highlighted target, moved by the offsets (dp).
 */
public interface Component {
    View getView(LayoutInflater inflater);

    int getXOffset();

    int getYOffset();
}
