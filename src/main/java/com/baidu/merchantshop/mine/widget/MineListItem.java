package com.baidu.merchantshop.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * One row of the "mine" page list (account management, feedback, about, ...); its content comes
 * from the layout.
 */
public class MineListItem extends RelativeLayout {

    /**
     * The three standard View constructors, so the layout inflater can build it from XML with its
     * attributes.
     */
    public MineListItem(Context context) {
        super(context);
    }

    public MineListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
