/*
 * Builds the home grid of shortcut entries as a paged banner. onBindViewHolder splits the
 * KingkongBean's items into pages of ten, hands them to a new KingkongBannerAdapter, and shows the
 * page indicator only when there is more than one page; with no items it shows a no-permission tip
 * instead. Each page inflates a layout of ten slot views, which bindKingkongItem fills with an
 * icon, a name and a click handler that logs an event and routes to the item's skipUrl.
 */
package com.baidu.merchantshop.home.viewbinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.HomeKingkongItemViewLayoutBinding;
import com.baidu.merchantshop.home.bean.HomeItem;
import com.baidu.merchantshop.home.bean.KingkongBean;
import com.baidu.merchantshop.home.widget.KingkongImageView;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.pagerouter.PageRouter;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.drakeet.multitype.ItemViewBinder;
import com.youth.banner.adapter.BannerAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class KingkongViewBinder extends ItemViewBinder<KingkongBean, BindingViewHolder> {

    /**
     * Matches the ten slot views each page holder collects, so a page never has more items than
     * slots.
     */
    private static final int PAGE_SIZE = 10;
    private static final int ITEMS_PER_LINE = 5;

    /**
     * Picks an event label by item id or name, taking the first pair that matches; unmatched items
     * log nothing.
     */
    private void reportKingkongClick(HomeItem itemData) {
        if (itemData != null) {
            String momId = null;
            if (itemData.id == 614 || "商品管理".equals(itemData.compName)) {
                momId = "spu_manage";
            } else if (itemData.id == 743 || "订单".equals(itemData.compName)) {
                momId = "order";
            } else if (itemData.id == 546 || "券码核销".equals(itemData.compName)) {
                momId = "coupon_code_verification";
            } else if (itemData.id == 547 || "数据".equals(itemData.compName)) {
                momId = "data";
            } else if (itemData.id == 623 || "评价".equals(itemData.compName)) {
                momId = "evaluation";
            } else if (itemData.id == 548 || "售后".equals(itemData.compName)) {
                momId = "aftersale";
            } else if (itemData.id == 703 || "店铺".equals(itemData.compName)) {
                momId = "shop";
            } else if (itemData.id == 549 || "服务工单".equals(itemData.compName)) {
                momId = "ticket";
            } else if (itemData.id == 550 || "极速退款".equals(itemData.compName)) {
                momId = "fast_refund";
            } else if (itemData.id == 717 || "资产".equals(itemData.compName)) {
                momId = "assets";
            }
            if (!TextUtils.isEmpty(momId)) {
                EventUtil.onEvent("7428",
                        "4319__",
                        "click",
                        "click",
                        "home",
                        "commonly_function",
                        momId);
            }
        }
    }

    /**
     * line selects how an empty slot is hidden: above zero it is INVISIBLE and keeps its space, so
     * the remaining icons stay in their grid columns; zero or below uses GONE.
     */
    private void bindKingkongItem(View itemView, HomeItem itemData, int line) {
        if (itemData != null) {
            KingkongImageView iconView = itemView.findViewById(R.id.icon);
            // A remote icon URL wins; without one, the item's local drawable resource is used.
            if (!TextUtils.isEmpty(itemData.compIcon)){
                iconView.setImageUrl(itemData.compIcon);
            } else {
                iconView.setImageResource(itemData.imageResId);
            }
            TextView titleView = itemView.findViewById(R.id.title);
            titleView.setText(itemData.compName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a target URL the tap shows a toast and logs nothing.
                    if (TextUtils.isEmpty(itemData.skipUrl)) {
                        Utils.showToast(v.getContext(), "暂无权限，请联系管理员");
                        return;
                    }
                    reportKingkongClick(itemData);
                    String baseUrl = MerchantShopUtils.appendShowTitle(itemData.skipUrl, false);
                    PageRouter.route(itemView.getContext(), baseUrl);
                }
            });
        }
        if (line > 0) {
            itemView.setVisibility(itemData != null ? View.VISIBLE : View.INVISIBLE);
        } else {
            itemView.setVisibility(itemData != null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, KingkongBean item) {
        HomeKingkongItemViewLayoutBinding binding = (HomeKingkongItemViewLayoutBinding) holder.binding;
        int itemSize = item.getItemSize();

        if (itemSize > 0) {
            binding.title.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.VISIBLE);
            binding.noPermissionTips.setVisibility(View.GONE);

            Context context = holder.itemView.getContext();
            // Ceiling division: 23 items give a remainder of 3 and a quotient of 2, so pageCount
            // becomes 3, holding 10, 10 and 3 items.
            int page = itemSize % PAGE_SIZE;
            int pageCount = itemSize / PAGE_SIZE;
            if (page != 0) {
                pageCount += 1;
            }

            List<List<HomeItem>> pageItems = new ArrayList<>();
            for (int i = 0; i < pageCount; i ++) {
                List<HomeItem> items = new ArrayList<>();
                for (int j = 0; j < PAGE_SIZE; j ++) {
                    // Indexes run across the whole item list; null results are skipped, so the
                    // last page holds only the items that exist.
                    HomeItem homeItem = item.getItemData(i * PAGE_SIZE + j);
                    if (homeItem != null) {
                        items.add(homeItem);
                    }
                }
                pageItems.add(items);
            }

            // A fresh adapter is built on every bind, replacing whatever pages a recycled holder
            // showed.
            KingkongBannerAdapter bannerAdapter = new KingkongBannerAdapter(pageItems);
            binding.kingkongBanner.setAdapter(bannerAdapter);
            binding.kingkongBanner.setIndicator(binding.kingkongIndicator, false);
            if (pageCount > 1) {
                binding.kingkongIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.kingkongIndicator.setVisibility(View.GONE);
            }

        } else {
            // With no items, the title and grid are hidden and the no-permission tip is shown in
            // their place.
            binding.title.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);
            binding.noPermissionTips.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        HomeKingkongItemViewLayoutBinding binding =
                DataBindingUtil.inflate(layoutInflater,
                        R.layout.home_kingkong_item_view_layout, viewGroup,
                        false);
        return new BindingViewHolder(binding);
    }

    /**
     * Each banner page is one list of up to ten items, drawn into the ten slots of a
     * KingkongPageHolder.
     */
    public class KingkongBannerAdapter extends BannerAdapter<List<HomeItem>, KingkongBannerAdapter.KingkongPageHolder> {

        public KingkongBannerAdapter(List<List<HomeItem>> datas) {
            super(datas);
        }

        @Override
        public void onBindView(KingkongBannerAdapter.KingkongPageHolder holder, List<HomeItem> data, int position, int size) {
            // Slots beyond data.size() are bound with null and hidden, so none keeps the state of
            // a fuller page. Pages hold at most 10 items, which matches the 10 views in
            // itemViews.
            if (data.size() > 0 && holder.itemViews.size() > 0) {
                for (int i = 0; i < holder.itemViews.size(); i ++) {
                    bindKingkongItem(holder.itemViews.get(i), i < data.size() ? data.get(i) : null, 1);
                }
            }
        }

        @Override
        public KingkongBannerAdapter.KingkongPageHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_kingkong_double_line_layout, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//设置当前项里面的宽高适配  符合外部宽高
            return new KingkongBannerAdapter.KingkongPageHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        /**
         * Holds the ten slot views in a fixed order so that itemViews index i shows page item i.
         */
        class KingkongPageHolder extends RecyclerView.ViewHolder {

            List<View> itemViews = new ArrayList<>();

            View item1;
            View item2;
            View item3;
            View item4;
            View item5;
            View item6;
            View item7;
            View item8;
            View item9;
            View item10;

            public KingkongPageHolder(@org.jetbrains.annotations.NotNull View itemView) {
                super(itemView);
                item1 = itemView.findViewById(R.id.king_kong_item_1);
                item2 = itemView.findViewById(R.id.king_kong_item_2);
                item3 = itemView.findViewById(R.id.king_kong_item_3);
                item4 = itemView.findViewById(R.id.king_kong_item_4);
                item5 = itemView.findViewById(R.id.king_kong_item_5);
                item6 = itemView.findViewById(R.id.king_kong_item_6);
                item7 = itemView.findViewById(R.id.king_kong_item_7);
                item8 = itemView.findViewById(R.id.king_kong_item_8);
                item9 = itemView.findViewById(R.id.king_kong_item_9);
                item10 = itemView.findViewById(R.id.king_kong_item_10);

                // This order sets which slot shows which item, so slots fill from item1 through
                // item10.
                itemViews.add(item1);
                itemViews.add(item2);
                itemViews.add(item3);
                itemViews.add(item4);
                itemViews.add(item5);
                itemViews.add(item6);
                itemViews.add(item7);
                itemViews.add(item8);
                itemViews.add(item9);
                itemViews.add(item10);
            }
        }
    }
}
