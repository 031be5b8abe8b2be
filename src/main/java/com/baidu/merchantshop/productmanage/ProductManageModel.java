/*
 * Turns each product-management action into a remote call. Every method builds a request-parameter
 * object and serializes it with Gson into a Bundle under "params". It adds the service route under
 * "path" and passes the Bundle through RequestBuilder.build as the argument for the matching
 * getApi() endpoint. The call and the caller's callback then go to requestWithCallback from
 * BaseRepository. The class declares no fields of its own, and the methods return nothing, so
 * results reach the caller only through the callback.
 */
package com.baidu.merchantshop.productmanage;

import android.os.Bundle;

import com.baidu.merchantshop.network.ApiCallbacks.ResponseCallback;
import com.baidu.merchantshop.network.RequestBuilder;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.productmanage.bean.CancelAuditParams;
import com.baidu.merchantshop.productmanage.bean.CheckSpuInCouponOrPromotionParams;
import com.baidu.merchantshop.productmanage.bean.CheckSpuInCouponOrPromotionParams.PromotionType;
import com.baidu.merchantshop.productmanage.bean.DeleteProductParams;
import com.baidu.merchantshop.productmanage.bean.GetApplyProductShopListParams;
import com.baidu.merchantshop.productmanage.bean.GetProductListParams;
import com.baidu.merchantshop.productmanage.bean.GetProductListRequest;
import com.baidu.merchantshop.productmanage.bean.ModOnlineStatusParams;
import com.baidu.merchantshop.productmanage.bean.OperateAutoReformParams;
import com.baidu.merchantshop.productmanage.bean.RepeatAuditParams;
import com.baidu.merchantshop.productmanage.bean.UpdateProductApplyShopListParams;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProductManageModel extends BaseRepository {

    /**
     * Wraps the caller's GetProductListRequest in GetProductListParams before serializing; unlike
     * the parameterless queries below, the request content comes from the caller.
     */
    public <T> void getProductList(GetProductListRequest request, ResponseCallback<T> callback) {
        GetProductListParams productListParams = new GetProductListParams(request);
        Bundle bundle = new Bundle();
        // The "params" entry carries the JSON body and "path" the service route; both go into the
        // Bundle that RequestBuilder.build turns into the endpoint's argument.
        bundle.putString("params", new Gson().toJson(productListParams));
        bundle.putString("path", "pagani/GET/PlatProductService/getProductList");
        requestWithCallback(getApi().getProductList(RequestBuilder.build(bundle)), callback);
    }

    /**
     * 获取商品各种类型数量
     */
    public <T> void getProductNums(ResponseCallback<T> callback) {
        // Sends a BaseHairuoParams with no fields set here, so the body holds only what that type
        // carries by default; getAutoReformStatus and getShopDetail do the same.
        BaseHairuoParams request = new BaseHairuoParams();
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(request));
        bundle.putString("path", "pagani/GET/PlatProductService/getProductNums");
        requestWithCallback(getApi().getProductNum(RequestBuilder.build(bundle)), callback);
    }

    /**
     * 获取 autoReform 开关状态
     */
    public <T> void getAutoReformStatus(final ResponseCallback<T> callback) {
        BaseHairuoParams request = new BaseHairuoParams();
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(request));
        bundle.putString("path", "pagani/GET/PlatShopService/getAutoReformStatus");
        requestWithCallback(getApi().getAutoReform(RequestBuilder.build(bundle)), callback);
    }

    /**
     * 开启或关闭 autoReform
     * 传入false, 关闭时附带关闭原因反馈
     * 传入true, 则直接开启
     */
    public <T> void operateAutoReformStatus(final boolean open, final List<String> reasons,
                                            final String additionalReason, final ResponseCallback<T> callback) {
        OperateAutoReformParams request = new OperateAutoReformParams();

        // The switch state is sent as an int: true becomes 1, false becomes 0.
        request.autoReformStatus = open ? 1 : 0;
        // Feedback is attached only when closing; when opening, autoReformFeedbackVo is not
        // assigned here and reasons and additionalReason are ignored.
        if (!open) {
            request.autoReformFeedbackVo =
                    new OperateAutoReformParams.AutoReformFeedback(reasons, additionalReason);
        }

        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(request));
        bundle.putString("path", "pagani/GET/PlatShopService/operateAutoReformStatus");
        requestWithCallback(getApi().operateAutoReformStatus(RequestBuilder.build(bundle)), callback);
    }

    /**
     * 获取商户信息详情
     */
    public <T> void getShopDetail(final ResponseCallback<T> callback) {
        BaseHairuoParams request = new BaseHairuoParams();

        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(request));
        bundle.putString("path", "pagani/GET/PlatShopService/getShopDetail");
        requestWithCallback(getApi().getShopDetail(RequestBuilder.build(bundle)), callback);
    }

    /**
     * 删除商品
     */
    public <T> void deleteProduct(String spuId, final ResponseCallback<T> callback) {
        DeleteProductParams request = new DeleteProductParams();
        request.spuId = spuId;

        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(request));
        // This route uses a DEL segment where the queries use GET; modOnlineStatus uses MOD.
        bundle.putString("path", "pagani/DEL/PlatProductService/deleteProduct");
        requestWithCallback(getApi().deleteProduct(RequestBuilder.build(bundle)), callback);
    }

    /**
     * 查询商品是否参与优惠券或促销活动
     */
    public <T> void checkSpuInCouponOrPromotion(String spuId, ResponseCallback<T> callback) {
        CheckSpuInCouponOrPromotionParams request = new CheckSpuInCouponOrPromotionParams();
        // The request always lists the same three (promotionType, promotionBizType) pairs, (5,1),
        // (5,2) and (7,2), whatever the spuId; checking other promotions means editing these
        // values.
        List<PromotionType> promotionTypes = new ArrayList<>();

        PromotionType promotionType1 = new PromotionType();
        PromotionType promotionType2 = new PromotionType();
        PromotionType promotionType3 = new PromotionType();

        promotionType1.promotionType = 5;
        promotionType1.promotionBizType = 1;

        promotionType2.promotionType = 5;
        promotionType2.promotionBizType = 2;

        promotionType3.promotionType = 7;
        promotionType3.promotionBizType = 2;

        promotionTypes.add(promotionType1);
        promotionTypes.add(promotionType2);
        promotionTypes.add(promotionType3);

        request.promotionTypes = promotionTypes;
        request.spuId = spuId;

        Bundle bundle = new Bundle();
        // This route goes to the coco prefix rather than pagani; path is put before params here,
        // which makes no difference since Bundle entries are keyed.
        bundle.putString("path", "coco/GET/PromotionBizService/checkSpuInCouponOrPromotion");
        bundle.putString("params", new Gson().toJson(request));
        requestWithCallback(getApi().checkSpuInCouponOrPromotion(RequestBuilder.build(bundle)), callback);
    }

    /**
     * 修改商品上下架状态
     */
    public <T> void modOnlineStatus(String spuId, ProductOnlineState opType, ResponseCallback<T> callback) {
        ModOnlineStatusParams request = new ModOnlineStatusParams();
        request.spuId = spuId;
        // Only the enum's code is sent, so the server receives the numeric value of the
        // ProductOnlineState, not its name.
        request.opType = opType.code;

        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(request));
        bundle.putString("path", "pagani/MOD/PlatProductService/modOnlineStatus");
        requestWithCallback(getApi().modOnlineStatus(RequestBuilder.build(bundle)), callback);
    }

    /**
     * 更新商品申请商店
     */
    public <T> void updateProductApplyShopList(
            String spuId, List<Long> subShopIds, long[] categoryPath, ResponseCallback<T> callback) {
        // The constructor takes spuId, subShopIds and categoryPath in that order; categoryPath
        // stays a raw long array.
        UpdateProductApplyShopListParams request = new UpdateProductApplyShopListParams(spuId, subShopIds, categoryPath);

        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(request));
        bundle.putString("path", "pagani/GET/PlatProductService/updateProductApplyShopList");
        requestWithCallback(getApi().updateProductApplyShopList(RequestBuilder.build(bundle)), callback);
    }

    /**
     * 获取可申请的商店列表
     */
    public <T> void getApplyProductShopList(long[] categoryPath, ResponseCallback<T> callback) {
        // Available shops are looked up by categoryPath alone; no spuId is sent.
        GetApplyProductShopListParams request = new GetApplyProductShopListParams(categoryPath);

        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(request));
        bundle.putString("path", "pagani/GET/PlatShopService/getApplyProductShopList");
        requestWithCallback(getApi().getApplyProductShopList(RequestBuilder.build(bundle)), callback);
    }

    /**
     * 撤回商品审核
     */
    public <T> void cancelAudit(String spuId, final ResponseCallback<T> callback) {
        CancelAuditParams request = new CancelAuditParams();
        request.spuId = spuId;

        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(request));
        bundle.putString("path", "pagani/GET/PlatProductService/cancelAudit");
        requestWithCallback(getApi().cancelAudit(RequestBuilder.build(bundle)), callback);
    }

    /**
     * 提交商品重新审核
     */
    public <T> void submitRepeatAudit(String spuId, int auditReason, String reason, int repeatType,
            final ResponseCallback<T> callback) {
        RepeatAuditParams request = new RepeatAuditParams();
        // The service takes a list of ids; this method always sends a one-element list built fresh
        // for each call.
        request.spuIds = new ArrayList<>();
        request.spuIds.add(spuId);
        request.auditReason = auditReason;
        request.reason = reason;
        request.repeatType = repeatType;

        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(request));
        bundle.putString("path", "pagani/GET/PlatProductService/submitRepeatAudit");
        requestWithCallback(getApi().submitRepeatAudit(RequestBuilder.build(bundle)), callback);
    }

}
