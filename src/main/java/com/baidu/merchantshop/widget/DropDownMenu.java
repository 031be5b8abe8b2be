/*
 * Builds a horizontal bar of tabs where each tab opens a full-width popup below the bar: list tabs
 * show a single-choice ListView, and the filter tab shows categories of options with OK and reset
 * buttons. Each tab is a child view whose click listener carries its child position, and that
 * position indexes openListeners, which createPopupWindow fills through addTabWithOpenListener, so
 * tab views and open listeners must be added together and in the same order. currentTabIndex and
 * currentPopupWindow track the open tab and popup, and dismissing restores the tab's look. Filter
 * choices are edited in a deep copy and written back to the source only when OK is pressed; any
 * other dismissal copies the source state back over the edits.
 */
package com.baidu.merchantshop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.commonlib.util.EmptyUtils;
import com.baidu.commonlib.util.Pair;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;
import com.baidu.ucopen.INoProguard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 筛选栏，由列表TAB和筛选TAB组成
 */

public class DropDownMenu extends LinearLayout {

    /**
    * 顶部TAB 未被选中的默认样式
    */
    private int tabUnselectedIcon = R.drawable.ic_dropdown_arrow_normal;

    /**
     * 顶部TAB 被选中的默认样式
     */
    private int tabSelectedIcon = R.drawable.ic_dropdown_arrow_selected;

    /**
     * 筛选TAB 高亮时的箭头样式
     */
    private int tabSelectedArrow = R.drawable.ic_dropdown_down_arrow_selected;

    /**
     * Used to inflate list rows and to create the list tab's ListView; the popup height code casts
     * getContext(), the same object, to an Activity, so on API 24 and above the menu must live in
     * an Activity window.
     */
    private Context context;
    /**
     * Set when a tab's popup is shown and cleared in that popup's dismiss listener, so a non-null
     * value means a popup is open; TabClickListener and dismissPopup read it.
     */
    private PopupWindow currentPopupWindow; // 当前显示的弹窗
    /**
     * Entry i is the open action for tab child i: TabClickListener looks the listener up by the
     * clicked child's position, so entries must be appended in the same order as the tab views.
     */
    private List<OnMenuOpenListener> openListeners;

    /**
     * A child position among all tabs, filter tab included, not a key of listTabs; it starts at 0,
     * changes on each tab click and in updateTabItems, and is the index passed to the item-click
     * and filter-completed callbacks.
     */
    private int currentTabIndex; //当前选中的tab id
    private OnDropDownItemClickListener dropDownItemClickListener; //item的点击事件

    private OnFilterCompletedListener filterCompletedListener;//筛选弹窗确定回调

    private OnFilterResetListener filterResetListener; //重置事件回调

    private OnFilterChoiceClickListener filterChoiceClickListener; //选择回调

    private OnMenuOpenListener menuOpenListener; //弹窗打开监听器

    private OnMenuDismissListener menuDismissListener; //弹窗消失时监听器

    /**
     * Assigned only by addFilterTab; resetFilterChoices and resetAllFilterChoices use it directly,
     * so they need a filter tab to exist, while refreshFilterItems returns early when it is null.
     */
    private ViewGroup filterItemContainer; //筛选弹窗中各筛选分类的容器
    /**
     * While it reports a refresh in progress, clicks on list tab rows are ignored.
     */
    private DateSelectView.RefreshStatusListener refreshStatusListener; //刷新状态，刷新中不响应列表点击
    /**
     * Committed filter state: set by addFilterTab or setFilterDataSource, written by the OK
     * button, and read into the copy on every dismiss and every popup open.
     */
    private List<FilterData> filterDataOrigin; //筛选弹窗数据
    /**
     * Working deep copy edited while the filter popup is open; it must keep the same categories
     * and item counts as filterDataOrigin because both sync paths walk them index by index.
     */
    private List<FilterData> filterDataCopy; //筛选弹窗数据的副本

    /**
    * 依次增加的列表tab
    */
    private Map<Integer, DropDownTab> listTabs = new HashMap<>();

    /**
     * 增加的列表tab总数
     */
    private int listTabCount = 0;

    /**
     * 筛选的tab位置
     */
    private int filterTabIndex = -1;

    /**
     * 单选形式的筛选分类索引
     */
    private List<Integer> radioIndexes = null;

    /**
     * tab图标与文字的间距
     */
    private final int drawablePadding = -3;

    /**
     * tab图标的纵向偏移
     */
    private final int drawableOffset = 3;

    /**
     * tab图标的大小(dp)
     */
    private final int drawableSize = 16;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setWillNotDraw(false);
        this.context = context;
        openListeners = new ArrayList<>();
        this.setGravity(Gravity.RIGHT);

    }

    /**
     * 初始化 popupwindow
     * @param title  tab title
     * @param contentView  popupwindow content
     * @return PopupWindow
     */
    private PopupWindow createPopupWindow(String title, View contentView) {

        //获取自定义布局文件dropdown_menu_popup_window,将该布局引入到弹出框中
        final View view = LayoutInflater.from(context).inflate(R.layout.dropdown_menu_popup_window, null, false);

        // Sized match_parent in both directions and focusable, so back presses and outside touches
        // reach the popup; on API 24 and above the height is replaced when the popup opens.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置PopupWindow是否能获取焦点
        popupWindow.setFocusable(true);
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        //设置popupWindow动画
        popupWindow.setAnimationStyle(R.style.pop_empty_anim_style);
        //弹窗消失时，复原TAB样式
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismiss order: restore the current tab's normal look, forget the popup, then
                // copy the committed filter state over the working copy so choices not confirmed
                // with OK are dropped; after an OK press the copy already matches, so this pass
                // changes nothing.
                resetCurrentTabStyle();
                currentPopupWindow = null;
                syncFilterState(filterDataOrigin, filterDataCopy);
                if (menuDismissListener != null) {
                    menuDismissListener.onDismiss();
                }
            }
        });

        ((FrameLayout) view.findViewById(R.id.popup_window_content_container)).addView(contentView);

        //popupWindow点击外部则消失
        view.findViewById(R.id.popup_window_overlay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //和新增的TAB关联，点击TAB时显示PopupWindow
        addTabWithOpenListener(title, new OnMenuOpenListener() {
            // This open action belongs to the tab that addTabWithOpenListener has just appended,
            // since that call adds the tab view and this listener together.
            @Override
            public void onMenuOpen(View v, int position) {

                //刷新筛选栏信息
                refreshFilterItems(filterDataOrigin);
                // Every popup, list or filter, first refreshes the filter views from the committed
                // data; that call does nothing when no filter tab exists. On API 24 and later the
                // height is set to the distance from the bar's bottom to the bottom of the visible
                // window frame, for example a frame bottom of 2000 px and a bar bottom of 400 px
                // give 1600 px, so the popup ends at the bottom of the visible frame.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    //a.获取筛选栏在窗口中的可见区域
                    final Rect outRect = new Rect();
                    DropDownMenu.this.getGlobalVisibleRect(outRect);
                    //b.获取当前页面内容的大小,整体内容
                    Activity activity = (Activity) getContext();
                    Rect rect = new Rect();
                    // 获取view树中的根布局
                    View viewTop = activity.getWindow().getDecorView();
                    viewTop.getWindowVisibleDisplayFrame(rect);
                    //弹窗高度为可见区域底部减去筛选栏底部位置
                    int diff = rect.bottom - outRect.bottom;
                    popupWindow.setHeight(diff);
                }
                //PopUpWindow显示在筛选栏下方
                popupWindow.showAsDropDown(DropDownMenu.this);
                // Recorded after showing so a later tab click or dismissPopup can close it; the
                // external open listener is called last, once the popup is visible.
                currentPopupWindow = popupWindow;

                if (menuOpenListener != null) {
                    menuOpenListener.onMenuOpen(v, position);
                }
            }
        });

        return popupWindow;
    }

    /**
     * Deep copy: FilterData.clone gives each category its own list of cloned FilterItem objects,
     * so changing the copy's selected and enable flags leaves the source untouched. The source
     * list must not be null.
     */
    private List<FilterData> copyFilterData(List<FilterData> origin) {
        List<FilterData> data = new ArrayList<>();
        for (FilterData d : origin) {
            data.add((FilterData) d.clone());
        }
        return data;
    }


    /**
     * Builds the filter tab caption from items that are both enabled and selected, skipping
     * position 0 of each category. With none it keeps the default caption; with exactly one it is
     * that item's title; at the second match it returns at once with the first title plus the "等"
     * suffix, cut to four characters and an ellipsis when that title has six or more characters.
     * For example a seven-character first title gives its first four characters, "…" and "等",
     * while a three-character title gives the title plus "等".
     */
    private String buildFilterTitle(List<FilterData> data) {
        String title = "筛选";
        if (data != null) {
            int selectedItem = 0;
            for (FilterData category : data) {
                if (category != null && category.items != null) {
                    //第一个item的index = 0, 是“全部” 不需要作为判断条件
                    for (int j = 0; j < category.items.size(); j++) {
                        if (category.items.get(j) != null && j != 0) {
                            FilterItem item = category.items.get(j);
                            if (item.enable  && item.selected) {
                                selectedItem++; //被选中的总数，少于2不进行tab标题的拼接
                                if (selectedItem == 1) {
                                    title = item.title;
                                }
                                if (selectedItem > 1) {
                                    if (title.length() >= 6) {
                                        return title.substring(0, 4) + "…" + "等";
                                    }
                                    return title + "等";
                                }
                            }
                        }
                    }
                }
            }
        }
        return title;
    }

    /**
     * 查看是否有筛选项被选中
     * @param data 筛选数据
     * @return 是否被选中
     */
    private boolean hasSelectedItem(List<FilterData> data) {
        if (data == null) return  false;
        boolean selectedItem = false;
        for (FilterData category : data) {
            //第一个index = 0, 是“全部” 不需要作为判断条件
            if (category.items != null && category.items.size() > 0) {
                if (selectedItem || !category.items.get(0).selected)
                    selectedItem = true;
            }
        }
        return selectedItem;
    }

    /**
     * 将筛选选项的状态同步到另一份数据
     * @param src 来源数据
     * @param dest 目标数据
     */
    private void syncFilterState(List<FilterData> src, List<FilterData> dest) {
        if (src == null || dest == null) return;
        for (int i = 0; i < src.size(); i++) {
            FilterData s = src.get(i);
            FilterData d = dest.get(i);
            for (int j=0; j<s.items.size(); j++) {
                d.items.get(j).enable = s.items.get(j).enable;
                d.items.get(j).selected = s.items.get(j).selected;
            }
        }
    }
    /**
     * 重置所有筛选条件
     */
    private void resetAllFilterChoices() {
        // Asks every category layout to reset its own selection; nothing is committed here, and if
        // the popup is then dismissed without OK the dismiss sync writes the committed flags back
        // over the copy.
        for (int i = 0; i < filterItemContainer.getChildCount(); i++) {
            View filterMenu = filterItemContainer.getChildAt(i);
            MultipleChoiceLayout filterMenuResetLayout = filterMenu.findViewById(R.id.multiple_item_layout);
            filterMenuResetLayout.resetSelection();
        }
    }

    /**
     * change the style of TAB (selected and unselected in diffrent style)
     * @param isHighLight whether to set selected style
     */
    private void updateTabSelectedStyle(boolean isHighLight, int tabId) {
        // Highlight uses tabSelectedArrow and the highlight text color, otherwise
        // tabUnselectedIcon and the same default color as resetTabStyle; a tab click uses
        // setTabSelected and tabSelectedIcon instead, so this path is reached only through
        // setFilterTabInSelectedMode.
        TextView v = getTabTextView(tabId);
        if (v == null) return;
        Drawable m;
        if (isHighLight) {
            m = getResources().getDrawable(tabSelectedArrow);
        } else {
            m = getResources().getDrawable(tabUnselectedIcon);
        }
        setTabDrawable(m, v);
        String color = isHighLight ? "#326FFF" : "#333333";
        v.setTextColor(Color.parseColor(color));
    }

    /**
     * 改变筛选的TAB的TITLE
     */
    private void updateFilterTabTitle(int filterTabIndex,String filterTabTitle) {
        // Skips when there is no filter tab (index -1) or the title is empty, so an empty string
        // cannot blank the caption.
        if (filterTabIndex < 0 || TextUtils.isEmpty(filterTabTitle)) {
            return;
        }
        if (getTabTextView(filterTabIndex ) != null) {
            getTabTextView(filterTabIndex).setText(filterTabTitle);
        }
    }

    private void setTabDrawable(Drawable left, TextView v) {
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set first: a
        // square of the converted drawableSize, pushed down by drawableOffset px, for example a
        // converted size of 32 px gives bounds 0,3 to 32,35. The negative padding pulls the icon 3
        // px toward the text, and the icon sits on the right.
        left.setBounds(0, drawableOffset, Utils.dp2px(getContext(), drawableSize), Utils.dp2px(getContext(), drawableSize) + drawableOffset);
        v.setCompoundDrawablePadding(drawablePadding);
        v.setCompoundDrawables(null, null, left, null);
    }

    /**
    * 重置TAB样式
     */
    private void resetTabStyle(int resetFilterId, String title) {
        // Returns early for a negative index; a null or empty title keeps the current caption,
        // which is how dismissal and tab clicks restore only the icon and color.
        if (resetFilterId < 0) return;
        TextView v = getTabTextView(resetFilterId);
        if (v == null) return;
        Drawable m = getResources().getDrawable(tabUnselectedIcon);
        setTabDrawable(m, v);
        v.setTextColor(Color.parseColor("#333333"));
        if (!TextUtils.isEmpty(title)) {
            v.setText(title);
        }
    }

    private void setCurrentTitle(String title) {
        // Styles the current tab as unselected and, when the title is non-empty, puts the chosen
        // caption on it; used after a list choice and by updateTabItems.
        resetTabStyle(currentTabIndex, title);
    }

    private void setTabSelected(int index) {
        // Look of a tab whose popup is being opened by a click: tabSelectedIcon and a text color
        // distinct from both the default and the filter highlight.
        TextView v = getTabTextView(index);
        if (v == null) return;
        Drawable m;
        m = getResources().getDrawable(tabSelectedIcon);
        setTabDrawable(m, v);
        v.setTextColor(Color.parseColor("#525252"));
    }

    /**
     * 增加TAB
     */
    protected void addTab(String title) {
        // Inflates a tab and appends it as the next child. A lone tab gets a fixed 105 dp width
        // and centred content; when another tab arrives, the first is switched to width
        // match_parent with weight 1 so all tabs share the bar evenly. The click listener gets
        // getChildCount() before addView, which is the position the new tab takes. Adding a tab
        // here without also appending to openListeners would misalign the lookup in
        // TabClickListener.
        View tabView = LinearLayout.inflate(getContext(), R.layout.dropdown_tab , null);
        TextView tabTitle = tabView.findViewById(R.id.tab_title);
        tabTitle.setText(title);
        Drawable m = getResources().getDrawable(tabUnselectedIcon);
        setTabDrawable(m, (TextView)tabView.findViewById(R.id.tab_title));
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0F);
        if (getChildCount() == 0) {
            tabParams = new LinearLayout.LayoutParams(Utils.dp2px(getContext(), 105.0F), LayoutParams.MATCH_PARENT);
            ((LinearLayout)tabView).setGravity(Gravity.CENTER);
        } else {
            //如果加入新的TAB 先将第一个TAB还原为等分宽度
            LinearLayout child = (LinearLayout)getChildAt(0);
            child.setGravity(Gravity.CENTER);

            // The first tab's existing LayoutParams object is edited in place; the addView call
            // below requests the layout that applies the new width and weight.
            LinearLayout.LayoutParams childParam  = (LinearLayout.LayoutParams)child.getLayoutParams();
            childParam.width = LayoutParams.MATCH_PARENT;
            childParam.weight = 1.0F;

        }
        tabView.setLayoutParams(tabParams);
        //给每个TAB绑定点击事件，传入该TAB的位置index=getChildCount()
        tabView.setOnClickListener(new TabClickListener(getChildCount()));
        this.addView(tabView);
    }

    //#######################提供给外部调用方法
    /**
     * 初始化列表TAB的子项目
     * @param datas 值的String集合tab名称和id
     * @return 子对象
     */
    public List<DropDownItem> createTabItems(List<Pair<String, Integer>> datas) {
        // Defaults: no separate tab captions and item 0 selected.
        return createTabItems(datas, null, 0);
    }
    /**
     * 初始化列表TAB的子项目
     * @param datas 值的String集合
     * @param defaultIndex 设置默认的值
     * @return 子对象
     */
    public List<DropDownItem> createTabItems(List<Pair<String, Integer>> datas, int defaultIndex) {
        return createTabItems(datas, null, defaultIndex);
    }

    /**
     * 初始化列表TAB的子项目
     * @param datas 值的String集合
     * @param defaultIndex 设置默认的值
     * @return 子对象
     */
    public List<DropDownItem> createTabItems(List<Pair<String, Integer>> datas, int defaultIndex, int[] rightArrowStyleIndex) {
        return createTabItems(datas, null, defaultIndex, rightArrowStyleIndex);
    }

    /**
     * 初始化列表TAB的子项目
     * @param datas 值的String集合
     * @param datasShowInTab 在TAB上展示的值,如果没有可以传null
     * @return 子对象
     */
    public List<DropDownItem> createTabItems(List<Pair<String, Integer>> datas, String[] datasShowInTab) {
        return createTabItems(datas, datasShowInTab, 0);
    }

    /**
     * 初始化列表TAB的子项目
     * @param datas 值的String集合
     * @param datasShowInTab 在TAB上展示的值,如果没有可以传null
     * @param defaultIndex 设置默认的值
     * @return 子对象
     */
    public List<DropDownItem> createTabItems(List<Pair<String, Integer>> datas, String[] datasShowInTab, int defaultIndex) {
        return createTabItems(datas, datasShowInTab, defaultIndex, null);
    }

    /**
     * 初始化列表TAB的子项目
     * @param datas 值的String集合
     * @param datasShowInTab 在TAB上展示的值,如果没有可以传null
     * @param defaultIndex 设置默认的值
     * @param rightArrowStyleIndex 弹窗中显示右箭头的item对应的index
     * @return 子对象
     */
    public List<DropDownItem> createTabItems(List<Pair<String, Integer>> datas, String[] datasShowInTab, int defaultIndex, int[] rightArrowStyleIndex) {
        // Builds one item per pair: index i, title from first, value from second. datasShowInTab,
        // when given, is read at the same index and must be at least as long as datas. An item
        // shows the right arrow when its index appears in rightArrowStyleIndex, and only the item
        // at defaultIndex is marked selected; a default outside the range leaves none selected,
        // and a DropDownAdapter built from such a list then starts from position 0.
        List<DropDownItem> items = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            DropDownItem m = new DropDownItem();
            m.index = i;
            m.title = datas.get(i).first;
            m.value = datas.get(i).second;
            if (datasShowInTab != null) {
                m.tabTitle = datasShowInTab[i];
            }
            if(rightArrowStyleIndex != null){
                for(int rightIndex : rightArrowStyleIndex){
                    if(rightIndex == i){
                        m.showArrow = true;
                    }
                }
            }
            if(i == defaultIndex){
                m.selected = true;
            }
            items.add(m);
        }
        return items;
    }

    /**
     * 根据字符串数组资源初始化筛选弹窗内容
     *
     * @param titleArrResId 筛选分类标题的数组资源
     * @param tabModelResId 各分类筛选项的数组资源
     * @return 筛选数据
     */
    public List<FilterData> createFilterData(int titleArrResId, int[] tabModelResId) {
        // Same as the three-argument form with requiredFilter false, so only the first item of
        // each category starts enabled.
        return createFilterData(false, titleArrResId, tabModelResId);
    }
    /**
     * Reads one string array of category titles and, for category i, the item array
     * tabModelResId[i], so tabModelResId needs an entry per title. In each category item 0 starts
     * selected and enabled; the other items start unselected and are enabled only when
     * requiredFilter is true. For instance three titles with item arrays of 4, 2 and 5 strings
     * give three categories whose first items are selected.
     */
    public List<FilterData> createFilterData(boolean requiredFilter, int titleArrResId, int[] tabModelResId) {
        String[] categoryTitles = getContext().getResources().getStringArray(titleArrResId);
        List<FilterData> filterData = new ArrayList<>();
        //category
        for (int i = 0; i < categoryTitles.length; i++) {
            FilterData category = new FilterData();
            category.index = i;
            category.title = categoryTitles[i];
            String[] itemTitles = getContext().getResources().getStringArray(tabModelResId[i]);
            // item
            for(int j=0; j < itemTitles.length; j++) {
                FilterItem item = new FilterItem();
                item.index = j;
                item.title = itemTitles[j];
                if (j == 0) { //默认第一个选择
                    item.selected = true;
                }
                if (j == 0 || requiredFilter) { //默认"全部"enable
                    item.enable = true;
                }
                category.items.add(item);
            }
            filterData.add(category);
        }
        return filterData;
    }

    /**
     * 主动触发Dropdown 消失事件
     *
     */
    public void dismissPopup() {
        // Dismissing runs the popup's dismiss listener, so the tab look is reset, filter edits are
        // dropped and the dismiss callback fires exactly as for a user dismissal.
        if(currentPopupWindow !=null) {
            currentPopupWindow.dismiss();
        }
    }
    /**
     * 获取指定位置的tab标题控件
     * @param index 要获取的控件的位置
     * @return tab标题控件
     */
    protected TextView getTabTextView(int index) {
        // Assumes each child is a ViewGroup whose first child is the title TextView; index must
        // name an existing child.
        return (TextView)((ViewGroup) getChildAt(index)).getChildAt(0);
    }

    /**
     * 重置当前TAB上的样式
     */
    public void resetCurrentTabStyle() {
        resetTabStyle(currentTabIndex, null);
    }

    //########################提供给外部调用api
    /**
     * 动态更新tab 排列样式：首个靠左，末个靠右，其余居中
     *
     */
    public void updateTabGravity() {
        // Aligns each tab's title inside its tab: the first start-aligned, the last end-aligned,
        // the rest centred; with zero or one tab nothing changes.
        if (getChildCount() <= 1) return;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            TextView tv = tab.findViewById(R.id.tab_title);
            LayoutParams lp = (LayoutParams) tv.getLayoutParams();
            if (i == 0)
                lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            else if (i == getChildCount() - 1)
                lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            else
                lp.gravity = Gravity.CENTER;
            tv.setLayoutParams(lp);
        }
    }
    /**
     * 外部动态切换列表tab的数据
     * @param index 需要改变的列表tab对象的index
     * @param tabIndex 所有tab对象顺序的index值
     * @param itemDataList 新的列表数据
     */
    public void updateTabItems(int index, int tabIndex, List<DropDownItem> itemDataList) {
        // index is the list tab key in addListTab order, while tabIndex is the tab's child
        // position; they differ when the filter tab comes earlier in the bar. The new data is
        // copied into the tab's own list, which is the same list object the adapter reads, so the
        // adapter shows it without being replaced.
        DropDownTab dropDownTab = listTabs.get(index);
        if(dropDownTab!=null){
            dropDownTab.items.clear();
            dropDownTab.items.addAll(itemDataList);
            if(EmptyUtils.notEmpty(itemDataList)){
                // The first item of the new data becomes the selected one. The old selected index
                // is reset first, since it may be beyond the new list.
                dropDownTab.adapter.selectedPosition = 0;
                dropDownTab.adapter.selectPosition(0);
            }
            dropDownTab.adapter.notifyDataSetChanged();
            //记录当前tab位置，并用第一项设置当前显示的title
            currentTabIndex = tabIndex;
            // currentTabIndex was just set to tabIndex, so the caption below goes on this tab and
            // later callbacks report tabIndex; an empty list clears the rows but leaves the
            // caption as it was.
            if(EmptyUtils.notEmpty(itemDataList)){
                //如果在tabItem中数据源中已提供
                if(!TextUtils.isEmpty(dropDownTab.adapter.getItem(0).tabTitle)){
                    setCurrentTitle(dropDownTab.adapter.getItem(0).tabTitle);
                }else{
                    setCurrentTitle(dropDownTab.adapter.getItem(0).title);
                }
            }
        }
    }

    /**
     * 设置筛选选项的重置效果
     * @param position 要重置的筛选分类位置索引
     */
    public void resetFilterChoices(int position) {
        // position is the category index inside the filter popup, so a filter tab must already
        // exist. Only that layout is reset; the reset listener is not called.
        View filterMenu = filterItemContainer.getChildAt(position);
        MultipleChoiceLayout filterMenuResetLayout = filterMenu.findViewById(R.id.multiple_item_layout);
        filterMenuResetLayout.resetSelection();
    }
    /**
     * some times , the programmer need to select the item according to the datasource.
     *
     * @param index the index of the item Container
     * @param position the position of the item you will ensure  to select
     */
    public void selectTabItem(int index, int position) {
        // index is the list tab key. The adapter's selection moves first, then the key becomes a
        // child position by adding one when the filter tab sits at or before it: a filter tab at
        // child 0 sends list tab 0 to child 1, while a filter tab at child 2 leaves list tab 1 at
        // child 1. Only the caption changes; icon and color stay as they are.
        DropDownTab dropDownTab = listTabs.get(index);
        if (dropDownTab != null) {
            dropDownTab.adapter.selectPosition(position);
            // A filter tab at or before this position, including child 0, shifts the index.
            if (filterTabIndex >= 0 && filterTabIndex <= index ){
                index = index + 1;
            }
            if (index >= 0 && index < getChildCount()) {
                TextView text = getChildAt(index).findViewById(R.id.tab_title);
                if (dropDownTab.items != null && dropDownTab.items .size() > position) {
                    if (dropDownTab.items .get(position) != null) {
                        DropDownItem item = dropDownTab.items.get(position);
                        // The caption prefers tabTitle and falls back to title.
                        text.setText(TextUtils.isEmpty(item.tabTitle) ? item.title : item.tabTitle);
                    }
                }
            }
        }
    }

    /**
     * preset the sub title of the item in list container
     * @param index the index of the item Container
     * @param position the position of the item
     * @param title sub
     */
    public void setItemSubTitle(int index, int position, String title) {
        DropDownTab dropDownTab = listTabs.get(index);
        // Writes the subtitle into the item and redraws the list; an unknown tab key or a position
        // past the end is ignored. The row shows the subtitle only when it is non-empty.
        if (dropDownTab != null && dropDownTab .items != null && dropDownTab .items .size() > position) {
            dropDownTab .items.get(position).subTitle = title;
            DropDownAdapter adapter = dropDownTab .adapter;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 按数据源刷新筛选界面中各选项的状态，并同步到副本
     * @param filterDataOrigin 筛选对象的数据源
     */
    public void refreshFilterItems(List<FilterData> filterDataOrigin) {

        // Uses the argument, not the field, as the source: category i's layout is refreshed from
        // its items and the same flags are copied into filterDataCopy, which needs the same
        // categories and item counts as the source. Called on every popup open, so the filter
        // popup starts from the committed state.
        if(filterItemContainer == null) return;
        for (int i = 0; i < filterItemContainer.getChildCount(); i++) {
            View filterMenu = filterItemContainer.getChildAt(i);
            MultipleChoiceLayout filterMenuResetLayout = filterMenu.findViewById(R.id.multiple_item_layout);
            FilterData sourceData = filterDataOrigin.get(i);
            filterMenuResetLayout.refreshItems(sourceData.items);
            FilterData destData = filterDataCopy.get(i);
            for (int j=0; j<sourceData.items.size(); j++) {
                destData.items.get(j).enable = sourceData.items.get(j).enable;
                destData.items.get(j).selected = sourceData.items.get(j).selected;
            }
        }
    }

    /**
     * 保存筛选对象的数据源
     * @param filterDataOrigin 筛选对象的数据源
     */
    public void setFilterDataSource(List<FilterData> filterDataOrigin) {
        /**
         * 数据源保存
         */
        this.filterDataOrigin = filterDataOrigin;
    }
    ////////////////////////////////////////列表容器
    /**
     * 列表Tab的数据和adapter
     */
    private static class DropDownTab {
        /**
         * Same list object the adapter holds, so updateTabItems and setItemSubTitle change what
         * the adapter shows.
         */
        private List<DropDownItem> items;
        private DropDownAdapter adapter;
    }

    /**
     * 外部调用，获取列表tab的个数
     * @return 列表tab的个数
     */
    public int getSize() {
        // Counts list tabs only; the filter tab is not stored in listTabs.
        return listTabs.size();
    }

    /**
     * 设置筛选的TAB打开时候的状态
     * @param isSelected 是否是打开状态
     */
    public void setFilterTabInSelectedMode(boolean isSelected) {
        // Does nothing before a filter tab is added, because filterTabIndex stays -1 until then.
        if (filterTabIndex >= 0) {
            updateTabSelectedStyle(isSelected, filterTabIndex);
        }
    }

    /**
     * 设置筛选TAB的的TITLE
     * @param title 设置改变的TITLE
     */
    public void setFilterTabTitle(String title) {
        updateFilterTabTitle(filterTabIndex, title);
    }

    /**
     * 列表的点击事件
     * @param listener 点击事件
     */
    public void setOnDropDownItemClickListener(OnDropDownItemClickListener listener) {
        // The listener receives currentTabIndex, a child position, together with the chosen item.
        this.dropDownItemClickListener = listener;
    }

    /**
     * 设置筛选的TAB内部每个item选择的事件
     * @param listener filter选择事件
     */
    public void setOnFilterChoiceClickListener(OnFilterChoiceClickListener listener) {
        // The listener receives the category index and the option index reported by
        // MultipleChoiceLayout.
        this.filterChoiceClickListener = listener;
    }

    /**
     * 设置筛选弹窗确定事件
     * @param listener 筛选完成事件
     */
    public void setOnFilterCompletedListener(OnFilterCompletedListener listener) {
        // Called on OK before the caption is rebuilt and before the copy is committed, with
        // currentTabIndex and the working copy.
        this.filterCompletedListener = listener;
    }

    /**
     * 设置筛选弹层中重置事件
     * @param listener 筛选重置事件
     */
    public void setOnFilterResetListener(OnFilterResetListener listener) {
        // Called before the category layouts are reset.
        this.filterResetListener = listener;
    }

    /**
     * 设置弹窗消失的时候动作
     * @param listener 设置弹窗消失事件
     */
    public void setOnMenuDismissListeners(OnMenuDismissListener listener) {
        // Called last in the dismiss listener, after the tab look and filter state are restored.
        this.menuDismissListener = listener;
    }
    /**
     * 设置弹窗打开的监听
     * @param listener 弹窗打开动作监听
     */
    public void setOnMenuOpenListeners(OnMenuOpenListener listener) {
        // Called after the popup is shown, with the clicked tab's child position.
        this.menuOpenListener = listener;
    }

    /**
     * 设置刷新状态，如果是刷新状态不响应列表点击
     * @param listener 刷新状态
     */
    public void setOnRefreshStatusListener(DateSelectView.RefreshStatusListener listener) {
        this.refreshStatusListener = listener;
    }

    /**
     * 设置哪些筛选分类为单选形式
     * @param condition 单选的筛选分类索引
     */
    public void setRadioIndexes(List<Integer> condition) {
        // Read only while addFilterTab builds the category views, so it must be set before
        // addFilterTab to have an effect.
        this.radioIndexes = condition;
    }

    /**
     * 添加一个Tab
     */
    public void addTabWithOpenListener(String title, OnMenuOpenListener listener) {
        // The tab view and its listener are appended together, keeping position i of openListeners
        // paired with tab child i.
        addTab(title);
        //添加一个打开事件监听，这个会在点击该tab时执行
        openListeners.add(listener);
    }

    /**
     * 给状态栏设置筛选视图的方法
     * @param title 筛选视图的title
     * @param filterDataList 筛选视图需要的数据
     */
    public void addFilterTab(String title, final List<FilterData> filterDataList) {
        addFilterTab(title, filterDataList, false);
    }
    public void addFilterTab(String title, final List<FilterData> filterDataList, boolean autoHeight) {

        // The caller's list becomes the committed source and the views are bound to a deep copy,
        // so edits stay uncommitted until OK. After createPopupWindow appends the tab,
        // filterTabIndex is taken as the last child position, which is the tab just added.
        this.filterDataOrigin = filterDataList;
        this.filterDataCopy = copyFilterData(filterDataList);
        // 初始化筛选布局
        View contentView = LinearLayout.inflate(getContext(), R.layout.dropdown_filter_layout, null);
        this.filterItemContainer = contentView.findViewById(R.id.container);
        //将筛选的每个分类塞入筛选布局
        for (int i = 0; i < this.filterDataCopy.size(); i++) {
            // Captured so the choice callback reports which category was tapped.
            final int tabIndex = i;
            FilterData dataToShow = this.filterDataCopy.get(i);
            View itemView = LinearLayout.inflate(getContext(), R.layout.dropdown_filter_item, null);
            TextView t = itemView.findViewById(R.id.item_title);
            t.setText(dataToShow.title);

            MultipleChoiceLayout multipleChoiceLayout = itemView.findViewById(R.id.multiple_item_layout);
            multipleChoiceLayout.setTextViews(dataToShow.items);

            //监听选择的item，回调所在分类和选项的位置
            ((MultipleChoiceLayout) itemView.findViewById(R.id.multiple_item_layout)).setOnChoiceClickListeners(new MultipleChoiceLayout.ChoiceClickListener() {
                @Override
                public void onChoiceClick(int index) {
                    if (filterChoiceClickListener != null)
                        filterChoiceClickListener.onFilterChoiceClick(tabIndex, index);
                }
            });

            /**
             * 设置单选的筛选分类
             */
            if (radioIndexes != null) {
                for (Integer radio: radioIndexes) {
                    if (radio == i) {
                        ((MultipleChoiceLayout) itemView.findViewById(R.id.multiple_item_layout)).setIsRadio(true);
                    }
                }
            }
            filterItemContainer.addView(itemView);
        }
        // 需要时筛选布局的高度随内容自适应
        if (autoHeight) {
        // Lets the scroll area shrink to its content instead of keeping its layout height.
        contentView.findViewById(R.id.scroll_container).getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
        //创建PopupWindow
        final PopupWindow popupWindow = createPopupWindow(title, contentView);

        //给筛选视图中的确定按钮和重置按钮添加点击事件
        // 确定 按钮
        contentView.findViewById(R.id.filter_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order on OK: report the working copy, caption the filter tab from it, commit it
                // to the source, then dismiss; the dismiss listener's sync from source to copy
                // then finds nothing to undo.
                if (filterCompletedListener != null)
                    filterCompletedListener.onFilterCompleted(currentTabIndex, filterDataCopy);
                setFilterTabTitle(buildFilterTitle(filterDataCopy));
                syncFilterState(filterDataCopy, filterDataOrigin);
                popupWindow.dismiss();
            }
        });
        //重置 按钮
        contentView.findViewById(R.id.filter_reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the visible choices only; nothing is committed and the popup stays
                // open.
                if (filterResetListener != null)
                    filterResetListener.onFilterReset();

              resetAllFilterChoices();

            }
        });
        //记录筛选的TAB的位置
        filterTabIndex = getChildCount() - 1;
    }

    /**
     * 给状态栏设置列表视图的方法
     * @param title      列表视图tab的title
     * @param listItemData    列表视图中默认数据
     */
    public void addListTab(String title, List<DropDownItem> listItemData) {
        //初始化弹窗体
        final ListView popupView = new ListView(context);
        // Rows have no dividers, and the list wraps its content inside the popup container.
        popupView.setDivider(null);
        popupView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        popupView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Creating the popup also adds this tab and its open listener.
        final PopupWindow popupWindow = createPopupWindow(title, popupView);


        //初始化各Item
        final DropDownAdapter adapter = new DropDownAdapter(title, listItemData);
        popupView.setAdapter(adapter);

        popupView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignored while a refresh is running. Otherwise the current tab's caption becomes
                // the row's tabTitle or title, the row is marked selected, the popup closes, and
                // the click listener gets currentTabIndex, a child position rather than the
                // listTabs key. The caption survives the dismiss because the dismiss listener
                // resets the tab with a null title.
                if (refreshStatusListener != null && refreshStatusListener.isRefreshing()) return;

                if(!TextUtils.isEmpty(adapter.getItem(position).tabTitle)){
                    setCurrentTitle(adapter.getItem(position).tabTitle);//点击后设置tab
                }else{
                    setCurrentTitle(adapter.getItem(position).title);//点击后设置tab
                }

                adapter.selectPosition(position);
                popupWindow.dismiss();
                if (dropDownItemClickListener != null) {
                    //回调数据到事件源
                    dropDownItemClickListener.onItemClick(currentTabIndex, adapter.getItem(position));
                }
            }
        });
        //保存列表tab的数据和adapter
        DropDownTab tab = new DropDownTab();
        tab.items = listItemData;
        tab.adapter = adapter;
        // Keys run 0, 1, 2 in the order addListTab is called, skipping the filter tab, which is
        // why selectTabItem shifts them to find child positions.
        listTabs.put(listTabCount, tab); //按列表tab添加顺序保存（不包括筛选的TAB）
        listTabCount++;
    }
    public void addListTabAuto(List<DropDownItem> listItemData) {
        // The caption comes from the first selected item, tabTitle preferred; with no data or no
        // selected item the tab is added with an empty caption.
        String title = "";
        if(listItemData != null && listItemData.size() > 0){
            for(DropDownItem item : listItemData){
                if(item.selected){
                    if(!TextUtils.isEmpty(item.tabTitle)){
                        title = item.tabTitle;
                    }else{
                        title = item.title;
                    }
                    break;
                }
            }
        }
        addListTab(title, listItemData);

    }
    //###############################################基础类######################################
    /**
     * 列表选项class
     */
    public class DropDownItem {
        /**
         * index is the position set by createTabItems and is returned by the adapter as the row
         * id; value holds the pair's second element.
         */
        public int index;
        public String title;
        public String subTitle;
        public String tabTitle;
        public boolean selected;
        public Object value;
        public boolean showArrow;

        @Override
        public String toString() {
            return "index: " + index + ", title: " + title + ", isSelected: " + selected + ", value: " + value;
        }
    }

    /**
     * 筛选的单个选项，是筛选分类下的小分类
     */
    public static class FilterItem implements Serializable, Cloneable, INoProguard {

        public int index;
        public String title;
        public String value;
        public boolean selected;
        public boolean enable;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            // Field-by-field copy; every field is a primitive or a string, so the copy's flags
            // change independently of the source.
            return super.clone();
        }

        @Override
        public String toString() {
            return "index: " + index
                    + ", title: " + title
                    + ", value: " + value
                    + ", selected: " + selected
                    + ", enable: " + enable
                    + "\n";
        }
    }

    /**
     * 筛选对象的分类，是大分类
     */
    public static class FilterData implements Serializable,Cloneable, INoProguard{

        public int index;
        public String title;
        /**
         * Starts as an empty list, so a category with no items still has a non-null list.
         */
        public List<FilterItem> items = new ArrayList<>();

        @Override
        public Object clone() {
            // super.clone would share the items list, so a new list is filled with cloned items,
            // keeping the copy's item flags separate from the source.
            FilterData category = new FilterData();
            try {
                category = (FilterData) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            category.items = new ArrayList<>();
            for (FilterItem item : this.items) {
                try {
                    category.items.add((FilterItem) item.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            return category;
        }

        @Override
        public String toString() {
           return "category index: " + index
                   + ", title: " + title
                   + ", items: " + items.toString();
        }
    }

    /**
     * 列表item点击回调
     */
    public interface OnDropDownItemClickListener {
        void onItemClick(int index, DropDownItem item);
    }

    /**
     * 筛选确定的回调
     **/
    public interface OnFilterCompletedListener {
        void onFilterCompleted(int index, List<FilterData> filterData);
    }

    /**
     * 重置事件回调
     */
    public interface OnFilterResetListener {
        void onFilterReset();
    }

    /**
     * 筛选选项点击的回调
     **/
    public interface OnFilterChoiceClickListener {
        /**
         * position is the category index and itemPosition the option index within it.
         */
        void onFilterChoiceClick(int position, int itemPosition);
    }

    /**
     * dropdown close callback monitor
     */
    public interface OnMenuDismissListener {
        void onDismiss();
    }

    /**
     * dropdown open callback monitor
     * 点击弹窗打开的callback
     */
    public interface OnMenuOpenListener {
        /**
         * tab打开
         * @param v view.
         * @param  index index of clicked tab
         */
        void onMenuOpen(View v, int index);
    }
    /**
     * 条件检查
     */
    public interface ConditionChecker {
        boolean check();
    }
    //############################################基础类###################
    /**
     * tab点击事件，包括列表的TAB和FILTER的TAB，打开对应的弹出框
     */
    protected class TabClickListener implements OnClickListener {

        /**
         * Child position of this tab, fixed when the tab was added.
         */
        private int index;
        public TabClickListener(int index) {
            this.index = index;
        }

        /**
         * The previously current tab is reset first. If a popup is showing it is dismissed, and a
         * click on the tab that owns it stops there, so a second click on the same tab just closes
         * its popup. Otherwise the clicked tab is styled as selected, becomes current, and the
         * listener at its position opens its popup; with no listener at that position nothing
         * opens.
         */
        @Override
        public void onClick(View v) {
            //TAB标题设置成普通状态
            resetTabStyle(currentTabIndex, null);

            //如果已经弹出的，再次点击同一tab则消失，否则替换当前显示弹窗
            if (currentPopupWindow != null && currentPopupWindow.isShowing()) {
                currentPopupWindow.dismiss();
                if (currentTabIndex == index) {
                    return;
                }
            }
            setTabSelected(index);
            currentTabIndex = index;

            //打开popupWindow的操作
            for (int i = 0; i < openListeners.size(); i++) {
                /**
                 * 找到当前点击的对应索引的TAB，弹出对应的dropdown
                 */
                if (i == currentTabIndex) {
                    openListeners.get(i).onMenuOpen(v, i);
                    break;
                }
            }

        }
    }
    /**
     * 列表视图的adapter
     */
    public class DropDownAdapter extends BaseAdapter {
        private List<DropDownItem> items;
        private int selectedPosition;

        /**
         * Starts at the first item flagged selected, or at 0 when none is.
         */
        public DropDownAdapter(String title, List<DropDownItem> dataList) {
            items = dataList;
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).selected) {
                        selectedPosition = i;
                        break;
                    }
                }
            }
        }

        @Override
        public DropDownItem getItem(int arg0) {
            // Returns null only when the list is null; a position outside the list throws.
            if (items != null) {
                return items.get(arg0);
            }
            return null;
        }

        public void selectPosition(int position) {
            // Clears the flag on the previous position before setting the new one, so a list that
            // started with one selected item keeps exactly one; both positions must be valid, and
            // on an empty list even position 0 fails.
            getItem(selectedPosition).selected = false;
            getItem(position).selected = true;
            selectedPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        @Override
        public long getItemId(int id) {
            if (items != null) {
                // The row id is the item's own index field, not its position.
                return items.get(id).index;
            }
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder = null;
            // Recycled rows reuse the holder stored in their tag; new rows inflate the item layout
            // and attach a holder.
            if (convertView != null) {
                holder = (ItemViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.dropdown_list_item, null);
                holder = new ItemViewHolder(convertView);
                convertView.setTag(holder);
            }

            holder.bind(getItem(position));

            return convertView;
        }

        private class ItemViewHolder {
            TextView textView;
            TextView subTextView;

            ItemViewHolder(View view) {
                textView = view.findViewById(R.id.dropdown_list_item_text_view);
                subTextView = view.findViewById(R.id.dropdown_list_item_sub_text_view);
            }

            public void bind(DropDownItem item) {
                textView.setText(item.title);
                // Every branch sets the icon and color again because rows are recycled. Selected
                // rows get the check icon and highlight color; unselected rows show the right
                // arrow only when showArrow is set, take the default color and drop any
                // background, while the selected branch leaves the background as it is.
                if (item.selected) {
                    //item被选择的情况
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_dropdown_listitem_selected), null);
                    textView.setTextColor(Color.parseColor("#2D55FF"));
                } else {
                    if(item.showArrow){
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.right_arrow_in_choice), null);
                    }else{
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    //item未选中时的颜色
                    textView.setTextColor(Color.parseColor("#1F1F1F"));
                    textView.setBackground(null);
                }

                // The subtitle view is hidden when the text is empty, so a recycled row does not
                // keep another item's subtitle.
                if (!TextUtils.isEmpty(item.subTitle)) {
                    subTextView.setVisibility(VISIBLE);
                    subTextView.setText(item.subTitle);
                } else {
                    subTextView.setVisibility(GONE);
                }
            }
        }
    }
}
