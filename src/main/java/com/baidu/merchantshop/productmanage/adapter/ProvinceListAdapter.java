/*
 * Renders a column of provinces from a GetApplyProductShopListResponseBean.Data array and keeps
 * two flags per province. isSelected marks the one province currently highlighted, and
 * isShopSelected marks whether any of its optional shops are picked. setProvinces stores the array
 * and derives isShopSelected from the shop data. selectProvince and setProvinceShopSelected update
 * the flags. selectProvinceShops selects every optional shop of one province, inserts a select-all
 * row when missing, and makes that province current. The flag-changing methods redraw through
 * notifyDataSetChanged, and row clicks are forwarded to the OnProvinceClickListener.
 */
package com.baidu.merchantshop.productmanage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.ShopDialogProvinceItemViewBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.productmanage.bean.GetApplyProductShopListResponseBean;
import com.baidu.merchantshop.productmanage.widget.ApplyShopDialog;

import org.jetbrains.annotations.NotNull;

public class ProvinceListAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    /**
     * Null until setProvinces is called; getItemCount treats null as empty, but the selection
     * methods iterate it directly, so they must run after setProvinces.
     */
    public GetApplyProductShopListResponseBean.Data[] provinces;
    private ApplyShopDialog.OnProvinceClickListener itemClickListener;


    private Context context;

    public ProvinceListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull BindingViewHolder holder, int position) {
        GetApplyProductShopListResponseBean.Data province = provinces[position];
        ShopDialogProvinceItemViewBinding binding = (ShopDialogProvinceItemViewBinding) holder.binding;
        binding.provinceName.setText(province.provinceName);

        // isSelected marks the province currently shown: white background, visible mark and bold
        // text; every other province gets the grey background.
        if (province.isSelected) {
            binding.provinceBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.markSelected.setVisibility(View.VISIBLE);
            binding.provinceName.getPaint().setFakeBoldText(true);
        } else {
            binding.provinceBg.setBackgroundColor(Color.parseColor("#F4F5F9"));
            binding.markSelected.setVisibility(View.GONE);
            binding.provinceName.getPaint().setFakeBoldText(false);
        }

        // Text color follows a fixed priority: a failed shop application shows red even if shops
        // are selected, otherwise any selected shop shows blue, otherwise the default dark color.
        if (province.isShopApplyFail) {
            binding.provinceName.setTextColor(Color.parseColor("#FF1919"));
        } else if (province.isShopSelected) {
            binding.provinceName.setTextColor(Color.parseColor("#2D55FF"));
        } else {
            binding.provinceName.setTextColor(Color.parseColor("#1F1F1F"));
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; without one the click is ignored.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onProvinceClick(province);
                }
            }
        });
    }


    @NonNull
    @NotNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ShopDialogProvinceItemViewBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , R.layout.shop_dialog_province_item_view
                        , parent
                        , false);
        return new BindingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return provinces != null ? provinces.length : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 选中该省全部可选商店, 并将该省设为当前选中省
     * @param provinceId 省id
     */
    public void selectProvinceShops(long provinceId) {
        // Becomes true once any real optional shop of the matched province is selected; rows
        // flagged isAll and shops whose isOptional is not 1 are left alone.
        boolean selectASPro = false;
        for (GetApplyProductShopListResponseBean.Data province : provinces) {
            if (province.provinceId == provinceId) {
                for (GetApplyProductShopListResponseBean.ApplyShopInfo shop : province.shops) {
                    if (!shop.isAll && shop.isOptional == 1) {
                        shop.isSelected = true;
                        selectASPro = true;
                    }
                }
                if (selectASPro) {
                    // Adds the synthetic select-all row at index 0 only if the list does not
                    // already start with one. Example: shops [A optional, B not optional] become
                    // [select-all on, A on, B off], with B untouched.
                    if (!province.shops.get(0).isAll) {
                        GetApplyProductShopListResponseBean.ApplyShopInfo selectAll = new GetApplyProductShopListResponseBean.ApplyShopInfo();
                        selectAll.isAll = true;
                        selectAll.shopName = "全部选择";
                        selectAll.isOptional = 1;
                        province.shops.add(0, selectAll);
                    }
                    province.shops.get(0).isSelected = true;
                }
            }
        }

        // The province's has-selection flag is only raised here, never cleared, so a province with
        // no optional shop keeps its previous flag.
        if (selectASPro) {
            setProvinceShopSelected(provinceId, true);
        }

        // The province becomes the current one even when nothing in it could be selected.
        selectProvince(provinceId);
    }

    public void setProvinces(GetApplyProductShopListResponseBean.Data[] dataList) {
        this.provinces = dataList;
        syncProvinceSelection();
    }

    /**
     * Clears each province's isShopSelected, then raises it again if any shop with isOptional 1 is
     * selected, stopping at the first such shop; a selected select-all row with isOptional 1
     * counts too.
     */
    private void syncProvinceSelection() {
        for (GetApplyProductShopListResponseBean.Data province : provinces) {
            setProvinceShopSelected(province.provinceId, false);
            for (GetApplyProductShopListResponseBean.ApplyShopInfo shop : province.shops) {
                if (shop.isSelected && shop.isOptional == 1) {
                    setProvinceShopSelected(province.provinceId, true);
                    break;
                }
            }
        }
    }

    /**
     * Updates only the first province with the given id; the list is redrawn even when no province
     * matches.
     */
    public void setProvinceShopSelected(long provinceId, boolean isShopSelected) {
        for (GetApplyProductShopListResponseBean.Data province : provinces) {
            if (province.provinceId == provinceId) {
                province.isShopSelected = isShopSelected;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ApplyShopDialog.OnProvinceClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Exclusive selection: the matching province is set and all others cleared, so an id that
     * matches nothing leaves no province selected.
     */
    public void selectProvince(long provinceId) {
        for (int i = 0; i < provinces.length; i++) {
            if (provinces[i].provinceId == provinceId) {
                provinces[i].isSelected = true;
            } else {
                provinces[i].isSelected = false;
            }
        }
        notifyDataSetChanged();
    }
}
