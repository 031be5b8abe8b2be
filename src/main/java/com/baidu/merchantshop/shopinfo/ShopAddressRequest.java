/*
 * Sends the shop address calls: list, add, update, set default and delete. Each method fills its
 * own params bean, serializes it with Gson into a Bundle beside the service path, builds the
 * request with RequestBuilder and hands it to the matching API method. requestWithCallback then
 * delivers the result to the supplied callback.
 */
package com.baidu.merchantshop.shopinfo;

import android.os.Bundle;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;

import com.baidu.merchantshop.shopinfo.bean.AddShopAddressParams;
import com.baidu.merchantshop.shopinfo.bean.Address;
import com.baidu.merchantshop.shopinfo.bean.DeleteShopAddressParams;
import com.baidu.merchantshop.shopinfo.bean.GetShopAddressListParams;
import com.baidu.merchantshop.shopinfo.bean.SetDefaultShopAddressParams;
import com.baidu.merchantshop.shopinfo.bean.UpdateShopAddressParams;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * 地址管理
 */
public class ShopAddressRequest extends com.baidu.merchantshop.mvvm.BaseRepository {
    private MMKV store = MMKV.defaultMMKV();
    private int localSmallFlowTag = store.decodeInt("local_small_flow_tag", 0);

    /**
     * 获取地址列表
     */
    public <T> void fetchAddressList(int pageNum, ApiCallbacks.ResponseCallback<T> responseCallback) {
        // The caller chooses the page and no bounds are checked here, so any int, including zero
        // or a negative value, is sent as is.
        GetShopAddressListParams params = new GetShopAddressListParams();
        params.pageNum = pageNum;
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "pagani/GET/ShopAddressService/getShopAddressList");
        requestWithCallback(getApi().getShopAddressList(RequestBuilder.build(bundle)), responseCallback);
    }

    /**
     * 新增收货地址
     */
    public <T> void addShopAddress(Address addressBean, ApiCallbacks.ResponseCallback<T> responseCallback) {
        // With a null addressBean the request is still sent, carrying only the default field
        // values of a fresh params bean.
        AddShopAddressParams params = new AddShopAddressParams();
        if (addressBean != null) {
            // Fields are copied one by one because the request uses its own params type, which
            // extends BaseHairuoParams rather than Address. A field added to Address must be
            // copied here as well to reach the server.
            params.name = addressBean.name;
            params.province = addressBean.province;
            params.provinceCode = addressBean.provinceCode;
            params.city = addressBean.city;
            params.cityCode = addressBean.cityCode;
            params.area = addressBean.area;
            params.areaCode = addressBean.areaCode;
            params.address = addressBean.address;
            params.phoneType = addressBean.phoneType;
            params.phone = addressBean.phone;
        }
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "pagani/GET/ShopAddressService/addShopAddress");
        requestWithCallback(getApi().addShopAddress(RequestBuilder.build(bundle)), responseCallback);
    }

    /**
     * 更新收货地址
     */
    public <T> void updateShopAddress(long id, Address addressBean, ApiCallbacks.ResponseCallback<T> responseCallback) {

        UpdateShopAddressParams params = new UpdateShopAddressParams();
        if (addressBean != null) {
            // id is assigned inside the null check, so a null addressBean sends id as 0 along with
            // empty fields.
            params.id = id;
            // Copies the same ten fields as addShopAddress; keep the two lists matched when
            // Address changes.
            params.name = addressBean.name;
            params.phone = addressBean.phone;
            params.phoneType = addressBean.phoneType;
            params.address = addressBean.address;
            params.province = addressBean.province;
            params.provinceCode = addressBean.provinceCode;
            params.city = addressBean.city;
            params.cityCode = addressBean.cityCode;
            params.area = addressBean.area;
            params.areaCode = addressBean.areaCode;
        }
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "pagani/GET/ShopAddressService/updateShopAddress");
        requestWithCallback(getApi().updateShopAddress(RequestBuilder.build(bundle)), responseCallback);
    }

    /**
     * 设置默认地址
     */
    public <T> void setDefaultShopAddress(long id, ApiCallbacks.ResponseCallback<T> responseCallback) {
        // Only the address id is sent, under the set-default path.
        SetDefaultShopAddressParams params = new SetDefaultShopAddressParams();
        params.id = id;
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "pagani/GET/ShopAddressService/setDefaultShopAddress");
        requestWithCallback(getApi().setDefaultShopAddress(RequestBuilder.build(bundle)), responseCallback);
    }

    /**
     * 删除地址
     */
    public <T> void deleteShopAddress(long id, ApiCallbacks.ResponseCallback<T> responseCallback) {
        // Sends just the id; the delete and set-default requests differ only in their path and API
        // method.
        DeleteShopAddressParams params = new DeleteShopAddressParams();
        params.id = id;
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "pagani/GET/ShopAddressService/deleteShopAddress");
        requestWithCallback(getApi().deleteShopAddress(RequestBuilder.build(bundle)), responseCallback);
    }

}
