/*
 * A drop-down menu variant whose tabs show only an icon and no text. addTab inflates an icon tab.
 * The first tab fills the row and is centered; when a later tab is added, the first tab is
 * re-centered and given full width with weight 1. Each tab's click listener receives its position
 * from the child count at the moment it is added.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.merchantshop.R;

import androidx.annotation.Nullable;

public class SingleImageDropDownMenu extends DropDownMenu {

    public SingleImageDropDownMenu(Context context) {
        super(context);
    }

    public SingleImageDropDownMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleImageDropDownMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected TextView getTabTextView(int position) {
        // Returns null because this tab has no text view; callers of getTabTextView must handle
        // null.
        return null;
    }

    @Override
    protected void addTab(String tabText) {
        View tabView = inflate(getContext(), R.layout.drawable_dropdown_tab, null);
        ImageView imageView = tabView.findViewById(R.id.tab_icon);
        imageView.setImageResource(R.drawable.drop_down_menu_icon);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The first tab is centered inside its own layout. For later tabs, the existing first
        // child is updated in place, by changing its layout params object, rather than through the
        // new tab.
        if (getChildCount() == 0) {
            params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((RelativeLayout) tabView).setGravity(Gravity.CENTER);
        } else {
            RelativeLayout relativeLayout = (RelativeLayout) getChildAt(0);
            relativeLayout.setGravity(Gravity.CENTER);
            LayoutParams oldParams = (LayoutParams) relativeLayout.getLayoutParams();
            oldParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            oldParams.weight = 1;
        }
        tabView.setLayoutParams(params);
        // The child count is read before addView, so it equals this tab's own position; for
        // example, the first tab gets 0.
        tabView.setOnClickListener(new TabClickListener(getChildCount()));
        addView(tabView);
    }

    /**
     * 设置下拉菜单中列表项被选中
     *
     * @param itemPosition 下拉菜单中列表项索引
     */
    public void setDropDownListItemSelected(int itemPosition) {
        // Only tab 0 is used, so this always selects an item in the first tab's list.
        selectTabItem(0, itemPosition);
    }
}
