/*
 * Sets up the product list for the PASSED state through the BaseProductFragment hooks.
 * createRequest builds a GetProductListRequest with spuState PASSED. createAdapter returns a
 * private ProductListAdapter subclass using the fragment's context. getListType reports PASSED as
 * well, so the two values must be changed together to keep the fetched data and the declared list
 * type consistent.
 */
package com.baidu.merchantshop.productmanage.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.databinding.ItemProductListBinding;
import com.baidu.merchantshop.databinding.FragmentBaseProductManageBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.productmanage.ProductListAdapter;
import com.baidu.merchantshop.productmanage.ProductListType;
import com.baidu.merchantshop.productmanage.bean.GetProductListRequest;
import com.baidu.merchantshop.productmanage.bean.GetProductListResponseBean;
import com.baidu.merchantshop.productmanage.ProductListViewModel;

public class PassedProductFragment extends BaseProductFragment<ProductListViewModel, FragmentBaseProductManageBinding> {

    @Override
    public ProductListAdapter createAdapter() {
        return new PassedProductAdapter(getContext());
    }

    @Override
    public GetProductListRequest createRequest() {
        // Each call yields a new request whose only assigned field is spuState.
        GetProductListRequest request = new GetProductListRequest();
        request.spuState = ProductListType.PASSED;
        return request;
    }

    private static class PassedProductAdapter extends ProductListAdapter {

        public PassedProductAdapter(Context context) {
            super(context);
        }

        /**
         * Binding is delegated to ProductListAdapter. The cast throws ClassCastException unless
         * the holder's binding is an ItemProductListBinding, and products.get throws for a
         * position outside the list.
         */
        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ItemProductListBinding itemBinding = (ItemProductListBinding) holder.binding;
            GetProductListResponseBean.Product product = products.get(position);
        }
    }

    @Override
    public ProductListType getListType() {
        return ProductListType.PASSED;
    }
}
