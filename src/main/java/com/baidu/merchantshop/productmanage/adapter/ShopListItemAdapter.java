/*
 * Lists the shops of one province with a selection state per shop. setShops takes that province's
 * list and inserts a synthetic select-all row at index 0 when absent. From then on, index 0 is
 * treated as that row: refreshSelectAll derives its isSelected and isOptional from the rows after
 * it, and toggleShop and updateShopSelection end by calling it. Taps on ordinary rows go to the
 * OnShopClickListener, and taps on the select-all row flip every optional shop at once. Either
 * way, the OnProvinceCheckListener is then told, under selectedProvinceId, whether the province
 * still has a selected shop.
 */
package com.baidu.merchantshop.productmanage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.ShopDialogShopItemViewBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.productmanage.bean.GetApplyProductShopListResponseBean;
import com.baidu.merchantshop.productmanage.widget.ApplyShopDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShopListItemAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    /**
     * Holds the same list object passed to setShops, so the inserted select-all row and every
     * isSelected change also appear in the caller's list.
     */
    public List<GetApplyProductShopListResponseBean.ApplyShopInfo> shops;
    /**
     * Province id of the current list, sent with each OnProvinceCheckListener report.
     */
    public long selectedProvinceId;

    private ApplyShopDialog.OnShopClickListener itemClickListener;
    private ApplyShopDialog.OnProvinceCheckListener hasSelectedShopListener;
    private Context context;

    public ShopListItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns true if any row has isOptional 1; an empty list gives false.
     */
    private boolean hasOptionalShop(List<GetApplyProductShopListResponseBean.ApplyShopInfo> dataList) {
        if (dataList.size() == 0) {
            return false;
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isOptional == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans from index 0, so a selected select-all row with isOptional 1 counts as well as the
     * shops themselves.
     */
    public boolean hasSelectedShop() {
        if (shops.size() == 0) {
            return false;
        }

        for (int i = 0; i < shops.size(); i++) {
            if (shops.get(i).isSelected && shops.get(i).isOptional == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull BindingViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GetApplyProductShopListResponseBean.ApplyShopInfo item = shops.get(position);
        ShopDialogShopItemViewBinding binding = (ShopDialogShopItemViewBinding) holder.binding;

        binding.shopName.setText(item.shopName);

        // Only shops with isOptional 1 show a selectable or selected icon; the others show the
        // disabled icon and stay unbold, red when their application failed, grey otherwise.
        if (item.isOptional == 1) {
            if (item.isSelected) {
                binding.shopSelectRadio.setImageDrawable(context.getDrawable(R.drawable.dialog_shop_item_selected_ic));
                binding.shopName.setTextColor(Color.parseColor("#2D55FF"));
                binding.shopName.getPaint().setFakeBoldText(true);
            } else {
                binding.shopSelectRadio.setImageDrawable(context.getDrawable(R.drawable.dialog_shop_item_selectable_ic));
                binding.shopName.setTextColor(Color.parseColor("#1F1F1F"));
                binding.shopName.getPaint().setFakeBoldText(false);
            }
        } else {
            binding.shopSelectRadio.setImageDrawable(context.getDrawable(R.drawable.dialog_shop_item_disable_ic));
            if (item.isShopApplyFail) {
                binding.shopName.setTextColor(Color.parseColor("#FF1919"));
            } else {
                binding.shopName.setTextColor(Color.parseColor("#B8B8B8"));
            }
            binding.shopName.getPaint().setFakeBoldText(false);
        }

        // Ordinary rows change no state here: the click listener runs first and hasSelectedShop is
        // evaluated after it returns, so any selection change that listener makes is already in
        // the report.
        if (!item.isAll) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onShopClick(item);
                    }
                    if (hasSelectedShopListener != null) {
                        if (hasSelectedShop()) {
                            hasSelectedShopListener.onProvinceChecked(selectedProvinceId, true);
                        } else {
                            hasSelectedShopListener.onProvinceChecked(selectedProvinceId, false);
                        }
                    }
                }
            });
        } else {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The select-all row sets every optional shop to the opposite of its own
                    // current state. Example: [select-all off, A on, B off] becomes [on, on, on],
                    // and tapping again turns all three off; non-optional shops are never touched.
                    if (item.isSelected) {
                        for (GetApplyProductShopListResponseBean.ApplyShopInfo shop : shops) {
                            if (shop.isOptional == 1) {
                                shop.isSelected = false;
                            }
                        }
                        item.isSelected = false;
                    } else {
                        for (GetApplyProductShopListResponseBean.ApplyShopInfo shop : shops) {
                            if (shop.isOptional == 1) {
                                shop.isSelected = true;
                            }
                        }
                        item.isSelected = true;
                    }

                    if (hasSelectedShopListener != null) {
                        if (hasSelectedShop()) {
                            hasSelectedShopListener.onProvinceChecked(selectedProvinceId, true);
                        } else {
                            hasSelectedShopListener.onProvinceChecked(selectedProvinceId, false);
                        }
                    }

                    // Unlike the ordinary-row branch, this one redraws the list itself because it
                    // has just changed many rows.
                    notifyDataSetChanged();
                }
            });
        }
    }


    @NonNull
    @NotNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ShopDialogShopItemViewBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext())
                        , R.layout.shop_dialog_shop_item_view
                        , parent
                        , false);
        return new BindingViewHolder(binding);
    }

    /**
     * 切换指定商店的选中状态
     *
     * @param shopId 该项shopId
     */
    public void toggleShop(long shopId) {
        // Flips the first row with a matching shopId without checking isOptional, then recomputes
        // the select-all row.
        for (int i = 0; i < shops.size(); i++) {
            if (shops.get(i).shopId == shopId) {
                shops.get(i).isSelected = !shops.get(i).isSelected;
                break;
            }
        }

        refreshSelectAll();
    }

    @Override
    public int getItemCount() {
        return shops != null ? shops.size() : 0;
    }


    public void setShops(long provinceId, List<GetApplyProductShopListResponseBean.ApplyShopInfo> dataList) {
        // A null or empty list is ignored, keeping the previous shops and selectedProvinceId.
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        selectedProvinceId = provinceId;

        shops = dataList;

        // The isAll check keeps a list that already starts with a select-all row, such as one
        // prepared by ProvinceListAdapter.selectProvinceShops, from getting a second one.
        if (!dataList.get(0).isAll) {
            GetApplyProductShopListResponseBean.ApplyShopInfo selectAll =
                    new GetApplyProductShopListResponseBean.ApplyShopInfo();
            selectAll.isAll = true;
            selectAll.shopName = "全部选择";

            // The new row is selectable only if some shop is; refreshSelectAll below recomputes
            // the same value from the rows after it.
            if (hasOptionalShop(dataList)) {
                selectAll.isOptional = 1;
            } else {
                selectAll.isOptional = 0;
            }

            shops.add(0, selectAll);
        }
        refreshSelectAll();
    }

    public void setOnHasSelectedShopListener(ApplyShopDialog.OnProvinceCheckListener listener) {
        this.hasSelectedShopListener = listener;
    }

    public void setOnItemClickListener(ApplyShopDialog.OnShopClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 更新指定商店的选中状态
     *
     * @param shopId     该项shopId
     * @param isSelected 是否已选中
     */
    public void updateShopSelection(long shopId, boolean isSelected) {
        for (int i = 0; i < shops.size(); i++) {
            if (shops.get(i).shopId == shopId) {
                // A shop whose isOptional is not 1 always ends up unselected, whatever isSelected
                // asks for; an unknown shopId changes nothing but still refreshes the select-all
                // row.
                if (shops.get(i).isOptional == 1 && isSelected) {
                    shops.get(i).isSelected = true;
                } else {
                    shops.get(i).isSelected = false;
                }
                break;
            }
        }
        refreshSelectAll();
    }


    /**
     * Needs a non-empty list with the select-all row at index 0; rows from index 1 decide it. With
     * optional shops, row 0 is optional and selected only if all of them are; without any, row 0
     * becomes disabled and unselected. Example: [all, A optional on, B optional off, C not
     * optional] leaves row 0 optional and off, and turning B on makes it on.
     */
    public void refreshSelectAll() {
        boolean hasOptionalShop = false;
        boolean selectAll = true;
        for (int i = 1; i < shops.size(); i++) {
            if (shops.get(i).isOptional == 1) {
                hasOptionalShop = true;
                if (!shops.get(i).isSelected) {
                    selectAll = false;
                }
            }
        }
        if (hasOptionalShop) {
            shops.get(0).isSelected = selectAll;
            shops.get(0).isOptional = 1;
        } else {
            shops.get(0).isSelected = false;
            shops.get(0).isOptional = 0;
        }
        notifyDataSetChanged();
    }
}
