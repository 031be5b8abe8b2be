/*
 * Lists the shop's return and exchange addresses and lets the user add, edit, delete or set a
 * default address. Every change ends in loadAddressList, which fetches page 1 again and replaces
 * the adapter's items. That happens on pull-to-refresh, on a RESULT_OK back from
 * ShopAddressModifyActivity, and after a successful set-default or delete. The adapter binds each
 * address row and sends its button taps either to the repository or to the modify screen.
 */
package com.baidu.merchantshop.shopinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.ShopAddressItemBinding;
import com.baidu.merchantshop.databinding.ShopAddressListActivityBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.shopinfo.bean.GetShopAddressListResponseBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 退换货地址列表
 */
public class ShopAddressListActivity extends BaseJmyActivity<ShopAddressRequestViewModel, ShopAddressListActivityBinding> {

    /**
     * This request code links the modify screen's result back to onActivityResult.
     */
    private static final int REQUEST_MODIFY_ADDRESS = 1001;

    /**
     * Created in initView before the first load starts, which the list callback depends on.
     */
    private AddressAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_address_list;
    }

    @Override
    public String getTitleText() {
        return "退换货地址";
    }

    @Override
    protected void initView() {
        binding.shopRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter();
        binding.shopRecyclerview.setAdapter(adapter);
        // All addresses come in one page of GetShopAddressListParams.PAGE_SIZE.
        binding.shopRecyclerview.setLoadingMoreEnabled(false);
        binding.shopRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadAddressList();
            }

            // Left empty because loading more is turned off above.
            @Override
            public void onLoadMore() {
            }
        });
        binding.addShopAddressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openModify(null);
            }
        });
        // Loads once when the screen opens, without waiting for a pull.
        loadAddressList();
    }

    private void loadAddressList() {
        // Page 1 is requested every time, so there is no paging state to keep.
        viewModel.getRepository().fetchAddressList(1, new AddressListCallback());
    }

    /**
     * A null address opens the screen for a new one.
     */
    private void openModify(GetShopAddressListResponseBean.Address address) {
        Intent intent = new Intent(this, ShopAddressModifyActivity.class);
        if (address != null) {
            intent.putExtra(ShopAddressModifyActivity.EXTRA_ADDRESS, address);
        }
        startActivityForResult(intent, REQUEST_MODIFY_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved change (RESULT_OK) for this request triggers a reload; a cancelled modify
        // leaves the list as it is.
        if (requestCode == REQUEST_MODIFY_ADDRESS && resultCode == RESULT_OK) {
            loadAddressList();
        }
    }

    private class AddressListCallback extends ActivityCallback<GetShopAddressListResponseBean> {
        @Override
        public void onSuccess(GetShopAddressListResponseBean data) {
            // An empty reply clears the list instead of leaving the old rows on screen.
            adapter.setItems(data.isEmpty() ? new ArrayList<GetShopAddressListResponseBean.Address>() : data.data.list);
        }

        @Override
        public void onHairuoError(BaseHairuoErrorBean errorBean) {
            Utils.showToast(getApplicationContext(), errorBean.getErrorMessage());
        }

        @Override
        public void onCompleted() {
            // Ends the pull-to-refresh state once the fetch finishes.
            binding.shopRecyclerview.refreshComplete();
        }
    }

    /**
     * For set-default and delete: the list is reloaded after either.
     */
    private class ChangeCallback extends ActivityCallback<Object> {
        @Override
        public void onSuccess(Object data) {
            loadAddressList();
        }

        @Override
        public void onHairuoError(BaseHairuoErrorBean errorBean) {
            // A failure skips the reload, so the list still shows its state from before the tap.
            Utils.showToast(getApplicationContext(), errorBean.getErrorMessage());
        }
    }

    private class AddressAdapter extends RecyclerView.Adapter<BindingViewHolder> {
        /**
         * Starts as an empty list so getItemCount has something to measure before the first reply.
         */
        private List<GetShopAddressListResponseBean.Address> items = new ArrayList<>();

        void setItems(List<GetShopAddressListResponseBean.Address> items) {
            // Keeps the given list itself and redraws every row.
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ShopAddressItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.shop_address_item, parent, false);
            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            final ShopAddressItemBinding binding = (ShopAddressItemBinding) holder.binding;
            final GetShopAddressListResponseBean.Address item = items.get(position);
            // defaultType 1 marks the default address; any other value is treated as a normal one.
            final boolean isDefault = item.defaultType == 1;

            binding.addressName.setText(item.name);
            binding.addressPhone.setText(item.phone);
            // Region parts are joined with no separator, and a space comes before the street
            // address. For example, province A省, city B市, area C区 and address D路1号 show as "A省B市C区
            // D路1号".
            binding.addressDetail.setText(regionText(item) + " " + item.address);
            binding.defaultAddressBtn.setText(isDefault ? "默认地址" : "设为默认");
            // The selected state styles the button as the current default.
            binding.defaultAddressBtn.setSelected(isDefault);
            binding.defaultAddressBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the current default's button does nothing; only a non-default
                    // address sends the request.
                    if (!isDefault) {
                        viewModel.getRepository().setDefaultShopAddress(item.id, new ChangeCallback());
                    }
                }
            });
            binding.editAddressBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openModify(item);
                }
            });
            binding.deleteAddressBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete goes to the repository right away, and ChangeCallback reloads the
                    // list on success.
                    viewModel.getRepository().deleteShopAddress(item.id, new ChangeCallback());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list from setItems counts as having no rows.
            return items != null ? items.size() : 0;
        }
    }

    /**
     * Province, city and district; a district equal to its city (none chosen) is not repeated.
     */
    private static String regionText(GetShopAddressListResponseBean.Address item) {
        // A part that is null or empty is skipped. For example, a missing province with city B市
        // and area C区 gives "B市C区".
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(item.province)) {
            text.append(item.province);
        }
        if (!TextUtils.isEmpty(item.city)) {
            text.append(item.city);
        }
        // For example, province P with city C and area C gives "PC", not "PCC".
        if (!TextUtils.isEmpty(item.area) && !item.area.equals(item.city)) {
            text.append(item.area);
        }
        return text.toString();
    }
}
