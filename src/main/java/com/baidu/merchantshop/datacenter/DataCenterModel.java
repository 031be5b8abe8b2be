/*
 * Builds and sends the shop data-center report requests and delivers their results to a caller's
 * ResponseCallback. Each load method serializes a params bean with Gson into a Bundle under
 * "params" and puts the service route under "path". It turns the Bundle into a request with
 * RequestBuilder.build, calls the matching getApi() method, and hands the Observable to
 * requestWithCallback. The refund, transaction and product-panel loads first reshape responses
 * through ReportDataConverter; the others pass the raw response on. fillTransactionOverview reuses
 * the pair that loadTransactionOverview produced and makes no new request.
 */
package com.baidu.merchantshop.datacenter;

import android.os.Bundle;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.datacenter.bean.AfterSaleOverviewBean;
import com.baidu.merchantshop.datacenter.bean.AfterSaleOverviewChartParams;
import com.baidu.merchantshop.datacenter.bean.DsrDetailParams;
import com.baidu.merchantshop.datacenter.bean.DsrOverviewParams;
import com.baidu.merchantshop.datacenter.bean.EvaluateOverviewChartParams;
import com.baidu.merchantshop.datacenter.bean.ExpressOverviewChartParams;
import com.baidu.merchantshop.datacenter.bean.GoodsDetailParams;
import com.baidu.merchantshop.datacenter.bean.GoodsOverviewBean;
import com.baidu.merchantshop.datacenter.bean.GoodsOverviewChartParams;
import com.baidu.merchantshop.datacenter.bean.OrderOverviewBean;
import com.baidu.merchantshop.datacenter.bean.OrderOverviewChartParams;
import com.baidu.merchantshop.datacenter.bean.OverviewTransactionPair;
import com.baidu.merchantshop.datacenter.bean.ProductChartParams;
import com.baidu.merchantshop.datacenter.bean.ProductChartResponseBean;
import com.baidu.merchantshop.datacenter.bean.ProductDetailParams;
import com.baidu.merchantshop.datacenter.bean.ProductResponseBean;
import com.baidu.merchantshop.datacenter.bean.RefundResponseBean;
import com.baidu.merchantshop.datacenter.bean.TransactionParams;
import com.baidu.merchantshop.datacenter.bean.TransactionResponseBean;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.google.gson.Gson;

import com.baidu.merchantshop.network.ApiCallbacks.ResponseCallback;
import com.baidu.merchantshop.network.RequestBuilder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no per-request state: every method builds its own Bundle and Gson, so the methods can be
 * called in any order. The one exception is fillTransactionOverview, which needs a pair produced
 * earlier by loadTransactionOverview.
 */
public class DataCenterModel extends BaseRepository {
    /**
     * Log tag used by the LogUtil.D calls inside the refund and transaction map functions.
     */
    private static final String TAG = "DataCenterModel";

    /**
     * Fetches the refund overview for the date range and converts it before delivery: overview
     * values go through refundValueMap and per-day values through refundChartSeriesMap, both into
     * one AfterSaleOverviewBean.
     */
    public <T> void loadRefundOverview(String startDate, String endDate, ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        TransactionParams refundOverviewParams = new TransactionParams(startDate, endDate);
        Gson gson =  new Gson();
        String jsonParams = gson.toJson(refundOverviewParams);
        bundle.putString("params", jsonParams);

        bundle.putString("path", "ecmp-data/GET/RefundDataPanelService/getRefundDataOverview");
        // The map step runs on each response before the callback sees it, so the callback receives
        // an AfterSaleOverviewBean rather than the RefundResponseBean.
        Observable<AfterSaleOverviewBean> refundChartObservable = getApi().getRefundDataOverview(RequestBuilder.build(bundle))
                .map(new Function<RefundResponseBean, AfterSaleOverviewBean>() {
                    @Override
                    public AfterSaleOverviewBean apply(RefundResponseBean responseBean) throws Exception {
                        LogUtil.D(TAG, "refundOverviewAndChart: " + responseBean);
                        // Both the response and its data must be present; otherwise no bean is
                        // built and null is returned instead of reading getOverviewData or
                        // getEveryDayData.
                        if (responseBean != null && responseBean.getData() != null) {
                            AfterSaleOverviewBean afterSaleOverviewBean = new AfterSaleOverviewBean();
                            afterSaleOverviewBean.setOverViewData(ReportDataConverter.refundValueMap(responseBean.getData().getOverviewData()));
                            afterSaleOverviewBean.setPropDataMap(ReportDataConverter.refundChartSeriesMap(responseBean.getData().getEveryDayData()));
                            return afterSaleOverviewBean;
                        } else {
                            return null;
                        }
                    }
                });
        requestWithCallback(refundChartObservable, callBack);
    }

    /**
     * 获取流量概况和折线图
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param callBack 回调
     * @param <T> 泛型
     */
    public <T> void loadTransactionOverview(String startDate, String endDate, int viewGoodsTap, ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        TransactionParams transactionParams = new TransactionParams(startDate, endDate);
        Gson gson =  new Gson();
        String jsonParams = gson.toJson(transactionParams);
        bundle.putString("params", jsonParams);

        bundle.putString("path", "ecmp-data/GET/TransactionDataPanelService/getTransactionDataOverview");
        Observable<OverviewTransactionPair> transactionPairObservable = getApi().getTransactionDataOverview(RequestBuilder.build(bundle))
                .map(new Function<TransactionResponseBean, OverviewTransactionPair>() {
                    @Override
                    public OverviewTransactionPair apply(TransactionResponseBean responseBean) throws Exception {
                        LogUtil.D(TAG, "transactionOverviewAndPolygonalChart: " + responseBean);
                        // The same null guard as the refund load applies: without response data,
                        // no pair is built.
                        if (responseBean != null && responseBean.getData() != null) {
                            OrderOverviewBean orderOverviewBean = new OrderOverviewBean();
                            orderOverviewBean.setOverViewData(ReportDataConverter.flowInfoValueMap(responseBean.getData().getOverviewData(), viewGoodsTap));
                            orderOverviewBean.setPropDataMap(ReportDataConverter.flowInfoChartSeriesMap(responseBean.getData().getEveryDayData(), viewGoodsTap));
                            // The raw responseBean is kept in the pair so fillTransactionOverview
                            // can rebuild the order overview later, for example for another
                            // viewGoodsTap, without requesting again.
                            return new OverviewTransactionPair(orderOverviewBean, responseBean);
                        } else {
                            return null;
                        }
                    }
                });
        requestWithCallback(transactionPairObservable, callBack);
    }

    /**
     * 有了上次缓存的订单交易数据，透传到这里，只需要再次刷新，填充订单概况即可
     *
     * @param transactionPair 缓存的数据，是OverviewTransactionPair对象
     */
    public <T> void fillTransactionOverview(OverviewTransactionPair transactionPair, int viewGoodsTap, ResponseCallback<T> callBack) {
        if (transactionPair == null) {
            return;
        }
        // fromCallable wraps purely local work in an Observable, so the result reaches the
        // callback through the same requestWithCallback path as the network loads; the conversion
        // runs only when that Observable is subscribed.
        Observable<OverviewTransactionPair> fillObservable = Observable.fromCallable(new Callable<OverviewTransactionPair>() {
            @Override
            public OverviewTransactionPair call() throws Exception {
                TransactionResponseBean responseBean = transactionPair.getTransactionInfo();
                // Rebuilds from the cached response with the same two converters as
                // loadTransactionOverview, so a fill with the same viewGoodsTap yields the same
                // order overview as the original load.
                if (responseBean != null && responseBean.getData() != null) {
                    OrderOverviewBean orderOverviewBean = new OrderOverviewBean();
                    orderOverviewBean.setOverViewData(ReportDataConverter.flowInfoValueMap(responseBean.getData().getOverviewData(), viewGoodsTap));
                    orderOverviewBean.setPropDataMap(ReportDataConverter.flowInfoChartSeriesMap(responseBean.getData().getEveryDayData(), viewGoodsTap));
                    // Mutates the pair passed in and returns that same instance, so any caller
                    // still holding the cached pair also sees the new order overview.
                    transactionPair.setOrderOverview(orderOverviewBean);
                    return transactionPair;
                } else {
                    return null;
                }
            }
        });
        requestWithCallback(fillObservable, callBack);
    }

    /**
     * After-sales overview: the response is passed to the callback unchanged, with no map step.
     */
    public <T> void loadAfterSaleOverviewChart(String startDate, String endDate, ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        AfterSaleOverviewChartParams params = new AfterSaleOverviewChartParams(startDate, endDate);
        Gson gson =  new Gson();
        String jsonParams = gson.toJson(params);
        bundle.putString("params", jsonParams);

        bundle.putString("path", "ecmp-data/GET/EcmpAfterSalesDataService/getAfterSalesDataOverview");
        requestWithCallback(getApi().getAfterSalesDataOverview(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * Evaluation overview for the date range; the raw response goes straight to the callback.
     */
    public <T> void loadEvaluateOverview(String startDate, String endDate, ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        EvaluateOverviewChartParams params = new EvaluateOverviewChartParams(startDate, endDate);
        Gson gson =  new Gson();
        String jsonParams = gson.toJson(params);
        bundle.putString("params", jsonParams);

        bundle.putString("path", "ecmp-data/GET/EcmpEvaluateDataService/getEvaluateDataOverview");
        requestWithCallback(getApi().getEvaluateDataOverview(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * Express overview. "path" is stored before "params" here, but each key is set independently,
     * so the order has no effect on the built request.
     */
    public <T> void loadExpressOverview(String startDate, String endDate, ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        ExpressOverviewChartParams params = new ExpressOverviewChartParams(startDate, endDate);
        bundle.putString("path", "ecmp-data/GET/EcmpExpressDataService/getExpressDataOverview");

        Gson gson =  new Gson();
        String jsonParams = gson.toJson(params);
        bundle.putString("params", jsonParams);

        requestWithCallback(getApi().getExpressDataOverview(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * DSR detail for the date range, delivered unconverted.
     */
    public <T> void loadDsrDetail(String startDate, String endDate, ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        DsrDetailParams params = new DsrDetailParams(startDate, endDate);
        Gson gson =  new Gson();
        String jsonParams = gson.toJson(params);
        bundle.putString("params", jsonParams);

        bundle.putString("path", "ecmp-data/GET/EcmpShopDsrDataService/getDsrDetail");
        requestWithCallback(getApi().getDsrDetail(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * The DSR overview takes no dates: the params bean is built with its no-argument constructor
     * and serialized as is.
     */
    public <T> void loadDsrOverview(ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        DsrOverviewParams params = new DsrOverviewParams();
        Gson gson =  new Gson();
        String jsonParams = gson.toJson(params);
        bundle.putString("params", jsonParams);

        bundle.putString("path", "ecmp-data/GET/EcmpShopDsrDataService/getDsrOverview");
        requestWithCallback(getApi().getDsrOverview(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param code 1pv/2uv/5sales
     * @return 图表数据的请求
     */
    public Observable<ProductChartResponseBean> loadProductPanelChart(String startDate, String endDate, int code) {
        Bundle bundle = new Bundle();
        ProductChartParams params = new ProductChartParams(startDate, endDate, code);
        Gson gson =  new Gson();
        String jsonParams = gson.toJson(params);
        bundle.putString("params", jsonParams);

        bundle.putString("path", "ecmp-data/GET/ProductDataPanelService/getProductPanelDataChart");
        return getApi().getProductPanelDataChart(RequestBuilder.build(bundle));
    }

    /**
     * Paged product detail from EcmpProductDataService; pageNum is carried inside
     * GoodsDetailParams, and each page is a separate request.
     */
    public <T> void loadProductDataDetails(String startDate, String endDate, int pageNum, ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        GoodsDetailParams params = new GoodsDetailParams(startDate, endDate, pageNum);
        Gson gson =  new Gson();
        String jsonParams = gson.toJson(params);
        bundle.putString("params", jsonParams);

        bundle.putString("path", "ecmp-data/GET/EcmpProductDataService/getProductDataDetails");

        requestWithCallback(getApi().getProductDataDetails(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * Paged detail from ProductDataPanelService. It has the same shape as loadProductDataDetails
     * but uses ProductDetailParams and a different route.
     */
    public <T> void loadProductPanelDetail(String startDate, String endDate, int pageNum, ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        ProductDetailParams params = new ProductDetailParams(startDate, endDate, pageNum);
        Gson gson =  new Gson();
        String jsonParams = gson.toJson(params);
        bundle.putString("params", jsonParams);

        bundle.putString("path", "ecmp-data/GET/ProductDataPanelService/getProductPanelDataDetail");

        requestWithCallback(getApi().getProductPanelDataDetail(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param callBack 回调
     * @param <T> 泛型
     */
    public <T> void loadProductDataOverview(String startDate, String endDate, ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        GoodsOverviewChartParams params = new GoodsOverviewChartParams(startDate, endDate);
        Gson gson =  new Gson();
        String jsonParams = gson.toJson(params);
        bundle.putString("params", jsonParams);

        bundle.putString("path", "ecmp-data/GET/EcmpProductDataService/getProductDataOverview");
        requestWithCallback(getApi().getProductDataOverview(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * 商品面板：流量概览，即pv/uv/支付商品件数等数据
     *
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param callBack 回调
     * @param <T> 泛型
     */
    public <T> void loadProductPanelOverview(String startDate, String endDate, ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        GoodsOverviewChartParams params = new GoodsOverviewChartParams(startDate, endDate);
        Gson gson =  new Gson();
        String jsonParams = gson.toJson(params);
        bundle.putString("params", jsonParams);

        bundle.putString("path", "ecmp-data/GET/ProductDataPanelService/getProductPanelDataOverview");
        // zip waits until all four sources have emitted and pairs their emissions in order; an
        // error from any one source ends the combined Observable. The argument order uv(2), pv(1),
        // sold(5) must match the parameter order of apply below, or the series are swapped.
        Observable<GoodsOverviewBean> overview = Observable.zip(
                getApi().getProductPanelDataOverview(RequestBuilder.build(bundle)),
                loadProductPanelChart(startDate, endDate, 2),
                loadProductPanelChart(startDate, endDate, 1),
                loadProductPanelChart(startDate, endDate, 5),
                new Function4<ProductResponseBean, ProductChartResponseBean, ProductChartResponseBean, ProductChartResponseBean, GoodsOverviewBean>() {
                    @Override
                    public GoodsOverviewBean apply(ProductResponseBean productResponseBean,
                                               ProductChartResponseBean chartUvResponseBean,
                                               ProductChartResponseBean chartPvResponseBean,
                                               ProductChartResponseBean chartSoldResponseBean) throws Exception {
                        // The bean is always created. Overview data is set only when the panel
                        // response has data, while the chart map below is set in every case.
                        GoodsOverviewBean supplyPanelOverviewResponseBean = new GoodsOverviewBean();
                        if (productResponseBean != null && productResponseBean.getData() != null) {
                            List<ProductResponseBean.Item> flowList = productResponseBean.getData().getFlowList();
                            List<ProductResponseBean.Item> orderList = productResponseBean.getData().getOrderList();
                            ProductResponseBean.Item uv = null;
                            ProductResponseBean.Item pv = null;
                            ProductResponseBean.Item sold = null;
                            // No break in this loop, so if several flow items share a code, the
                            // last one wins. For example, codes [2, 1, 2] leave uv as the third
                            // item and pv as the second. Items with other codes are ignored.
                            if (flowList != null && flowList.size() > 0) {
                                for (ProductResponseBean.Item item : flowList) {
                                    if (item != null) {
                                        if (item.getCode() == 2) {
                                            uv = item;
                                        } else if (item.getCode() == 1) {
                                            pv = item;
                                        }
                                    }
                                }
                            }

                            // Unlike the flow loop, this one takes the first item with code 5 and
                            // stops. For codes [3, 5, 5], sold is the item at index 1. If there is
                            // no match, sold stays null.
                            if (orderList != null && orderList.size() > 0) {
                                for (ProductResponseBean.Item item : orderList) {
                                    if (item !=null && item.getCode() == 5) {
                                        sold = item;
                                        break;
                                    }
                                }
                            }
                            // Any of uv, pv or sold may be null here when its code was absent, so
                            // productValueMap receives nulls for missing metrics.
                            supplyPanelOverviewResponseBean.setOverViewData(ReportDataConverter.productValueMap(uv, pv, sold));
                        }

                        // Each chart response contributes its chartInfoList, or null when the
                        // response or its data is missing. They are passed in uv, pv, sold order
                        // to match the codes used in the zip.
                        supplyPanelOverviewResponseBean.setPropDataMap(ReportDataConverter.
                                productChartSeriesMap(
                                        (chartUvResponseBean != null && chartUvResponseBean.getData() != null) ? chartUvResponseBean.getData().getChartInfoList() : null,
                                        (chartPvResponseBean != null && chartPvResponseBean.getData() != null) ? chartPvResponseBean.getData().getChartInfoList() : null,
                                        (chartSoldResponseBean != null && chartSoldResponseBean.getData() != null) ? chartSoldResponseBean.getData().getChartInfoList() : null));

                        return supplyPanelOverviewResponseBean;
                    }
                });
        requestWithCallback(overview, callBack);
    }

    /**
     * 订单概况和折线图
     *
     * @param startDate  开始日期
     * @param endDate    结束日期
     * @param ch         订单概况请求参数
     * @param callBack   回调
     * @param <T>        泛型
     * @deprecated 不再使用这个接口
     */
    @Deprecated
    public <T> void loadOrderOverview(String startDate, String endDate, int ch, ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        OrderOverviewChartParams params = new OrderOverviewChartParams(startDate, endDate, ch);
        Gson gson =  new Gson();
        String jsonParams = gson.toJson(params);
        bundle.putString("params", jsonParams);

        bundle.putString("path", "ecmp-data/GET/EcmpOrderDataService/orderOverviewAndPolygonalChart");
        requestWithCallback(getApi().orderOverviewAndPolygonalChart(RequestBuilder.build(bundle)), callBack);
    }
}
