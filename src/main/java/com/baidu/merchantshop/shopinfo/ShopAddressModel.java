/*
 * Repository facade for shop addresses that forwards the delete, list, set-default and update
 * calls unchanged to its ShopAddressRequest. setLifecycleOwner must also reach that inner request,
 * because the requests are issued by it and not by this model. addShopAddress has no forwarding
 * method here.
 */
package com.baidu.merchantshop.shopinfo;

import androidx.lifecycle.LifecycleOwner;

import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.shopinfo.bean.Address;

import com.baidu.merchantshop.network.ApiCallbacks;

public class ShopAddressModel extends BaseRepository {

    public ShopAddressRequest addressRequest = new ShopAddressRequest();

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addressRequest.setLifecycleOwner(lifecycleOwner);
    }

    public <T> void deleteShopAddress(long id, ApiCallbacks.ResponseCallback<T> responseCallback) {
        addressRequest.deleteShopAddress(id, responseCallback);
    }

    /**
     * pageNum passes through untouched and is sent as the page number of the list request.
     */
    public <T> void fetchAddressList(int pageNum, ApiCallbacks.ResponseCallback<T> responseCallback) {
        addressRequest.fetchAddressList(pageNum, responseCallback);
    }

    public <T> void setDefaultShopAddress(long id, ApiCallbacks.ResponseCallback<T> responseCallback) {
        addressRequest.setDefaultShopAddress(id, responseCallback);
    }

    public <T> void updateShopAddress(long id, Address params, ApiCallbacks.ResponseCallback<T> responseCallback) {
        addressRequest.updateShopAddress(id, params, responseCallback);
    }
}
