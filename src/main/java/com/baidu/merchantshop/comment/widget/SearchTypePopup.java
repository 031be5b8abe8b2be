/*
 * Builds a vertical list with one text row for each SearchType constant inside a focusable
 * PopupWindow, shows it below the anchor view and reports which constant was chosen. The
 * constructor creates every row once. show() only recolours the rows, matching each row to a
 * constant through its tag. A row click calls the optional listener first and then dismisses,
 * which also fires any listener passed to setDismissListener.
 */
package com.baidu.merchantshop.comment.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.comment.constants.SearchType;
import com.baidu.wolf.sdk.common.util.DensityUtil;

/**
 * The list of search types shown under the review list's type button; the one in use is blue.
 * Picking one tells the listener and closes the list.
 */
public class SearchTypePopup {

    public interface OnSearchTypeClickListener {
        void onSearchTypeSelected(SearchType searchType);
    }

    private final View anchor;
    private final PopupWindow popupWindow;
    private final LinearLayout content;
    private OnSearchTypeClickListener searchTypeClickListener;

    public SearchTypePopup(View anchor) {
        this.anchor = anchor;
        Context context = anchor.getContext();
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // 12 dp converted to pixels for the screen density; rows get twice that horizontally, so
        // each row has 24 dp of left and right padding and 12 dp of top and bottom padding.
        int padding = DensityUtil.dip2px(context, 12);
        for (SearchType type : SearchType.values()) {
            TextView item = new TextView(context);
            item.setText(type.label);
            // The tag holds the constant so show() can find the row for the current type.
            item.setTag(type);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(v -> {
                // The listener may be unset; the popup still closes below.
                if (searchTypeClickListener != null) {
                    searchTypeClickListener.onSearchTypeSelected(type);
                }
                dismiss();
            });
            content.addView(item);
        }
        // The fourth argument makes the window focusable, so it takes focus while it is shown.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that taps outside can close the window; being
        // transparent, it leaves the white list as the only visible fill.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setSearchTypeClickListener(OnSearchTypeClickListener listener) {
        searchTypeClickListener = listener;
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    private void dismiss() {
        popupWindow.dismiss();
    }

    public void show(SearchType current) {
        int blue = anchor.getContext().getResources().getColor(R.color.color_main_blue);
        for (int i = 0; i < content.getChildCount(); i++) {
            TextView item = (TextView) content.getChildAt(i);
            // Compares by reference, which works because enum constants are single instances; a
            // null current leaves every row in the dark colour.
            item.setTextColor(item.getTag() == current ? blue : Color.parseColor("#FF1F1F1F"));
        }
        // Opens the window just below the anchor, aligned to its bottom-left corner.
        popupWindow.showAsDropDown(anchor);
    }
}
