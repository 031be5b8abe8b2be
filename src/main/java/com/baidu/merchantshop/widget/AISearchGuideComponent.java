package com.baidu.merchantshop.widget;

import com.baidu.merchantshop.R;

/**
 * The guide's picture for the AI search box, placed like the message tab's.
 */
public class AISearchGuideComponent extends MessageTabGuideComponent {

    public AISearchGuideComponent(int marginLeft, int marginTop, int arrowCenterX, int navigationBarHeight) {
        // Same arguments as the message tab guide; only the margins reach the picture.
        super(R.drawable.guide_ai_search, marginLeft, marginTop);
    }
}
