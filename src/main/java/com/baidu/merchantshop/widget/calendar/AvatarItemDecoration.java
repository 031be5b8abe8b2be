/*
 * Draws the default merchant avatar once per adapter item, stacked vertically behind the list's
 * children. Each copy runs from a 20dp left margin to the parent's measured width, with 20dp gaps
 * between copies, and the whole stack is shifted up by the offset passed to setScrollOffset.
 */
package com.baidu.merchantshop.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.ConstantFunctions;
import com.baidu.merchantshop.R;

public class AvatarItemDecoration extends RecyclerView.ItemDecoration {

    private int scrollOffset;
    private Drawable avatarDrawable;

    public AvatarItemDecoration(Context context) {
        avatarDrawable = context.getDrawable(R.drawable.icon_default_merchant_avatar);
    }

    /**
     * The new offset takes effect on the next onDraw; nothing here asks the list to redraw.
     */
    public void setScrollOffset(int offsetY) {
        this.scrollOffset = offsetY;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = ConstantFunctions.dp2px(parent.getContext(), 20, false);
        int top = ConstantFunctions.dp2px(parent.getContext(), 140, false);

        // The first copy starts one 20dp margin below the top, moved up by the scroll offset.
        top = left - this.scrollOffset;
        int itemCount = parent.getAdapter().getItemCount();

        for (int i = 0; i < itemCount; i++) {
            avatarDrawable.setBounds(left, top, parent.getMeasuredWidth(), top + avatarDrawable.getIntrinsicHeight());
            avatarDrawable.draw(c);

            // Each step adds the drawable's intrinsic height plus the margin. For example, a 60px
            // drawable with a 40px margin gives tops of 40, 140, 240 and so on, minus the offset.
            top += (avatarDrawable.getIntrinsicHeight() + left);
        }
    }
}
