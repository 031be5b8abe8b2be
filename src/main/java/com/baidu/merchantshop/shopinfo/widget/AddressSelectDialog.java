/*
 * Runs a bottom-sheet picker that leads the user through province, city and district lists. Each
 * tier is shown in its own ViewPager page with a tab above it. The three region sources are
 * supplied through setData. Tapping a row in any list goes to regionSelectListener, which updates
 * the shared selectedAddress. It then rebuilds the tab set through the tabCreator builder and the
 * update*Text helpers, and resets the pager with setupPager. When no deeper tier exists, the
 * finished Address goes to addressSelectListener and the dialog closes.
 */
package com.baidu.merchantshop.shopinfo.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.DialogShopRegionItemLayoutBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.shopinfo.bean.Address;
import com.baidu.merchantshop.shopinfo.bean.GetShopAddressListResponseBean;
import com.baidu.merchantshop.shopinfo.bean.Region;
import com.baidu.merchantshop.widget.BaseBottomDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItem;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择地址弹窗
 */
public class AddressSelectDialog extends BaseBottomDialog {

    /**
     * Page indices that both the tab order and RegionPagerAdapter depend on: tabs are always added
     * province first, then city, then area, so tab index N shows the list for tier N.
     */
    private static final int TAB_PROVINCE = 0, TAB_CITY = 1, TAB_AREA = 2;
    /**
     * Values compared against Region.type to decide which tier a tapped row belongs to; county and
     * town are handled by the same branches.
     */
    private static final String PROVINCE_TYPE = "province", CITY_TYPE = "city", COUNTY_TYPE = "county", TOWN_TYPE = "town";

    public interface OnAddressSelectListener {
        void onAddressSelected(Address address);
    }

    public interface OnRegionSelectListener {
        void onRegionSelected(Region region);
    }

    public OnAddressSelectListener addressSelectListener;
    public OnRegionSelectListener regionSelectListener;

    public List<Region> provinces; //省份数据集
    public Map<String, List<Region>> provinceToCities; //key是省份编码，value是该省份对应的城市列表
    public Map<String, List<Region>> cityToAreas; //key是城市编码，value是该城市对应的区县列表

    /**
     * Page the pager is moved to in setupPager; set by the selection logic and overwritten
     * whenever the user swipes to another page.
     */
    private int currentTab = 0;
    /**
     * Lists currently shown on the city and area pages; they are refreshed by updateCityText,
     * updateAreaText and the selection branches before the pager is rebuilt.
     */
    private List<Region> cities, areas;
    /**
     * Builder that collects tab titles until setupPager turns them into pages; field initializers
     * run after the superclass constructor, so getContext() is already usable here.
     */
    private ViewPagerItems.Creator tabCreator = ViewPagerItems.with(getContext());

    /**
     * Selection being built up across taps; it is the same instance that is handed to
     * addressSelectListener, so later taps keep changing that object.
     */
    private Address selectedAddress = new Address();

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_address_area_select_layout, null);
    }

    @Override
    public void bindViews() {

        // Sizes the content container to 60% of the screen height, e.g. 2000 px tall gives 1200
        // px.
        if (getWindow() != null) {
            int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
            findViewById(R.id.dialog_container).getLayoutParams().height = (int)(screenHeight * 0.6);
        }

        // Central tap handler for every list row; each call starts from an empty tab builder and
        // adds back only the tabs valid for the new selection.
        regionSelectListener = new OnRegionSelectListener() {
            @Override
            public void onRegionSelected(Region region) {
                tabCreator = ViewPagerItems.with(getContext());

                // Picking a province clears the city and area, so the tabs become the province
                // name plus a "请选择" city tab, and the pager moves to the city page.
                if (region.type.equals(PROVINCE_TYPE)) {
                    selectedAddress.province = region.name;
                    selectedAddress.provinceCode = region.value;
                    selectedAddress.city = "";
                    selectedAddress.cityCode = "";
                    selectedAddress.area = "";
                    selectedAddress.areaCode = "";
                    updateProvinceText();
                    updateCityText();
                    currentTab = TAB_CITY;
                } else if (region.type.equals(CITY_TYPE)) {
                    selectedAddress.city = region.name;
                    selectedAddress.cityCode = region.value;
                    selectedAddress.area = "";
                    selectedAddress.areaCode = "";
                    updateProvinceText();
                    updateCityText();

                    //再根据城市找到区县列表
                    areas = findChildRegions(selectedAddress.cityCode, cityToAreas);
                    // A city with no child list finishes the selection immediately; the dialog
                    // only closes when an address listener is registered.
                    if (areas == null || areas.size() == 0) {
                        selectedAddress.area = "";
                        selectedAddress.areaCode = "";
                        if (addressSelectListener != null) {
                            addressSelectListener.onAddressSelected(selectedAddress);
                            dismiss();
                        }
                    } else {
                        updateAreaText();
                    }
                    // Set even when the dialog was just dismissed; setupPager below still runs in
                    // that case.
                    currentTab = TAB_AREA;
                } else if (region.type.equals(COUNTY_TYPE) || region.type.equals(TOWN_TYPE)) {
                    //区、县，可能存在多层
                    List<Region> moreSubRegion = findChildRegions(region.value, cityToAreas);
                    // A county or town that has its own children in cityToAreas takes the city
                    // slot, and its children become the area list, allowing more than three
                    // levels.
                    if (moreSubRegion != null && moreSubRegion.size() != 0) {
                        //还有区、县可继续选择
                        selectedAddress.city = region.name;
                        selectedAddress.cityCode = region.value;
                        selectedAddress.area = "";
                        selectedAddress.areaCode = "";
                        updateProvinceText();
                        updateCityText();

                        //再根据城市找到区县列表
                        areas = findChildRegions(selectedAddress.cityCode, cityToAreas);
                        if (areas == null || areas.size() == 0) {
                            selectedAddress.area = "";
                            selectedAddress.areaCode = "";
                            if (addressSelectListener != null) {
                                addressSelectListener.onAddressSelected(selectedAddress);
                                dismiss();
                            }
                        } else {
                            updateAreaText();
                        }
                        currentTab = TAB_AREA;
                    } else {
                        //没有更多区、县可选了
                        //1.区、县是直辖市的时候
                        //2.区、县的下一级没有更多的数据
                        if (!TextUtils.isEmpty(selectedAddress.cityCode)) {
                            // Uses the current city's children to tell a sibling of the city,
                            // which is not in that list, from a real child of the city; if the
                            // lookup returns null, the region is stored as the area.
                            List<Region> subRegions = findChildRegions(selectedAddress.cityCode, cityToAreas);
                            if (subRegions != null && !subRegions.contains(region)) {
                                //region和选择的城市同级，说明是直辖市，需要赋值给city，将区县清空
                                selectedAddress.city = region.name;
                                selectedAddress.cityCode = region.value;
                                selectedAddress.area = "";
                                selectedAddress.areaCode = "";
                            } else {
                                selectedAddress.area = region.name;
                                selectedAddress.areaCode = region.value;
                            }
                        } else {
                            //region是区、县
                            selectedAddress.city = region.name;
                            selectedAddress.cityCode = region.value;
                            selectedAddress.area = "";
                            selectedAddress.areaCode = "";
                        }
                        // At this point no deeper level exists, so the finished address is
                        // delivered.
                        if(addressSelectListener != null){
                            addressSelectListener.onAddressSelected(selectedAddress);
                            dismiss();
                        }
                    }
                }
                // Rebuilds every page from the tabs added above; a branch that added no tabs
                // produces an empty pager.
                setupPager(tabCreator);
            }
        };
    }

    //设置初始数据
    public void setData(GetShopAddressListResponseBean.Address address, List<Region> provinces,
                        Map<String, List<Region>> provinceToCities, Map<String, List<Region>> cityToAreas) {
        // Stores the lookup maps that every later findChildRegions call reads; setupPager below
        // looks up dialog views, so the content view must already be set.
        this.provinces = provinces;
        this.provinceToCities = provinceToCities;
        this.cityToAreas = cityToAreas;

        // Preloads selectedAddress from an existing address so the tabs and highlights reflect it
        // when editing.
        fillAddress(address);

        updateProvinceText();
        // Without a saved city only the province tab is added, and currentTab keeps its previous
        // value.
        if (address != null && !TextUtils.isEmpty(address.city)) {
            updateCityText();
            //根据城市查找区县列表
            areas = findChildRegions(address.cityCode, cityToAreas);
            // Opens on the area page when the saved city has districts, otherwise on the city
            // page.
            if (areas != null && areas.size() > 0) {
                updateAreaText();
                currentTab = TAB_AREA;
            } else {
                currentTab = TAB_CITY;
            }
        }
        setupPager(tabCreator);
    }

    /**
     * Without a listener, finishing a selection neither reports the address nor dismisses the
     * dialog.
     */
    public void setOnAddressSelectListener(OnAddressSelectListener addressSelectListener) {
        this.addressSelectListener = addressSelectListener;
    }

    public AddressSelectDialog(@NonNull Context context) {
        super(context);
    }

    public AddressSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AddressSelectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Replaces the adapter with new pages built from the given builder and then shows currentTab.
     */
    private void setupPager(ViewPagerItems.Creator tabCreator) {
        RegionPagerAdapter adapter = new RegionPagerAdapter(tabCreator.create());
        ViewPager viewPager = findViewById(R.id.dialog_viewpager);
        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagerTab);
        viewPager.setAdapter(adapter);
        // Keeps all pages, at most three, alive so swiping between tiers does not rebuild their
        // lists.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPagerTab.setViewPager(viewPager);
        // Each call registers one more listener on the same pager; every listener only copies the
        // selected page into currentTab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is attached; an index beyond the page count is limited by
        // ViewPager to the last page.
        viewPager.setCurrentItem(currentTab);
    }


    /**
     * Inflates each page through the library adapter and fills its RecyclerView with the list for
     * that page's tier.
     */
    private class RegionPagerAdapter extends ViewPagerItemAdapter {

        public RegionPagerAdapter(ViewPagerItems pages) {
            super(pages);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = (View) super.instantiateItem(container, position);
            RecyclerView recyclerView = v.findViewById(R.id.region_recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            List<Region> regions = new ArrayList<>();
            // Picks the data by page position, which works because tabs are always added in
            // province, city, area order.
            if (position == TAB_PROVINCE) {
                regions = provinces;
            } else if (position == TAB_CITY) {
                regions = cities;
            } else if (position == TAB_AREA) {
                regions = areas;
            }
            RegionAdapter adapter = new RegionAdapter(regions);
            recyclerView.setAdapter(adapter);
            return recyclerView;
        }

        /**
         * Row adapter for one tier; a null list shows no rows, because getItemCount returns 0 in
         * that case.
         */
        private class RegionAdapter extends RecyclerView.Adapter<BindingViewHolder> {
            private List<Region> regions;

            public RegionAdapter(List<Region> regions) {
                this.regions = regions;
            }

            /**
             * Swaps the backing list and redraws every row.
             */
            public void setRegions(List<Region> regions) {
                this.regions = regions;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                DialogShopRegionItemLayoutBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_shop_region_item_layout, parent, false);
                BindingViewHolder viewHolder = new BindingViewHolder(binding);
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
                DialogShopRegionItemLayoutBinding binding = (DialogShopRegionItemLayoutBinding) holder.binding;
                // The row's click forwards its Region to regionSelectListener, which recomputes
                // the tabs and rebuilds the pager.
                Region region = regions.get(position);
                binding.title.setText(region.name);
                binding.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (regionSelectListener != null) {
                            regionSelectListener.onRegionSelected(region);
                        }
                    }
                });

                // Highlights the row whose code equals the saved code for its tier.
                if(selectedAddress != null){

                    boolean isSelected = false;
                    if (PROVINCE_TYPE.equals(region.type)) {
                        if (!TextUtils.isEmpty(selectedAddress.provinceCode)
                                && selectedAddress.provinceCode.equals(region.value)) {
                            isSelected = true;
                        }
                    } else if (CITY_TYPE.equals(region.type)) {
                        if (!TextUtils.isEmpty(selectedAddress.cityCode)
                                && selectedAddress.cityCode.equals(region.value)) {
                            isSelected = true;
                        }
                    } else if (COUNTY_TYPE.equals(region.type) || TOWN_TYPE.equals(region.type)) {
                        if (!TextUtils.isEmpty(selectedAddress.areaCode)
                                && selectedAddress.areaCode.equals(region.value)) {
                            isSelected = true;
                        }

                        // A county or town can also sit in the city slot after being promoted, so
                        // it counts as selected when it matches cityCode.
                        if (!TextUtils.isEmpty(selectedAddress.cityCode)
                                && selectedAddress.cityCode.equals(region.value)) {
                            isSelected = true;
                        }
                    }

                    // Marks the indicator and recolors the title: the first color is used for the
                    // selected row, the second for the others.
                    binding.markSelected.setSelected(isSelected);
                    if (isSelected){
                        binding.title.setTextColor(Color.parseColor("#2D55FF"));
                    } else {
                        binding.title.setTextColor(Color.parseColor("#1F1F1F"));
                    }
                }
            }

            @Override
            public int getItemCount() {
                return regions != null ? regions.size() : 0;
            }
        }
    }

    //为Address赋值，编辑的时候初始化弹窗数据
    private void fillAddress(GetShopAddressListResponseBean.Address address) {
        // Copies only when editing; a null address leaves selectedAddress as it is.
        if (address == null) return;
        selectedAddress.name = address.name;
        selectedAddress.province = address.province;
        selectedAddress.provinceCode = address.provinceCode;
        selectedAddress.city = address.city;
        selectedAddress.cityCode = address.cityCode;
        //部分地区不存在区级，需要判断区编码！
        if (address.cityCode != null && !address.cityCode.equals(address.areaCode)) {
            // Area is copied only when its code differs from cityCode, e.g. cityCode "A1" with
            // areaCode "A1" leaves the area fields untouched, and a null cityCode also skips them.
            selectedAddress.area = address.area;
            selectedAddress.areaCode = address.areaCode;
        }
        selectedAddress.address = address.address;

        selectedAddress.phoneType = address.phoneType;
        selectedAddress.phone = address.phone;
    }


    /**
     * Adds the province tab, titled with the matched province name or "请选择" when nothing is
     * selected or no match is found.
     */
    private void updateProvinceText() {
        Region r = findRegion(selectedAddress.provinceCode, provinces);
        if (r != null) {
            tabCreator.add(ViewPagerItem.of(r.name, R.layout.shop_region_layout));
        } else {
            tabCreator.add(ViewPagerItem.of("请选择", R.layout.shop_region_layout));
        }
    }

    private void updateCityText() {
        // Reloads the city list for the chosen province; when that province has no cities, no city
        // tab is added at all.
        cities = findChildRegions(selectedAddress.provinceCode, provinceToCities);
        if (cities != null && cities.size() > 0) {
            Region r = findRegion(selectedAddress.cityCode, cities);
            if (r != null) {
                tabCreator.add(ViewPagerItem.of(r.name, R.layout.shop_region_layout));
            } else {
                tabCreator.add(ViewPagerItem.of("请选择", R.layout.shop_region_layout));
            }
        }
    }

    private void updateAreaText() {
        // Reloads the area list for the current city; when the city has no children, no area tab
        // is added.
        areas = findChildRegions(selectedAddress.cityCode, cityToAreas);
        if (areas != null && areas.size() > 0) {
            Region r = findRegion(selectedAddress.areaCode, areas);
            if (r != null) {
                tabCreator.add(ViewPagerItem.of(r.name, R.layout.shop_region_layout));
            } else {
                tabCreator.add(ViewPagerItem.of("请选择", R.layout.shop_region_layout));
            }
        }
    }


    /**
     * Returns the first region in list order whose value is a suffix of code, or null for an empty
     * code; expects a non-null list.
     */
    private Region findRegion(String code, List<Region> regionList) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        for (Region r : regionList) {
            // Suffix match rather than equality: code "12345" matches a region whose value is
            // "345" or "12345".
            if (code.endsWith(r.value)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Looks up the child list stored under a parent code; returns null when the map is null or has
     * no entry for that code.
     */
    private List<Region> findChildRegions(String code, Map<String, List<Region>> data) {
        List<Region> regions = null;
        if (data != null) {
            regions = data.get(code);
        }
        return regions;
    }

    @Override
    public String getTitleText() {
        return "选择所在地区";
    }


}
