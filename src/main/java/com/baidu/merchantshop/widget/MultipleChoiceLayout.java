/*
 * Lays out a list of filter items as tappable text labels that flow left to right inside a
 * RelativeLayout. A label wraps to a new row when it would overflow the width or when the row
 * already holds maxPerRow labels. Each label is placed through its left and top margins and can be
 * widened with padding to fill its row. setTextViews needs a known width: it builds at once when
 * the width comes from layout attributes, otherwise after the first global layout using the
 * parent's width. Clicks go through toggleItem, which applies the selection rules before the
 * outside listener is called.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.ConstantFunctions;
import com.baidu.commonlib.util.EmptyUtils;
import com.baidu.merchantshop.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义流布局，由TextView组成的选项
 */
public class MultipleChoiceLayout extends RelativeLayout {


    private static final int textColorNormal = Color.rgb(0x33, 0x33, 0x33);
    private static final int textColorWhite = Color.rgb(0xFF, 0xFF, 0xFF);
    private static final int textColorDisabled = Color.rgb(0x99, 0x99, 0x99);//灰色
    private static final int textColorSelected = Color.rgb(0x00, 0x6F, 0xFF);//选中

    /**
     * These are evaluated once when the class is first loaded, so the DataManager context must
     * already be set by then. They are the label paddings used when the padding attributes are
     * absent.
     */
    private static final int defaultPaddingHorizontal = ConstantFunctions.dp2px(DataManager.getInstance().getContext(), 16.0F, false);
    private static final int defaultPaddingVertical = ConstantFunctions.dp2px(DataManager.getInstance().getContext(), 9.0F, false);
    private Context context;
    private int horizontalSpacing;
    private int verticalSpacing;
    private boolean justified;
    private boolean allowEmptySelection;
    private boolean isRadio;
    /**
     * Labels in data order, skipping null items. toggleItem and refreshItems index it with
     * filterItems positions, which line up only when the data holds no nulls.
     */
    private List<TextView> itemViews;

    private int marginLeft;
    private int marginRight;
    /**
     * Usable width in pixels. It is negative when layout_width is match_parent or wrap_content,
     * which makes setTextViews wait for a layout pass to read the parent's width.
     */
    private int layoutWidth;

    public interface ChoiceClickListener {
        void onChoiceClick(int position);
    }

    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private List<DropDownMenu.FilterItem> filterItems;
    private ChoiceClickListener choiceListener;
    /**
     * Upper limit on labels in one row; 5 unless mtvMaxPerRow is set.
     */
    private int maxPerRow;


    public MultipleChoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray tA = context.obtainStyledAttributes(attrs, R.styleable.MultipleTextViewLayout);
        horizontalSpacing = tA.getDimensionPixelSize(R.styleable.MultipleTextViewLayout_mtvHorizontalSpacing, 0);
        verticalSpacing = tA.getDimensionPixelSize(R.styleable.MultipleTextViewLayout_mtvVerticalSpacing, 0);

        paddingLeft = tA.getDimensionPixelSize(R.styleable.MultipleTextViewLayout_mtvPaddingLeft, defaultPaddingHorizontal);
        paddingRight = tA.getDimensionPixelSize(R.styleable.MultipleTextViewLayout_mtvPaddingRight, defaultPaddingHorizontal);

        paddingTop = tA.getDimensionPixelSize(R.styleable.MultipleTextViewLayout_mtvPaddingTop, defaultPaddingVertical);
        paddingBottom = tA.getDimensionPixelSize(R.styleable.MultipleTextViewLayout_mtvPaddingBottom, defaultPaddingVertical);

        justified = tA.getBoolean(R.styleable.MultipleTextViewLayout_mtvJustified, false);
        allowEmptySelection = tA.getBoolean(R.styleable.MultipleTextViewLayout_mtvRadio, true);
        isRadio = tA.getBoolean(R.styleable.MultipleTextViewLayout_mtvRadio, false);
        maxPerRow = tA.getInteger(R.styleable.MultipleTextViewLayout_mtvMaxPerRow,5);
        tA.recycle();

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
                new int[]{
                        android.R.attr.id,
                        android.R.attr.background,
                        android.R.attr.layout_width,
                        android.R.attr.layout_height,
                        android.R.attr.layout_marginLeft,
                        android.R.attr.layout_marginRight});
        // Index 2 refers to layout_width in the array above. getLayoutDimension returns the
        // negative MATCH_PARENT or WRAP_CONTENT constants as they are, not a pixel width.
        layoutWidth = styledAttrs.getLayoutDimension(2, LayoutParams.MATCH_PARENT);
        // marginLeft, marginRight
        marginLeft = styledAttrs.getDimensionPixelSize(4, 0);
        marginRight = styledAttrs.getDimensionPixelSize(5, 0);
        // A fixed width of 300px with 10px margins on each side leaves 280px; a negative width
        // only becomes more negative and keeps the deferred path.
        subtractMargins();
        styledAttrs.recycle();
    }

    /**
     * Flips the tapped item's selected flag and restyles its label, then enforces the selection
     * rules. Out-of-range positions and a null first item are ignored. A deselect is refused when
     * empty selection is not allowed and no other enabled item is selected. setTextViewsTrue must
     * have run first, since filterItems and itemViews are read without null checks.
     */
    private void toggleItem(int position) {
        if (position < 0
                || position >= filterItems.size()) {
            return;
        }
        if (filterItems.get(0) == null) {
            return;
        }
        //处理选中事件
        boolean selected = !filterItems.get(position).selected;
        if (!selected && !allowEmptySelection) {
            //不允许全空
            //且当前选中的是单个，且无其它选中，直接返回
            if (!hasOtherSelected(position)) {
                return;
            }
        }
        filterItems.get(position).selected = selected;
        updateItemStyle(selected, itemViews.get(position));
        // In multi-choice mode the first item excludes the rest. Selecting it clears every other
        // enabled selected item, and selecting any other item clears the first one if its label
        // shows as selected. Disabled items keep their flags.
        if (!isRadio) {
            if (position == 0) {
                if (selected) {
                    for (int i = 1; i < filterItems.size(); i++) {
                        DropDownMenu.FilterItem item = filterItems.get(i);
                        if (item != null && item.selected && item.enable) {
                            item.selected = false;
                            updateItemStyle(false, itemViews.get(i));
                        }
                    }
                }
            } else {
                if (selected) {
                    if (itemViews.get(0).isSelected()) {
                        //处理filterItems的选中状态
                        filterItems.get(0).selected = false;
                        //处理对应的ui显示
                        updateItemStyle(false, itemViews.get(0));
                    }
                }
            }
        } else {
            //单选
            if (selected) {
                //当前是选中，其它应都是非选中
                for (int i = 0; i < filterItems.size(); i++) {
                    // In radio mode, selecting one item clears every other enabled selected item;
                    // deselecting leaves the others as they are.
                    DropDownMenu.FilterItem item = filterItems.get(i);
                    if (item != null && item.selected && item.enable && position != i) {
                        item.selected = false;
                        updateItemStyle(false, itemViews.get(i));
                    }
                }
            }
        }
    }

    //其它项目是否被选中
    private boolean hasOtherSelected(int position) {
        // Only enabled items count, so a selected but disabled item does not satisfy the non-empty
        // rule.
        if (EmptyUtils.isEmpty(filterItems)) {
            return false;
        }
        for (int i = 0; i < filterItems.size(); i++) {
            if (position != i) {
                DropDownMenu.FilterItem item = filterItems.get(i);
                if (item != null && item.selected && item.enable) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Divides by the font-scaled density and rounds half up by adding 0.5 before truncating. For
     * example, 44px at a scaled density of 3 is 14.67 + 0.5, which gives 15sp.
     */
    public static int pxToSp(Context context, float px) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (px / metrics.scaledDensity + 0.5f);
    }

    /**
     * Null labels are ignored; the selected state, text color and background change together.
     */
    private void updateItemStyle(boolean selected, TextView textView) {
        if(textView != null) {
            textView.setSelected(selected);
            textView.setTextColor(selected ? textColorSelected : textColorNormal);
            textView.setBackgroundResource(selected ? R.drawable.dropdown_menu_filter_item_selected_selector_bg : R.drawable.dropdown_menu_filter_item_normal_selector_bg);
        }
    }

    private void subtractMargins() {
        layoutWidth -= (marginLeft + marginRight);
    }

    private void setTextViewsTrue(final List<DropDownMenu.FilterItem> data) {
        // Empty or null data returns before filterItems is assigned, so earlier labels and data
        // stay in place.
        if (data == null || data.size() == 0) {
            return;
        }
        this.filterItems = data;
        // Maps each row number to its labels so the justify pass can find each row's last label
        // and its label count.
        Map<Integer, List<TextView>> map = new HashMap<>();
        int row = 0;

        List<TextView> list = new ArrayList<>();
        map.put(row, list);
        int offsetX = 0;
        int offsetY = 0;
        itemViews = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DropDownMenu.FilterItem item = data.get(i);
            // Null items get no label, but later labels still take the data index i as their tag
            // rather than their place in itemViews.
            if (item == null) {
                continue;
            }
            TextView tv = new TextView(context);
            tv.setText(data.get(i).title);
            int size = 14;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            //EnableState
            tv.setEnabled(item.enable);
            tv.setSelected(item.selected);
            if (!item.enable) {
                //灰色字未选中的灰色背景
                tv.setBackgroundResource(R.drawable.dropdown_menu_filter_item_normal_selector_bg);
                tv.setTextColor(textColorDisabled);
            } else {
                updateItemStyle(item.selected, tv);
            }
            tv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            // The tag carries the data index, which the click handler passes first to toggleItem
            // and then to the outside listener, so the listener sees the state after the rules
            // have been applied.
            tv.setTag(i);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null && v.getTag() instanceof Integer) {
                        int position = (int) v.getTag();
                        //处理选择状态
                        toggleItem(position);
                        if (choiceListener != null) {
                            //对外处理
                            choiceListener.onChoiceClick(position);
                        }
                    }
                }
            });

            int tvWidth = 0;
            int tvHeight = 0;
            // The label is measured with no size limits to get its natural width and height before
            // it is placed.
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            tvHeight = tv.getMeasuredHeight();
            tvWidth = getViewWidth(tv);

            LayoutParams para = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // A label starts a new row only if the current row already has one, so a label wider
            // than the layout still lands on a row by itself. With width 600, spacing 20 and label
            // widths 200, 250 and 180, offsets 0 and 220 fit; then 490 + 180 = 670 exceeds 600, so
            // the third label starts row 1 at x 0.
            if (!map.get(row).isEmpty() && ((offsetX + tvWidth) > layoutWidth || map.get(row).size() >= maxPerRow)) {
                row += 1;
                offsetX = 0;

                // The next row's top uses the height of the label that caused the wrap, not the
                // tallest label of the finished row.
                offsetY += (tvHeight + verticalSpacing);

                list = new ArrayList<>();
                map.put(row, list);
            }
            para.leftMargin = offsetX;
            para.topMargin = offsetY;

            offsetX += (tvWidth + horizontalSpacing);
            tv.setLayoutParams(para);
            map.get(row).add(tv);
            itemViews.add(tv);
        }


        // extraWidth stays 0 when the layout is not justified, so the padding step below leaves
        // labels unchanged.
        int extraWidth = 0;
        for (int rightIndex = 0; rightIndex <= row; rightIndex++) {

            if (justified) {
                int count = map.get(rightIndex).size();
                LayoutParams lastPara = (LayoutParams) map.get(rightIndex).get(count - 1).getLayoutParams();
                // Leftover space is the layout width minus the right edge of the row's last label,
                // shared as extra padding on both sides of every label. For example, 60px left
                // over in a row of 3 gives 60 / 6 = 10px per side, so each label grows by 20px.
                int offsetWidth = layoutWidth - (lastPara.leftMargin + getViewWidth(map.get(rightIndex).get(count - 1)));
                extraWidth = offsetWidth / (2 * count);
            }

            int offset = 0;
            for (int j = 0; j < map.get(rightIndex).size(); j++) {

                TextView tt = map.get(rightIndex).get(j);

                if (justified) {
                    LayoutParams params = (LayoutParams) tt.getLayoutParams();

                    // Each label shifts right by the growth of all labels before it,
                    // j*2*extraWidth. In the example above the shifts are 0, 20 and 40px, which
                    // ends the last label at the right edge.
                    params.leftMargin += offset;
                    offset = (j + 1) * 2 * extraWidth;
                }

                tt.setPadding(
                        tt.getPaddingLeft() + extraWidth,
                        tt.getPaddingTop(),
                        tt.getPaddingRight() + extraWidth,
                        tt.getPaddingBottom());
                addView(tt);
            }
        }

    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * The measured width is only meaningful after measure, which setTextViewsTrue calls before
     * using it.
     */
    public int getViewWidth(View v) {
        return v.getMeasuredWidth();
    }

    //重置选择状态
    public void resetSelection() {
        // Selects only the first item and restyles every label; filterItems must already have been
        // set by setTextViews.
        for (int i = 0; i < filterItems.size(); i++) {
            //只选中第一个
            filterItems.get(i).selected = (i == 0);
        }
        //重新刷新界面
        refreshItems(filterItems);
    }

    //对filter数据的刷新
    public void refreshItems(List<DropDownMenu.FilterItem> data) {
        // Labels are restyled only when the label count equals the data size; otherwise nothing
        // changes. Flags are applied as given, with no radio or exclusivity rules.
        if (itemViews != null && data != null && itemViews.size() == data.size()) {
            for (int i = 0; i < data.size(); i++) {
                DropDownMenu.FilterItem item = data.get(i);
                TextView tv = itemViews.get(i);
                if (item != null) {
                    tv.setSelected(item.selected);
                    tv.setEnabled(item.enable);
                    if (!item.enable) {
                        //灰色字未选中的灰色背景
                        tv.setBackgroundResource(R.drawable.dropdown_menu_filter_item_normal_selector_bg);
                        tv.setTextColor(textColorDisabled);
                    } else {
                        updateItemStyle(item.selected,tv);
                    }

                }
            }
        }
    }

    /**
     * Affects only later taps; current selections are not adjusted.
     */
    public void setIsRadio(boolean isRadio) {
        this.isRadio = isRadio;
    }

    public void setOnChoiceClickListeners(ChoiceClickListener listener) {
        this.choiceListener = listener;
    }

    public void setTextViews(final List<DropDownMenu.FilterItem> data) {
        // A width of 0 or more is treated as known.
        if (layoutWidth >= 0) {
            setTextViewsTrue(data);
        } else {
            ViewTreeObserver observer = getViewTreeObserver();
            if (!observer.isAlive()) {
                return;
            }
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // The listener is removed first so that the build runs once, on the first
                    // global layout.
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    ViewGroup parent = (ViewGroup) getParent();
                    // Uses the parent's full width and then takes off this view's own margins.
                    layoutWidth = parent.getWidth();
                    subtractMargins();
                    setTextViewsTrue(data);
                }
            });
        }
    }
}
