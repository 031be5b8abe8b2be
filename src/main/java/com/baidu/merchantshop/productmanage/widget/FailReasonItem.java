/*
 * Shows one failure reason as a row: each constructor inflates the warning-item layout into this
 * RelativeLayout and keeps its text view, and callers then fill in the reason through
 * setFailReason.
 */
package com.baidu.merchantshop.productmanage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.merchantshop.R;

public class FailReasonItem extends RelativeLayout {

    private Context context;
    private TextView reasonText;

    public FailReasonItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FailReasonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FailReasonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView() {
        // Runs from every constructor, so a new instance already holds its inflated content and
        // text view before any setter is called.
        LayoutInflater.from(getContext()).inflate(R.layout.shop_dialog_warning_item_layout, this);
        reasonText = findViewById(R.id.shop_warning_textview);
    }


    public void setFailReason(String reason) {
        // If the layout has no view with that id, the text is skipped quietly instead of throwing.
        if (reasonText != null) {
            reasonText.setText(reason);
        }
    }
}
