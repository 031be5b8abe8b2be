/*
 * Builds a horizontal bar of menu titles, one per MultipleMenuData level, each sharing the bar
 * width equally. Tapping a title opens a full-screen popup list of that level's item names through
 * MultipleMenuAdapter. Row taps come back through onMenuListItemClick and are reported to an
 * IOnMenuBarItemClickListener. setDataList must run first: it stores the data, and resetMenu
 * rebuilds the title views, the popup content and the adapter binding. currentMenuIndex ties the
 * highlighted title, the popup content and the callbacks together, with -1 meaning no level. When
 * multi-select is on, the level equal to supportIndex toggles strings in its titleList, up to
 * five, and uses the popup's reset and confirm buttons.
 */
package com.baidu.commonlib.common.widget.multiplemenu;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.R;
import com.baidu.commonlib.util.ConstantFunctions;
import com.baidu.commonlib.util.EmptyUtils;
import com.baidu.commonlib.util.PopWindowUtils;
import com.baidu.commonlib.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 多级菜单
 */
public class MultipleMenuBar extends LinearLayout implements View.OnClickListener, MultipleMenuAdapter.IMultipleMenuBar {

    /**
     * Size in pixels, because every setTextSize call here uses COMPLEX_UNIT_PX; it is 40 with no
     * attributes, or the XML dimension with a fallback of 30.
     */
    private float currentTextSize;
    private int menuTextColorSelected;
    private int menuTextColorDefault;
    private int menuRightDrawableResId;
    private int menuItemClickSelected;
    private int menuItemClickDefault;
    /**
     * Holds either -1, when the attribute is absent, or a color already resolved from its
     * resource; the same applies to the next field, and both go to the adapter.
     */
    private int menuItemLayoutSelected;
    private int menuItemLayoutDefault;
    /**
     * Holds a drawable resource id, not a resolved color; -1 keeps the ListView's own divider, and
     * resetMenu resolves it otherwise.
     */
    private int dividerItemColor = -1;
    /**
     * One TextView per level, added in dataList order by resetMenu, so index i here matches
     * dataList index i.
     */
    private ArrayList<TextView> menuTitles;
    private ArrayList<MultipleMenuData> dataList;
    private IOnMenuBarItemClickListener listener;
    private int currentMenuIndex = -1;  // 记录当前点击的层次的索引

    private PopupWindow menuListContainer; // 多选菜单
    private MultipleMenuAdapter menuAdapter;
    private ListView menuList;
    private int dividerColor = 0xDCE0E5;     //分割线颜色
    private TextView selectedView;      // 显示确定（选中的个数）
    /**
     * When false, onClick ignores title taps, but the popup's empty-area, reset and confirm
     * buttons still work.
     */
    private boolean enable = true; // 设置是否禁用菜单栏
    private ArrayList<String> statContent;  // 多选统计内容
    /**
     * Written only by enableMenuStat and disableMenuStat.
     */
    private boolean statEnable = false;     // 多选点击确认是否统计数据

    private LinearLayout bottomLayout;
    private View bottomLine;
    private Context context;
    private boolean isSupportMoreSelected = false;          //是否支持多选
    /**
     * Level index whose rows toggle multi-selection in onMenuListItemClick while
     * isSupportMoreSelected is true.
     */
    private int supportIndex = -1;
    /**
     * Read by resetMenu when it builds the popup, and by onClick when level 0 is tapped.
     */
    private boolean isBottomVisible = false;
    /**
     * Color resource ids indexed by level, resolved in setListDataBg each time a title is tapped.
     */
    private int[] listViewBgColor;

    public MultipleMenuBar(Context context) {
        super(context);
        this.context = context;
        // Must run before any menu is built, because createMenuUI reads the text size and colors
        // that parseAttr sets.
        parseAttr(context, null);
        if (context != null && context.getResources() != null) {
            dividerColor = context.getResources().getColor(R.color.color_dce0e5);
        }
    }

    public MultipleMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        parseAttr(context, attrs);
        if (context != null && context.getResources() != null) {
            dividerColor = context.getResources().getColor(R.color.color_dce0e5);
        }
    }

    public MultipleMenuBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        parseAttr(context, attrs);
        if (context != null && context.getResources() != null) {
            dividerColor = context.getResources().getColor(R.color.color_dce0e5);
        }
    }

    /**
     * createMenuUI runs before the title is appended, so inside it menuTitles holds only the
     * earlier titles, and that count chooses the alignment.
     */
    private void addMenuUI(MultipleMenuData data) {
        TextView title = createMenuUI(data);
        if (menuTitles == null) {
            menuTitles = new ArrayList<>();
        }
        menuTitles.add(title);

    }
    /**
     * Inflates with a null parent and moves only the inner RelativeLayout into this bar; the outer
     * inflated root is dropped.
     */
    private TextView createMenuUI(MultipleMenuData data) {
        View menu = LayoutInflater.from(getContext()).inflate(R.layout.multiple_menu, null);
        TextView title = (TextView) menu.findViewById(R.id.multiple_menu_bar_item_text);
        title.setText(data.getTitle());
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.multiple_menu_side_drawable_selector);
        // setCompoundDrawables draws nothing without bounds, so the selector is bounded to 10 by 5
        // dp; its image follows the title's selected state.
        drawable.setBounds(0,0, ConstantFunctions.dp2px(context, 10, false), ConstantFunctions.dp2px(context, 5, false));
        // The padding is in raw pixels.
        title.setCompoundDrawablePadding(18); //设置图片和tab文字的间距
        title.setCompoundDrawables(null,null, drawable,null);  // 通过setCompoundDrawables设置左上右下哪边的图片


        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
        title.setTextColor(menuTextColorDefault);

        title.setSelected(false);
        // 17 is Gravity.CENTER.
        title.setGravity(17);
        // The cast holds because the title sits inside a RelativeLayout in the inflated layout.
        // The first title aligns left, the second right, and the third and later are centered;
        // three levels give left, right, centered.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)title.getLayoutParams();
        if(EmptyUtils.isEmpty(menuTitles)){
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }else{
            if(menuTitles.size() == 1){
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }else{
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        }

        RelativeLayout menuItem = (RelativeLayout) menu.findViewById(R.id.multiple_menu_bar_item);
        // Zero width with weight 1 splits the bar evenly; three levels each get a third.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        menuItem.setLayoutParams(layoutParams);
        // onClick parses this tag back into the level index, so getIndex must be numeric and equal
        // the level's position in dataList.
        menuItem.setTag(data.getIndex());
        menuItem.setOnClickListener(this);
        this.addView(menuItem);

        return title;
    }

    /**
     * Returns a new list holding every entry that does not equal want, ignoring case;
     * ["a","B","c"] with "b" gives ["a","c"]. A null list or an empty want gives an empty list.
     */
    private List<String> getRemovedList(List<String> originList, String want) {
        List<String> targetList = new ArrayList<>();
        if (originList == null || TextUtils.isEmpty(want)) {
            return targetList;
        }
        for (String item : originList) {
            if (want.equalsIgnoreCase(item)) {
                continue;
            } else {
                targetList.add(item);
            }
        }
        return targetList;
    }

    private void parseAttr(Context context, AttributeSet attrs) {
        // Hard-coded defaults come first, so a bar built without attributes still has usable sizes
        // and colors.
        currentTextSize = 40;
        menuTextColorSelected = 0xFF17B0FF;
        menuTextColorDefault = 0xFFFFFFFF;
        menuRightDrawableResId = R.drawable.multiple_menu_side_drawable_selector;
        menuItemClickSelected = 0xFF17B0FF;
        menuItemClickDefault = 0xFFFFFFFF;
        setGravity(Gravity.CENTER_VERTICAL);
        if(attrs == null)  return;
        // 获取参数
        TypedArray params = context.obtainStyledAttributes(attrs, R.styleable.MultipleMenuBar);
        if(params == null) return;
        Resources res = getResources();
        // 字体大小
        currentTextSize = params.getDimension(R.styleable.MultipleMenuBar_textSize, 30);
        if(res != null) {
            // 字体颜色
            menuTextColorSelected = res.getColor(params.getResourceId(R.styleable.MultipleMenuBar_textColorSelected, R.color.color_5540DA));
            menuTextColorDefault = res.getColor(params.getResourceId(R.styleable.MultipleMenuBar_textColorDefault, R.color.color_ff666666));
            // 弹出选项的文字颜色
            menuItemClickSelected = res.getColor(params.getResourceId(R.styleable.MultipleMenuBar_itemColorSelected, R.color.color_5540DA));
            menuItemClickDefault = res.getColor(params.getResourceId(R.styleable.MultipleMenuBar_itemColorDefault, R.color.color_ff666666));
            // 弹出列表选中的背景
            menuItemLayoutSelected = params.getResourceId(R.styleable.MultipleMenuBar_itemBgColorSelected, -1);
            if(menuItemLayoutSelected!=-1) menuItemLayoutSelected = res.getColor(menuItemLayoutSelected);
            // 弹出列表的背景
            menuItemLayoutDefault = params.getResourceId(R.styleable.MultipleMenuBar_itemBgColorDefault, -1);
            if (menuItemLayoutDefault!=-1)  menuItemLayoutDefault = res.getColor(menuItemLayoutDefault);
            // 添加弹出列表的分割线
            dividerItemColor = params.getResourceId(R.styleable.MultipleMenuBar_itemColorDivider, -1);
        }
        // 标题右边的图片
        menuRightDrawableResId = params.getResourceId(R.styleable.MultipleMenuBar_textRightDrawable, menuRightDrawableResId);
        // Returns the TypedArray to the system pool; params must not be read after this.
        params.recycle();
    }

    private void removeAllMenu() {
        // Closes the popup before its title views are removed, so no stale list stays on screen.
        dismissPopupWindow();
        if (null != menuTitles) {
            menuTitles.clear();
        }
        removeAllViews();

    }

    /**
     * Works only after resetMenu has bound bottomLayout and bottomLine to the inflated popup.
     */
    private void setBottomVisible(boolean bottomVisible) {
        bottomLayout.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
        bottomLine.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
    }

    private void setListDataBg(int index) {
        // An index outside listViewBgColor, or no array at all, leaves the current background
        // unchanged.
        if (null != listViewBgColor && null != menuList && index < listViewBgColor.length && index >= 0) {
            menuList.setBackgroundColor(ContextCompat.getColor(DataManager.getInstance().getContext(), listViewBgColor[index]));
        }
    }
    /**
     * 显示多选框
     */
    private void showPopWindow() {
        // Shows the popup anchored under this bar with no offset. Exceptions are printed and
        // swallowed, so a failed show leaves the popup hidden.
        if (menuListContainer == null) return;
        try{
            PopWindowUtils.adapterApiV24ForShowAsDropDown(menuListContainer, this, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 回调接口
    public interface IOnMenuBarItemClickListener {
        /**
         * 普通菜单的点击
         * @param index 层级的index
         * @param position 选着的位置
         */
        void onMenuBarItemClick(int index, int position);

        /**
         * 多选菜单的点击
         * @param index 层级的index
         * @param selectedTitlePos 选中的标题列表
         */
        void onMenuBarListItemClick(int index, List<String> selectedTitlePos);

        /**
         * 显示提示
         * @param msg 提示内容
         * @param index 层级的index
         */
        void showMenuBarToast(String msg, int index);
    }

    @Override
    public void changeSelectedText(int selectedNum) {
        // Zero shows the bare label; 3 shows "确认(3)". selectedView exists only after resetMenu.
        if(selectedNum == 0) {
            selectedView.setText("确认");
        } else {
            selectedView.setText("确认(" + selectedNum + ")");
        }
    }

    public void disableMenuStat() {
        statContent = null;
        statEnable = false;
    }

    public void dismissPopupWindow() {
        if (menuListContainer != null && menuListContainer.isShowing()) {
            try{
                menuListContainer.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any earlier content instead of appending. A null or empty array turns statistics
     * off, returns false and keeps the old list.
     */
    public boolean enableMenuStat(String[] content) {
        if(content == null || content.length == 0) {
            this.statEnable = false;
            return false;
        }
        this.statEnable = true;
        if(statContent == null) {
            statContent = new ArrayList<>();
        }
        statContent.clear();
        Collections.addAll(statContent, content);
        return true;
    }

    /**
     * Returns the same list the bar edits in place, including titleList and selected positions.
     */
    public ArrayList<MultipleMenuData> getDataList() {
        return dataList;
    }

    /**
     * Out-of-range or missing data gives null instead of an exception; the next method does the
     * same.
     */
    public MultipleMenuData getMenuDataAt(int index) {
        if (this.dataList == null || index < 0 || index >= this.dataList.size()) return null;
        return dataList.get(index);
    }

    public TextView getTitleTextViewAt(int index) {
        if (this.menuTitles == null || index < 0 || index >= this.menuTitles.size()) return null;
        return menuTitles.get(index);
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isPopupWindowShowing() {
        return menuListContainer != null && menuListContainer.isShowing();
    }

    @Override
    public void onClick(View v) {
        // Popup controls are matched by id first; any other view is a title container that carries
        // its level index as a tag.
        if (v == null) return;

        //当前自动结束点击空白区域
        if (v.getId() == R.id.multiple_menu_popup_empty) {
            dismissPopupWindow();
            return;
        }
        //重置清空按钮点击事件
        if (v.getId() == R.id.btn_reset) {
            //通知更改UI(清空titlelist)
            if (this.dataList != null && currentMenuIndex>0 && currentMenuIndex < dataList.size()
                    && this.dataList.get(currentMenuIndex) != null) {
                // Clears the level's selections and its stored title, then tells the listener with
                // the now-null titleList.
                this.dataList.get(currentMenuIndex).titleList = null;
                this.dataList.get(currentMenuIndex).setTitle("");
                //通知外部回调,清空titlelist成功！
                listener.onMenuBarListItemClick(currentMenuIndex,this.dataList.get(currentMenuIndex).titleList);
                // The adapter's row marks are cleared and redrawn, and the confirm label goes back
                // to zero.
                menuAdapter.clearItemListSelected();
                menuAdapter.notifyDataSetChanged();
                changeSelectedText(0);
            }

            return;
        }
        //确认个数点击事件
        if (v.getId() == R.id.selected_number) {
            // Confirm closes the popup and reports the list only when the level already has a
            // titleList; otherwise the popup stays open.
            if (dataList != null && currentMenuIndex>0 && currentMenuIndex < dataList.size()
                    && this.dataList.get(currentMenuIndex) != null && this.dataList.get(currentMenuIndex).titleList != null) {
                //还原外层title(隐藏)
                dismissPopupWindow();
                listener.onMenuBarListItemClick(currentMenuIndex,this.dataList.get(currentMenuIndex).titleList);

            }
            return;
        }

        if (!isEnable()) return;
        // Removes the highlight from the previously active title before another is handled.
        if(currentMenuIndex != -1 && currentMenuIndex >= 0 && menuTitles!=null && menuTitles.size() > currentMenuIndex && this.menuTitles.get(currentMenuIndex) != null) {
            menuTitles.get(currentMenuIndex).setSelected(false);
            menuTitles.get(currentMenuIndex).setTextColor(menuTextColorDefault);
        }
        int pos;
        try {
            // A missing or non-numeric tag aborts the tap after the stack trace is printed.
            pos = Integer.valueOf(v.getTag().toString());
            setListDataBg(pos);
        } catch (Exception e){
            e.printStackTrace();
            return;
        }
        // Tapping the open level's title only closes the popup, so it acts as a toggle; tapping a
        // different title closes it and reopens with the new level.
        if (menuListContainer != null && menuListContainer.isShowing()) {
            dismissPopupWindow();
            if (pos == currentMenuIndex) return;
        }
        currentMenuIndex = pos;
        // With multi-select on, level 1 shows the bottom bar, and level 0 hides it when
        // isBottomVisible is set; other levels keep the current state, so tapping 1 then 2 leaves
        // it shown.
        if (pos == 0 && isSupportMoreSelected && isBottomVisible) {
            setBottomVisible(false);
        } else if(pos== 1 && isSupportMoreSelected) {
            setBottomVisible(true);
        }
        // A level with no item names opens nothing and clears the active index to -1.
        if (this.dataList == null || dataList.size() <= currentMenuIndex || this.dataList.get(currentMenuIndex) == null
                || this.dataList.get(currentMenuIndex).getItemNames() == null || this.dataList.get(currentMenuIndex).getItemNames().size() == 0) {
            currentMenuIndex = -1;
            return;
        }
        if (v instanceof RelativeLayout) {
            // The container's first child is the title TextView, so it is highlighted to match the
            // open level.
            View tv = ((RelativeLayout)v).getChildAt(0);
            if(tv instanceof TextView) {
                tv.setSelected(true);
                ((TextView)tv).setTextColor(menuTextColorSelected);
            }
        }
        // The adapter is switched to this level's data before the popup is shown.
        menuAdapter.setData(this.dataList.get(currentMenuIndex));
        showPopWindow();


    }

    @Override
    public void onMenuListItemClick(int index) {
        // 主要针对支持多选的Item
        if (isSupportMoreSelected && currentMenuIndex == supportIndex) {
            if (dataList == null || dataList.get(currentMenuIndex) == null) {
                return;
            }
            //如果当前index的titleList为空，创建一个
            if (dataList.get(currentMenuIndex).titleList == null) {
                // A level with no selections gets an empty list before a row is toggled.
                dataList.get(currentMenuIndex).titleList = new ArrayList<String>();
            }
            //获取点击的值
            if (this.dataList.get(currentMenuIndex).getItemNames() == null || index >= this.dataList.get(currentMenuIndex).getItemNames().size()) {
                return;
            }
            String itemStr = this.dataList.get(currentMenuIndex).getItemNames().get(index);
            if (TextUtils.isEmpty(itemStr)) return;
            //针对知道有最多个数限制的地方进行处理.(增加自动过滤选择APP)
            dataList.get(currentMenuIndex).titleList = getRemovedList(dataList.get(currentMenuIndex).titleList,"选择APP");
            //根据是否已存在来删除或者填充
            if (!StringUtils.isExistInList(dataList.get(currentMenuIndex).titleList, itemStr)) {
                //如果当前控制提示toast，总数不能大于5个
                if (dataList.get(currentMenuIndex).titleList.size() >= 5) {
                    if (null == listener) {
                        return;
                    }
                    listener.showMenuBarToast("最多选5个APP",currentMenuIndex);
                    return;
                }
                dataList.get(currentMenuIndex).titleList.add(itemStr);
            } else {
                // Removes every entry matching the name, ignoring case.
                dataList.get(currentMenuIndex).titleList = getRemovedList(dataList.get(currentMenuIndex).titleList,itemStr);
            }
            //多选的状态修改(UI选中状态实现)
            if (null != menuAdapter) {
                // The adapter marks or unmarks the row so the list reflects the toggle.
                menuAdapter.setItemListSelected(currentMenuIndex,index);
            }
            return;
        }

        // A single choice closes the popup, stores the chosen position in the level's data, and
        // then notifies the listener.
        dismissPopupWindow();
        if(dataList != null && dataList.get(currentMenuIndex) != null) {
            dataList.get(currentMenuIndex).setSelectedItemPos(index);
        }
        if(listener == null) return;
        listener.onMenuBarItemClick(currentMenuIndex, index);


    }

    public void resetMenu() {
        // Rebuilds everything from dataList. A null entry stops the rebuild after the old views
        // are removed, which leaves the bar empty.
        removeAllMenu();
        //如果此时数据变为空
        if (null == dataList || dataList.size() == 0) {
            return;
        }
        for (MultipleMenuData mn : dataList) {
            if(mn == null) {
                return;
            }
        }
        for (int i=0,len = dataList.size(); i < len; i++) {
            addMenuUI(dataList.get(i));
        }

        // Fresh popup content is inflated on every rebuild, and bottomLayout, bottomLine and
        // selectedView are rebound to it.
        View popupList = LayoutInflater.from(getContext()).inflate(R.layout.multiple_menu_popup_layout, null);
        bottomLayout = (LinearLayout) popupList.findViewById(R.id.button_layout);
        bottomLine = popupList.findViewById(R.id.multiple_menu_popup_line);
        setBottomVisible(isBottomVisible);
        TextView resetTv = (TextView) popupList.findViewById(R.id.btn_reset);
        resetTv.setOnClickListener(this);
        selectedView = (TextView) popupList.findViewById(R.id.selected_number);
        selectedView.setOnClickListener(this);
        popupList.findViewById(R.id.multiple_menu_popup_empty).setOnClickListener(this);
        // Created once and reused, so it keeps the item colors it was given on the first rebuild.
        if (menuAdapter == null) {
            menuAdapter = new MultipleMenuAdapter(this, menuItemClickSelected, menuItemClickDefault, menuItemLayoutSelected, menuItemLayoutDefault);
        }
        // The ListView is taken from the newly inflated layout, so it matches the popup content.
        menuList = (ListView) popupList.findViewById(R.id.multiple_menu_popup_list);

        if (dividerItemColor != -1) {
            // dividerItemColor is a resource id and is turned into a drawable here, with a 1 pixel
            // height.
            menuList.setDivider(getContext().getResources().getDrawable(dividerItemColor));
            menuList.setDividerHeight(1);
        }
        menuList.setAdapter(menuAdapter);
        // The window is created once; later rebuilds swap in the new content. Dismissing clears
        // the active title's highlight, which also happens when dismissPopupWindow is called.
        if (menuListContainer == null) {
            menuListContainer = new PopupWindow(popupList, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            menuListContainer.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (currentMenuIndex != -1 && currentMenuIndex >= 0 && menuTitles != null && menuTitles.size() > currentMenuIndex && menuTitles.get(currentMenuIndex) != null) {
                        menuTitles.get(currentMenuIndex).setSelected(false);
                        menuTitles.get(currentMenuIndex).setTextColor(menuTextColorDefault);
                    }
                }
            });
        } else {
            try {
                menuListContainer.setContentView(popupList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //设置是否显示底部布局
    public void setBottomLayoutVisible(boolean isShow) {
        // Only stored; it takes effect at the next resetMenu or in the level-0 check in onClick.
        isBottomVisible = isShow;
    }

    public void setDataList(ArrayList<MultipleMenuData> dataList) {
        // A null list is ignored and the previous data stays. Otherwise the caller's list is kept
        // by reference and the bar is rebuilt.
        if (dataList == null) {
            return;
        }
        this.dataList = dataList;
        resetMenu();
    }

    // 主要是用于多选标签显示默认值
    public void setDefaultSelectedItems(MultipleMenuData data) {
        // Pushes data into the adapter only; dataList and currentMenuIndex stay unchanged.
        if(data == null) return;
        if(menuAdapter != null) {
            menuAdapter.setData(data);
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        // Title containers are the RelativeLayout children, so only they lose clickability; the
        // flag also makes onClick ignore title taps.
        for (int i = 0, size = getChildCount(); i < size; i++) {
            if (getChildAt(i) instanceof RelativeLayout) {
                getChildAt(i).setClickable(enable);
            }
        }

    }

    public void setIsSupportMoreSelected(boolean isSupportMoreSelected) {
        this.isSupportMoreSelected = isSupportMoreSelected;
    }

    public void setListViewBackground(int[] listViewBgResId) {
        // Expects color resource ids, not color values, because setListDataBg resolves them.
        listViewBgColor = listViewBgResId;
    }

    public void setMenuList(int index, ArrayList<String> titles) {
        if(this.dataList == null || index < 0 || index >= this.dataList.size() || this.dataList.get(index) == null) {
            return;
        }
        // Replaces only the level's item names; the popup shows them the next time the title is
        // tapped and the adapter is reloaded.
        this.dataList.get(index).setItemNames(titles);
    }

    public void setMenuListSpecialItemPos(ArrayList<Integer> pos, int index) {
        if(pos == null) return;
        // Stores the given positions on the level's data through setRightArrowPos.
        MultipleMenuData data = dataList.get(index);
        if(data == null) return;
        data.setRightArrowPos(pos);

    }

    public void setMenuTitle(int pos, String title) {
        if(menuTitles == null) return;
        if(pos < menuTitles.size() && pos >= 0) {
            if (this.menuTitles.get(pos) == null) return;
            // Updates both the view and the data, so the title is still there after resetMenu
            // recreates the views from getTitle.
            this.menuTitles.get(pos).setText(title);
            if(this.dataList == null || pos >= this.dataList.size() || this.dataList.get(pos) == null) {
                return;
            }
            this.dataList.get(pos).setTitle(title);
        }

    }

    public void setMenuTitleList(int pos, List<String> titles, String selectedTitles) {
        if(menuTitles == null) return;
        if(pos < menuTitles.size() && pos >= 0) {
            if (this.menuTitles.get(pos) == null) return;
            // A null or empty list changes nothing. Otherwise the title shows selectedTitles, or
            // the joined titles when selectedTitles is empty, and the caller's list becomes the
            // level's titleList.
            if (titles != null && titles.size() > 0) {
                this.menuTitles.get(pos).setText(EmptyUtils.isEmpty(selectedTitles) ? StringUtils.getStringList(titles) : selectedTitles);
                if (null == this.dataList || pos >= this.dataList.size() || this.dataList.get(pos) == null) {
                    return;
                }
                this.dataList.get(pos).titleList = titles;
            }
        }
    }

    public void setOnMenuBarItemClickListener(IOnMenuBarItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(int item) {
        if(menuAdapter == null) return;
        // Delegates the row mark to the adapter; this does nothing before the first resetMenu.
        menuAdapter.setItemSelected(item);
    }

    public void setSupportIndex(int supportIndex) {
        this.supportIndex = supportIndex;
    }

    public void setTitleTextSize(float fontSize) {
        if(menuTitles == null || menuTitles.size() == 0) return;
        // The size is stored only when titles exist, so a size set before setDataList is not kept
        // for later rebuilds.
        currentTextSize = fontSize;
        for (TextView tv : menuTitles) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        }
    }

    public void showLastMenu(int mutilPos, int position) {
        // Reopens the popup with whatever data the adapter already holds, then marks the row at
        // position.
        showPopWindow();
        setSelectedItem(position);

    }

    public void setMenuList(int index, String[] content) {
        if(this.dataList == null || index < 0 || index >= this.dataList.size() || this.dataList.get(index) == null) {
            return;
        }
        // Copies the array into a new list, so later edits to the array do not reach the menu.
        ArrayList<String> valueList = new ArrayList<>();
        Collections.addAll(valueList, content);
        this.dataList.get(index).setItemNames(valueList);
    }

    public boolean enableMenuStat(List<String> statContent) {
        // Same rules as the array version: null or empty turns statistics off and returns false;
        // otherwise the elements are copied so the caller's list stays separate.
        if(statContent == null || statContent.size() == 0) {
            this.statEnable = false;
            return false;
        }
        this.statEnable = true;
        if(this.statContent == null) {
            this.statContent = new ArrayList<>();
        }
        this.statContent.clear();
        Iterator<String> iterator = statContent.iterator();
        while(iterator.hasNext()) {
            this.statContent.add(iterator.next());
        }
        return true;
    }
}
