package com.baidu.merchantshop.widget;

import com.baidu.merchantshop.R;

/**
 * The guide's picture for the scan button, placed like the message tab's.
 */
public class ScanGuideComponent extends MessageTabGuideComponent {

    public ScanGuideComponent(int marginLeft, int marginTop, int arrowCenterX, int navigationBarHeight) {
        // Same arguments as the message tab guide; only the margins reach the picture.
        super(R.drawable.guide_scan, marginLeft, marginTop);
    }
}
