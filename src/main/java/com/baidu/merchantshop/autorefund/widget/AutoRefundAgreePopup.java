/*
 * Shows a popup built from an inflated layout next to a given anchor view. It closes when its
 * background is tapped or when any touch lands outside it. The constructor does all setup and
 * stores the anchor, so show and dismiss can be called any number of times. Each of them first
 * checks whether the popup is already showing.
 */
package com.baidu.merchantshop.autorefund.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;

public class AutoRefundAgreePopup {

    private PopupWindow popupWindow;
    private View contentView;
    private View anchorView;

    public AutoRefundAgreePopup(View view) {
        this.popupWindow = new PopupWindow(view.getContext());
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setOutsideTouchable(true);
        this.contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.auto_fund_agree_check_pop_layout, null);
        this.popupWindow.setContentView(this.contentView);
        this.contentView.findViewById(R.id.background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        anchorView = view;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void show() {
        try {
            // Both offsets are negated, so the popup moves up from its drop-down position: at 3x
            // density yoff is -234 px, which overlaps the anchor, while xoff is always 0.
            int xoff = Utils.dp2px(this.anchorView.getContext(), 0) * -1;
            int yoff =  Utils.dp2px(this.anchorView.getContext(), 78) * -1;
            if (!this.popupWindow.isShowing()) {
                this.popupWindow.showAsDropDown(this.anchorView, xoff, yoff);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
