/*
 * Draws a label beneath the list's items for each visible child whose view type is 2. The label is
 * the month string of the CalendarItem at that child's position, centered horizontally. It assumes
 * the list's adapter is a CalendarPopup.CalendarAdapter exposing dateBeans.
 */
package com.baidu.merchantshop.widget.calendar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemLabelDecoration extends RecyclerView.ItemDecoration {
    Paint backgroundPaint = new Paint();
    Paint textPaint = new Paint();
    Paint dividerPaint = new Paint();

    public ItemLabelDecoration() {
        backgroundPaint.setColor(Color.parseColor("#ffffff"));
        backgroundPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#ff6600"));
        textPaint.setAntiAlias(true);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.parseColor("#dddddd"));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        if (childCount <= 0) {
            return;
        }
        // Text size is 15dp rounded to pixels; at density 2 it is 15*2+0.5 = 30.5.
        final float density = parent.getContext().getResources().getDisplayMetrics().density;
        CalendarPopup.CalendarAdapter adapter = (CalendarPopup.CalendarAdapter) parent.getAdapter();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * density + 0.5f);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int viewType = parent.getChildViewHolder(child).getItemViewType();
            if (2 == viewType) {
                // Looks up by adapter position, so the bean matches the child even after scrolling
                // and recycling.
                final CalendarItem calendarBean = adapter.dateBeans.get(parent.getChildAdapterPosition(child));
                //画标题
                final String title = calendarBean.getMonthStr();
                int bottom = child.getBottom();
                // The baseline sits 300 px below the child's bottom edge, at half the list's right
                // coordinate.
                c.drawText(title, parent.getRight() / 2,
                        bottom + 300,
                        textPaint);
            }
        }
    }
}
