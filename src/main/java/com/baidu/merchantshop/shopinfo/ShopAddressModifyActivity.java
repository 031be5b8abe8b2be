/*
 * Adds or edits a return address: initView reads an optional address from the Intent, hands the
 * view model's repository to the region picker view, fills the form when editing, and wires the
 * cancel and submit buttons. Submit checks the form, then calls the repository's add when no
 * address came in, or its update with the incoming address's id. SaveCallback handles both
 * replies: on success it toasts, sets RESULT_OK and closes; on error it toasts the server's
 * message and keeps the screen open.
 */
package com.baidu.merchantshop.shopinfo;

import android.view.View;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.ShopAddressModifyBinding;
import com.baidu.merchantshop.shopinfo.bean.Address;
import com.baidu.merchantshop.shopinfo.bean.GetShopAddressListResponseBean;

/**
 * 新增或编辑退换货地址; started with EXTRA_ADDRESS it edits that address, without it adds one.
 */
public class ShopAddressModifyActivity extends BaseJmyActivity<ShopAddressRequestViewModel, ShopAddressModifyBinding> {

    public static final String EXTRA_ADDRESS = "shop_address";

    /**
     * Null in add mode. It is set once in initView and read by the submit listener both to choose
     * add or update and to supply the id.
     */
    private GetShopAddressListResponseBean.Address address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_address_modify;
    }

    @Override
    public String getTitleText() {
        return getIntent().hasExtra(EXTRA_ADDRESS) ? "编辑退换货地址" : "新增退换货地址";
    }

    @Override
    protected void initView() {
        address = (GetShopAddressListResponseBean.Address) getIntent().getSerializableExtra(EXTRA_ADDRESS);
        // Fills the region picker from the cache and loads the region list.
        binding.addressView.setModel(viewModel.getRepository());
        if (address != null) {
            binding.addressView.setAddress(address);
        }
        binding.shopAddressCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.shopAddressSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.addressView.validate()) {
                    return;
                }
                Address edited = binding.addressView.getAddress();
                if (address == null) {
                    viewModel.getRepository().addShopAddress(edited, new SaveCallback());
                } else {
                    // The update sends the original address's id with the values now in the form;
                    // the object from the Intent is not changed.
                    viewModel.getRepository().updateShopAddress(address.id, edited, new SaveCallback());
                }
            }
        });
    }

    private class SaveCallback extends ActivityCallback<Object> {
        @Override
        public void onSuccess(Object data) {
            Utils.showToast(getApplicationContext(), "保存成功");
            // The list screen reloads on RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onHairuoError(BaseHairuoErrorBean errorBean) {
            // The screen stays open with the form as filled, so the user can correct it and submit
            // again.
            Utils.showToast(getApplicationContext(), errorBean.getErrorMessage());
        }
    }
}
