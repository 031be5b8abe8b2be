package com.baidu.merchantshop.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.baidu.merchantshop.R;
import com.binioter.guideview.Component;

/**
 * The guide's picture for the message tab, shown by MainTabActivity's guide overlay; the margins
 * (dp) move it from the highlighted target. The arrow's centre and the navigation bar's height
 * are the picture's own business and not drawn here.
 */
public class MessageTabGuideComponent implements Component {
    private final int picture;
    private final int marginLeft;
    private final int marginTop;

    public MessageTabGuideComponent(int marginLeft, int marginTop, int arrowCenterX, int navigationBarHeight) {
        // arrowCenterX and navigationBarHeight are accepted but not kept.
        this(R.drawable.guide_message_tab, marginLeft, marginTop);
    }

    /** The scan and AI search guides: the same, with their own picture. */
    MessageTabGuideComponent(int picture, int marginLeft, int marginTop) {
        this.picture = picture;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // A new view on every call, sized by the picture alone since no layout params are set.
        ImageView view = new ImageView(inflater.getContext());
        view.setImageResource(picture);
        return view;
    }

    @Override
    public int getXOffset() {
        // Both offsets are returned as given; no dp-to-px conversion happens here.
        return marginLeft;
    }

    @Override
    public int getYOffset() {
        return marginTop;
    }
}
