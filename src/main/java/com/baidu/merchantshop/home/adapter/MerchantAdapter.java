/*
 * Shows a RecyclerView list of merchants, each row with shop name, shop-type label, logo avatar
 * and a check mark on the current shop. setMerchantList fills the adapter's own list and records
 * the current shop id, then redraws every row. onBindViewHolder reads that list and id for each
 * row. A click on a row passes that row's MerchantItem to the listener given to
 * setOnItemClickListener. The listener is looked up when the click happens, so it may be set
 * before or after the list.
 */
package com.baidu.merchantshop.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.bean.ShopInfo;
import com.baidu.merchantshop.widget.CircleAvatarView;

import java.util.ArrayList;
import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<MerchantAdapter.MerchantViewHolder> {
    /**
     * Created empty in the constructor and afterwards only cleared and refilled, so it is the
     * adapter's own list holding references to the caller's items.
     */
    private List<MerchantItem> merchantItems;
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Stays 0 until the first setMerchantList call; a row gets the check mark when its shopId
     * equals this value.
     */
    private long currentShopId;

    public MerchantAdapter(Context context) {
        this.merchantItems = new ArrayList<>();
        this.context = context;
    }

    public interface OnItemClickListener {

        void onItemClick(MerchantItem item);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public static class MerchantViewHolder extends RecyclerView.ViewHolder {
        public CircleAvatarView avatar;
        public ImageView checkedIcon;
        public TextView shopNameView, shopTypeView;

        public MerchantViewHolder(@NonNull View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.ivAvatar);
            checkedIcon = itemView.findViewById(R.id.ivChecked);
            shopNameView = itemView.findViewById(R.id.tvShopName);
            shopTypeView = itemView.findViewById(R.id.tvShopType);
        }
    }

    @Override
    @NonNull
    public MerchantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row keep the layout params from
        // item_choose_merchant while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_merchant, parent, false);
        return new MerchantAdapter.MerchantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantViewHolder holder, int position) {
        MerchantItem item = merchantItems.get(position);
        // When the item or its shopInfo is null, no view in the holder is set, so the row keeps
        // whatever it last showed.
        ShopInfo shopInfo = item != null ? item.shopInfo : null;
        if (shopInfo != null) {
            holder.shopNameView.setText(shopInfo.shopName);

            // Codes 1 to 5 each get their own label; any other code, including 0, falls to the
            // default and gets the same label as code 1.
            switch (shopInfo.shopBrandType) {
                case 1:
                    holder.shopTypeView.setText("个体店");
                    break;
                case 2:
                    holder.shopTypeView.setText("普通店");
                    break;
                case 3:
                    holder.shopTypeView.setText("旗舰店");
                    break;
                case 4:
                    holder.shopTypeView.setText("专卖店");
                    break;
                case 5:
                    holder.shopTypeView.setText("专营店");
                    break;
                default:
                    holder.shopTypeView.setText("个体店");
                    break;
            }

            holder.avatar.setImageUrl(shopInfo.shopLogo);

            // Both branches set visibility because a recycled holder may still show the icon from
            // another row; GONE also removes the icon's space.
            if (currentShopId == shopInfo.shopId) {
                holder.checkedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkedIcon.setVisibility(View.GONE);
            }

            // A new listener is attached on each bind so that it captures this row's item rather
            // than one from an earlier use of the holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return merchantItems != null ? merchantItems.size() : 0;
    }

    /**
     * A null dataList just empties the list. notifyDataSetChanged rebinds every row, which matters
     * even for unchanged items because the check mark depends on currentShopId.
     */
    public void setMerchantList(List<MerchantItem> dataList, long currentShopId) {
        this.currentShopId = currentShopId;
        merchantItems.clear();

        if (dataList != null && merchantItems != null) {
            merchantItems.addAll(dataList);
        }

        notifyDataSetChanged();
    }
}
