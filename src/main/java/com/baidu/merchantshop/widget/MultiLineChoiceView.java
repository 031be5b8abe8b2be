/*
 * Builds a vertical grid of text options, four per row, from an array of label/value pairs and
 * reports which option was tapped. setItems inflates one row layout for every four items, using
 * the layout resource read in the constructor, and binds each row's first four children through
 * bindItemView, which hides unused slots. The other methods find an option by walking rows and
 * children and treating row i, child j as flat index i*4+j, so each row must hold exactly four
 * option views for the indices to line up. Selection is kept only in each view's selected state;
 * items is kept so that clicks can report each pair's integer value.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.wolf.sdk.common.util.DensityUtil;

import androidx.annotation.Nullable;

/**
 * 自定义多行文字选择控件，每行最多四个选项
 */
public class MultiLineChoiceView extends LinearLayout implements View.OnClickListener {

    //点击状态处理监听
    private ItemClickListener listener;
    //选项数据
    private Pair<String, Integer>[] items;
    /**
     * Row layout resource from the choiceLineLayout attribute; while it is 0, setItems stores the
     * data but builds no rows.
     */
    int layoutResId = 0;

    public MultiLineChoiceView(Context context) {
        this(context,null);
    }

    public MultiLineChoiceView(Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MultiLineChoiceView(Context context,  @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Rows stack top to bottom, and each row is one inflated child of this view.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.MultiLineChoiceView);
        layoutResId = typedArray.getResourceId(R.styleable.MultiLineChoiceView_choiceLineLayout,0);
        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {
        // Clears selection on every option in every row and marks only the clicked view, so at
        // most one option is selected after a click. For a clicked option in row 1, column 2, the
        // reported position is 1*4+2 = 6 and the type is items[6].second, or -1 when items is
        // null.
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup lineContainer = (ViewGroup) getChildAt(i);
            if (lineContainer == null) {
                continue;
            }
            for (int j = 0; j < lineContainer.getChildCount(); j++) {
                View child = lineContainer.getChildAt(j);
                if (child != null) {
                    child.setSelected(false);
                }

                // A child is deselected before the identity check, so the clicked child is cleared
                // and then reselected in the same pass.
                if (v == child) {
                    v.setSelected(true);
                    //处理点击事件状态
                    if (listener != null) {
                        if (items != null) {
                            listener.onItemClick( i * 4 + j,
                                    items[i * 4 +j].second);
                        } else {
                            listener.onItemClick( i * 4 + j, -1);
                        }
                    }
                }
            }
        }

    }

    /**
     * 获取当前的控件是第几个按钮
     *
     * @param index 表示控件是第几个按钮
     * @return Pair<String, Integer> 控件信息
     */
    private Pair<String, Integer> getItem(int index) {
        // Returns null when no items are set or when index is at or past the end; bindItemView
        // turns that null into a hidden slot.
        if (items != null) {
            if (index < items.length) {
                return items[index];
            }
        }
        return null;
    }


    /**
     * 绑定点击事件处理控件
     *
     * @param view View 控件
     * @param pair Pair
     */
    private void bindItemView(View view, Pair<String, Integer> pair) {
        // Only TextView children are bound. A missing pair makes the slot INVISIBLE rather than
        // GONE, so it still takes its width and a partial last row keeps the four-column
        // alignment. Hidden slots get no click listener here.
        if (view instanceof TextView) {
            if (pair != null) {
                view.setVisibility(VISIBLE);
                view.setOnClickListener(this);
                ((TextView) view).setText(pair.first);
            } else {
                //处理控件显示状态
                view.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Widens the option at index so it covers span columns. Options before it get a fixed width of
     * a quarter of the screen width minus 60dp, the target gets span such widths plus 10dp for
     * each gap it covers, and options after it are hidden. With a 1080px screen at density 3,
     * width is (1080 - 180) / 4 = 225px, and span 2 gives 2*225 + 1*30 = 480px. The params are
     * cast to LinearLayout.LayoutParams, so the row layout must be a LinearLayout.
     */
    public void spanItems(int index, int span) {
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        int width = (displayWidth - DensityUtil.dip2px(getContext(), 16 * 2 + 14 * 2)) / 4;
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup lineContainer = (ViewGroup) getChildAt(i);
            if (lineContainer == null) {
                continue;
            }
            for (int j = 0; j < lineContainer.getChildCount(); j++) {
                View child = lineContainer.getChildAt(j);
                if (child != null) {
                    if (i * 4 + j < index) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                        lp.weight = 0;
                        lp.width = width;
                    } else if (i * 4 + j == index) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                        lp.weight = 0;
                        lp.width = width * span + (span-1)* DensityUtil.dip2px(getContext(),10);
                    } else if (i * 4 + j > index) {
                        if (span > 1) {
                            child.setVisibility(View.GONE);
                        } else {
                            child.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * 选中指定位置的选项
     *
     * @param index               选项位置
     * @param performClickListner boolean
     */
    public void selectItem(int index, boolean performClickListner) {
        // Selects only the option whose flat index matches and deselects the rest; an index
        // outside the range deselects everything. When performClickListner is true, performClick
        // runs onClick, which repeats the selection and notifies the listener, but only for slots
        // that bindItemView gave a click listener.
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup lineContainer = (ViewGroup) getChildAt(i);
            if (lineContainer == null) {
                continue;
            }
            for (int j = 0; j < lineContainer.getChildCount(); j++) {
                View child = lineContainer.getChildAt(j);
                if (child == null) {
                    continue;
                }
                if (i * 4 + j == index) {
                    child.setSelected(true);
                    if (performClickListner) {
                        child.performClick();
                    }
                } else {
                    child.setSelected(false);
                }
            }
        }
    }

    /**
     * 设置指定位置选项的文字
     *
     * @param index 选项位置
     * @param text  文字
     */
    public void setItemText(int index, String text) {
        // Changes only the label of the matching TextView. items is not updated, so the value
        // reported on click stays the same.
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup lineContainer = (ViewGroup) getChildAt(i);
            if (lineContainer == null) {
                continue;
            }
            for (int j = 0; j < lineContainer.getChildCount(); j++) {
                View child = lineContainer.getChildAt(j);
                if (child instanceof TextView) {
                    if (i * 4 + j == index) {
                        ((TextView) child).setText(text);
                        break;
                    }
                }
            }
        }
    }


    /**
     * Wraps plain labels into pairs whose value is -1 and rebuilds through the pair overload; a
     * null array leaves the current rows and items untouched.
     */
    public void setItems(String[] items) {
        if (items == null) {
            return;
        }

        this.items = new Pair[items.length];
        for (int i = 0; i < items.length; i++) {
            this.items[i] = new Pair<>(items[i], -1);
        }

        setItems(this.items);
    }

    /**
     * 重新加载
     */
    public void setItems(Pair<String, Integer>[] items) {

        // items is replaced before the early returns, so a null array or a missing row layout
        // still changes what onClick reports.
        this.items = items;

        if (layoutResId == 0) {
            return;
        }

        if (items == null) {
            return;
        }

        removeAllViews();

        // Row count is the item count divided by four, rounded up. For 10 items, 10/4 = 2 full
        // rows plus 1 for the remainder of 2 gives 3 rows, with slots 10 and 11 hidden.
        int lastGroup = items.length % 4;
        int lineNum = items.length / 4;
        if (lastGroup != 0) {
            lineNum += 1;
        }

        for (int i = 0; i < lineNum; i++) {
            // The row is inflated without a parent, so the row root's own layout params are
            // dropped and the params built below decide its size.
            ViewGroup lineContainer = (ViewGroup) LinearLayout.inflate(getContext(), layoutResId, null);

            bindItemView(lineContainer.getChildAt(0), getItem(i*4+0));
            bindItemView(lineContainer.getChildAt(1), getItem(i*4+1));
            bindItemView(lineContainer.getChildAt(2), getItem(i*4+2));
            bindItemView(lineContainer.getChildAt(3), getItem(i*4+3));

            LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                // Rows after the first are separated by a 10dp top margin.
                lp.topMargin = DensityUtil.dip2px(getContext(), 10);
            }
            addView(lineContainer,lp);
        }

        this.requestLayout();

    }

    /**
     * 设置选中的位置
     *
     * @param selectedIndex int
     */
    public void setSelectedIndex(int selectedIndex) {
        // Passes true, so selecting by index also notifies the listener for bound options.
        selectItem(selectedIndex,true);
    }

    /**
     * ItemClickListener 表示按钮按下时调用的事件
     */
    public interface ItemClickListener {
        /**
         * position is the flat index; type is the pair's integer value, or -1 when items is null
         * or the items came from setItems(String[]).
         */
        void onItemClick(int position, int type);
    }

    /**
     * 设置控件状态变化事件处理事件
     * @param listener ItemClickListener 状态变化处理事件
     */
    public void setOnClickListener(ItemClickListener listener) {
        // Overloads View.setOnClickListener with a different parameter type; the view-level click
        // listener is not changed here.
        this.listener = listener;
    }


}
