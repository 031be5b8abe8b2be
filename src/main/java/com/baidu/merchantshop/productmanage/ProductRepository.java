/*
 * Sends product SKU queries and stock or price updates. Each method fills a params bean,
 * serialises it with Gson into a Bundle under "params" next to a "path" naming the backend
 * operation, turns the Bundle into a request with RequestBuilder.build and passes the call from
 * getApi() to requestWithCallback together with the caller's callback. All four update methods use
 * the same path and the same updateStock call; they differ only in the bean type and which of its
 * list fields they fill. The generic T is not constrained, so the callback decides the result
 * type.
 */
package com.baidu.merchantshop.productmanage;

import android.os.Bundle;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;

import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.productmanage.bean.GetProductSkusParams;
import com.baidu.merchantshop.productmanage.bean.PricePackage;
import com.baidu.merchantshop.productmanage.bean.PriceSku;
import com.baidu.merchantshop.productmanage.bean.Sku;
import com.baidu.merchantshop.productmanage.bean.UpdatePriceParams;
import com.baidu.merchantshop.productmanage.bean.UpdateStockParams;
import com.google.gson.Gson;

import java.util.List;

public class ProductRepository extends BaseRepository {

    /**
     * 获取商品SKU列表
     *
     * @param spuId    商品ID
     * @param callback 回调
     */
    public <T> void fetchProductSkus(String spuId, ApiCallbacks.ResponseCallback<T> callback) {
        // Shares its path with fetchProductSkusCached but goes through getProductPriceSkus instead
        // of getProductSkus.
        GetProductSkusParams params = new GetProductSkusParams();
        params.spuId = spuId;
        Bundle hostMap = new Bundle();
        hostMap.putString("params", new Gson().toJson(params));
        hostMap.putString("path", "pagani/GET/PlatProductService/getProductSkus");
        requestWithCallback(getApi().getProductPriceSkus(RequestBuilder.build(hostMap)), callback);
    }

    /**
     * 获取商品SKU列表
     *
     * @param spuId    商品ID
     * @param callback 回调
     */
    public <T> void fetchProductSkusCached(String spuId, ApiCallbacks.ResponseCallback<T> callback) {
        // Same params and path as fetchProductSkus; only the API method called differs.
        GetProductSkusParams params = new GetProductSkusParams();
        params.spuId = spuId;
        Bundle hostMap = new Bundle();
        hostMap.putString("params", new Gson().toJson(params));
        hostMap.putString("path", "pagani/GET/PlatProductService/getProductSkus");
        requestWithCallback(getApi().getProductSkus(RequestBuilder.build(hostMap)), callback);
    }

    /**
     * 更新商品价格-打包模式
     *
     * @param spuId              商品ID
     * @param productSkuPackages 套餐列表
     * @param callback           回调
     */
    public <T> void updatePriceByPackage(String spuId, List<PricePackage> productSkuPackages, ApiCallbacks.ResponseCallback<T> callback) {
        // Prices sent per package: only productSkuPackages is set, skuList stays unset, and the
        // request goes to the stock-update path.
        UpdatePriceParams params = new UpdatePriceParams();
        params.spuId = spuId;
        params.productSkuPackages = productSkuPackages;
        Bundle hostMap = new Bundle();
        hostMap.putString("params", new Gson().toJson(params));
        hostMap.putString("path", "pagani/MOD/PlatProductService/updateStock");
        requestWithCallback(getApi().updateStock(RequestBuilder.build(hostMap)), callback);
    }

    /**
     * 更新商品库存-打包模式
     *
     * @param spuId              商品ID
     * @param productSkuPackages 套餐列表
     * @param callback           回调
     */
    public <T> void updateStockByPackage(String spuId, List<com.baidu.merchantshop.productmanage.bean.Package> productSkuPackages, ApiCallbacks.ResponseCallback<T> callback) {
        // Stock sent per package through UpdateStockParams; only productSkuPackages is filled.
        UpdateStockParams params = new UpdateStockParams();
        params.spuId = spuId;
        params.productSkuPackages = productSkuPackages;
        Bundle hostMap = new Bundle();
        hostMap.putString("params", new Gson().toJson(params));
        hostMap.putString("path", "pagani/MOD/PlatProductService/updateStock");
        requestWithCallback(getApi().updateStock(RequestBuilder.build(hostMap)), callback);
    }

    /**
     * 更新商品价格-非打包模式
     *
     * @param spuId    商品ID
     * @param skus     SKU列表
     * @param callback 回调
     */
    public <T> void updatePriceBySku(String spuId, List<PriceSku> skus, ApiCallbacks.ResponseCallback<T> callback) {
        // Prices sent per SKU: only skuList is set on UpdatePriceParams, again sent to the
        // stock-update path.
        UpdatePriceParams params = new UpdatePriceParams();
        params.spuId = spuId;
        params.skuList = skus;
        Bundle hostMap = new Bundle();
        hostMap.putString("params", new Gson().toJson(params));
        hostMap.putString("path", "pagani/MOD/PlatProductService/updateStock");
        requestWithCallback(getApi().updateStock(RequestBuilder.build(hostMap)), callback);
    }

    /**
     * 更新商品库存-非打包模式
     *
     * @param spuId    商品ID
     * @param skus     SKU列表
     * @param callback 回调
     */
    public <T> void updateStockBySku(String spuId, List<Sku> skus, ApiCallbacks.ResponseCallback<T> callback) {
        // Stock sent per SKU; only skuList is filled before serialising.
        UpdateStockParams params = new UpdateStockParams();
        params.spuId = spuId;
        params.skuList = skus;
        Bundle hostMap = new Bundle();
        hostMap.putString("params", new Gson().toJson(params));
        hostMap.putString("path", "pagani/MOD/PlatProductService/updateStock");
        requestWithCallback(getApi().updateStock(RequestBuilder.build(hostMap)), callback);
    }
}
