/*
 * A horizontal row of choice items, each inflated from a layout given in XML, whose text view acts
 * as a selectable button. setItems rebuilds the row and marks the first item selected. A click
 * deselects every item, reports the clicked index and its id, then selects the clicked one.
 * setSelected changes the highlight from code without notifying the listener. Without
 * choiceItemLayout set, no item views are built.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.wolf.sdk.common.util.DensityUtil;

import androidx.annotation.Nullable;

/**
 * 单行选择列表
 */

public class SingleLineChoiceView extends LinearLayout implements OnClickListener {
    /**
     * Receives the clicked position and the id paired with that item, or -1 when no id is
     * available.
     */
    public interface OnItemClickListener {
        void onItemClick(int matchItemIndex, long objectId);
    }

    int itemLayoutId = 0;
    int itemTextId = 0;

    /**
     * onClick reads the entry at a child's position, so the order of this array follows the order
     * of the child views.
     */
    private Pair<String, Long>[] items;
    private OnItemClickListener itemClickListener;

    public SingleLineChoiceView(Context context) {
        this(context, null);
    }

    public SingleLineChoiceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineChoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleLineChoiceView);
        // The item layout and the text view id inside it; 0 means not set.
        itemLayoutId = typedArray.getResourceId(R.styleable.SingleLineChoiceView_choiceItemLayout, 0);
        itemTextId = typedArray.getResourceId(R.styleable.SingleLineChoiceView_choiceItemTextId, 0);
        typedArray.recycle();
    }

    public void setItems(Pair<String, Long>[] items) {
        this.items = items;
        // With no item layout configured, the items are stored but no views are built.
        if (itemLayoutId == 0) {
            return;
        }
        if (items != null) {
            // Old item views are removed only when new items are given; passing null keeps the
            // current row.
            this.removeAllViews();
            for (int i = 0; i < items.length; i++) {
                // Inflating with a null root drops the layout params from the item layout's root;
                // they are replaced below by wrap_content with a 7dp right margin.
                View itemView = LinearLayout.inflate(this.getContext(), itemLayoutId, null);
                final TextView textView = itemView.findViewById(itemTextId);
                // An item whose inflated layout has no view with itemTextId is not added to the
                // row.
                if (textView != null) {
                    textView.setText(items[i].first);
                    textView.setOnClickListener(this);
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = DensityUtil.dip2px(getContext(), 7);
                    if (i == 0) {
                        textView.setSelected(true);
                    }
                    this.addView(itemView, layoutParams);
                }
            }
            this.requestLayout();
        }
    }

    /**
     * An overload that takes an OnItemClickListener; the View-level click listener on the items is
     * this view itself, set in setItems.
     */
    public void setOnClickListener(OnItemClickListener onClickListener) {
        itemClickListener = onClickListener;
    }

    public void setSelected(int index) {
        // An index outside the current children is ignored and leaves the selection as it is.
        if ((index < 0 || index >= this.getChildCount())) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View childView = this.getChildAt(i);
            if (childView != null) {
                View textView = childView.findViewById(itemTextId);
                if (textView != null) {
                    if (i == index) {
                        textView.setSelected(true);
                    } else {
                        textView.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Items given as plain strings get the id -1 each.
     */
    public void setItems(String[] items) {
        if (items == null) {
            return;
        }

        this.items = new Pair[items.length];
        for (int i = 0; i < items.length; i++) {
            this.items[i] = new Pair<>(items[i], -1L);
        }

        setItems(this.items);
    }

    @Override
    public void onClick(View v) {
        // Every item is deselected first. The listener fires for the child whose text view is the
        // clicked view; for example, tapping the third item calls onItemClick(2, items[2].second).
        for (int i = 0; i < this.getChildCount(); i++) {
            View childView = this.getChildAt(i);
            if (childView != null) {
                View textView = childView.findViewById(itemTextId);
                if (textView != null) {
                    textView.setSelected(false);
                }
                if (itemClickListener != null && v == textView) {
                    if(items!=null){
                        itemClickListener.onItemClick(i,items[i].second);
                    }else {
                        itemClickListener.onItemClick(i,-1L);
                    }

                }
            }
        }
        // Selection happens after the loop, so the clicked item ends up selected even though the
        // loop cleared it.
        v.setSelected(true);
    }
}
