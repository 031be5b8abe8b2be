/*
 * Pins a 50dp header over the top of the list that shows the month string of the first visible
 * item and is pushed upward as the next type-2 child scrolls in. onDrawOver paints after the
 * items, so the header covers them. Beans are read from a CalendarPopup.CalendarAdapter by adapter
 * position.
 */
package com.baidu.merchantshop.widget.calendar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    Paint backgroundPaint = new Paint();
    Paint textPaint = new Paint();
    Paint dividerPaint = new Paint();

    public StickyHeaderDecoration() {
        backgroundPaint.setColor(Color.parseColor("#ffffff"));
        backgroundPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#ff6600"));
        textPaint.setAntiAlias(true);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.parseColor("#dddddd"));
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int childCount = parent.getChildCount();
        if (childCount <= 0) {
            return;
        }
        final float density = parent.getContext().getResources().getDisplayMetrics().density;
        // 50dp rounded to pixels; at density 3 this is (int) 150.5 = 150.
        final int headerHeight = (int) (50 * density + 0.5f);
        CalendarPopup.CalendarAdapter adapter = (CalendarPopup.CalendarAdapter) parent.getAdapter();
        //第一个可见的view
        View firstView = parent.getChildAt(0);
        // The header text always comes from the first visible child, whatever its view type.
        String firstTitle = adapter.dateBeans.get(parent.getChildAdapterPosition(firstView)).getMonthStr();
        String tag = "";
        int top = 0;
        //找到最近的一个月末班
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int viewType = parent.getChildViewHolder(child).getItemViewType();
            if (2 == viewType) {
                final CalendarItem calendarBean = adapter.dateBeans.get(parent.getChildAdapterPosition(child));
                final String title = calendarBean.getMonthStr();
                tag = title;
                top = child.getTop();
                break;
            }
        }
        //修改上下滚动的时候顶部吸附标签的位置,下一个月份标签靠近时把当前标签向上推
        if (!tag.isEmpty() && !tag.equals(firstTitle) && top < headerHeight)
        {
            // Push case: a different title whose top is within headerHeight of the list top. E.g.
            // headerHeight 150 and top 100 give top -50, so the header spans -50 to 100 and meets
            // the incoming title. When the first visible child is itself that title, or no type-2
            // child is visible, the header stays at 0.
            top = top - headerHeight;
        } else {
            top = 0;
        }
        int left = parent.getLeft();
        int right = parent.getRight();
        // bottom follows top, so the text, with its baseline at bottom/2, slides up together with
        // the background.
        int bottom = top + headerHeight;
        c.drawRect(left, top, right, bottom, backgroundPaint);
        //画文字
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * density + 0.5f);
        c.drawText(firstTitle, parent.getRight() / 2,
                (bottom  / 2),
                textPaint);
    }
}
