/*
 * Declares the Retrofit service contract the merchant app uses to reach its backend over HTTP
 * POST. Each method returns an RxJava Observable of the bean that the reply body is parsed into.
 * Most methods send a caller-built OkHttp FormBody to one gateway URL. That URL is either
 * PATH_PREFIX plus a service path naming the backend module, interface and method, or bare
 * DEFAULT_PATH, which names no service at all. A few methods use their own paths, and some of
 * those take a generic RequestBody and a wrapper result type. Many requests come in pairs (pagani
 * or store-b, explicit path or DEFAULT_PATH) that share a reply bean, so callers pick the variant
 * and must build a body that fits it.
 */
package com.baidu.merchantshop.network;

import com.baidu.commonlib.common.bean.home.GetServiceStatusResponse;
import com.baidu.merchantshop.autorefund.bean.AddAutoRefundRulesResponseBean;
import com.baidu.merchantshop.autorefund.bean.SelectAutoRefundRulesResponseBean;
import com.baidu.merchantshop.autorefund.bean.UpdateAutoRefundRulesResponseBean;
import com.baidu.merchantshop.bean.BaseHairuoBean;
import com.baidu.merchantshop.bean.im.GetConsultResponseBean;
import com.baidu.merchantshop.bean.im.UpdateConsultStatusResponseBean;
import com.baidu.merchantshop.choosemerchant.bean.MerchantInfoResponseBean;
import com.baidu.merchantshop.clue.bean.GetClueListResponseBean;
import com.baidu.merchantshop.comment.bean.ComplaintEvaluateResponseBean;
import com.baidu.merchantshop.comment.bean.DeleteEvaluateReplyResponseBean;
import com.baidu.merchantshop.comment.bean.QueryEvaluateListResponseBean;
import com.baidu.merchantshop.comment.bean.ReplyEvaluateResponseBean;
import com.baidu.merchantshop.comment.bean.UploadImageResponseBean;
import com.baidu.merchantshop.coupon.bean.QueryCouponDetailResponseBean;
import com.baidu.merchantshop.coupon.bean.UseCouponResponseBean;
import com.baidu.merchantshop.datacenter.bean.AfterSaleOverviewChartResponseBean;
import com.baidu.merchantshop.datacenter.bean.DSRDataChartResponseBean;
import com.baidu.merchantshop.datacenter.bean.DSRDataOverviewResponseBean;
import com.baidu.merchantshop.datacenter.bean.EvaluateOverviewChartResponseBean;
import com.baidu.merchantshop.datacenter.bean.ExpressOverviewChartResponseBean;
import com.baidu.merchantshop.datacenter.bean.GoodsDetailResponseBean;
import com.baidu.merchantshop.datacenter.bean.GoodsOverviewChartResponseBean;
import com.baidu.merchantshop.datacenter.bean.OrderOverviewChartResponseBean;
import com.baidu.merchantshop.datacenter.bean.ProductChartResponseBean;
import com.baidu.merchantshop.datacenter.bean.ProductDetailResponseBean;
import com.baidu.merchantshop.datacenter.bean.ProductResponseBean;
import com.baidu.merchantshop.datacenter.bean.RefundResponseBean;
import com.baidu.merchantshop.datacenter.bean.TransactionResponseBean;
import com.baidu.merchantshop.home.bean.DataReminderResponseBean;
import com.baidu.merchantshop.home.bean.HomeExperienceResponse;
import com.baidu.merchantshop.home.bean.HomeRefundResponseBean;
import com.baidu.merchantshop.home.bean.HomeTransactionResponseBean;
import com.baidu.merchantshop.home.bean.InitResponseBean;
import com.baidu.merchantshop.home.bean.KingkongResponseBean;
import com.baidu.merchantshop.home.bean.LatestVersionResponseBean;
import com.baidu.merchantshop.home.bean.OverviewNewResponseBean;
import com.baidu.merchantshop.home.bean.OverviewResponseBean;
import com.baidu.merchantshop.home.bean.ShopNoticeListResponseBean;
import com.baidu.merchantshop.home.bean.SubShopListResponseBean;
import com.baidu.merchantshop.home.bean.SwitchCuidLogStatusResponseBean;
import com.baidu.merchantshop.home.clue.GetClueDataResponseBean;
import com.baidu.merchantshop.homedatasetting.bean.GetGeneralAllDataResponseBean;
import com.baidu.merchantshop.message.bean.MessageCategoryResponse;
import com.baidu.merchantshop.message.bean.MessageUnReadCountsResponseBean;
import com.baidu.merchantshop.message.bean.SetAllMessageReadResponseBean;
import com.baidu.merchantshop.message.bean.SetSingleMessageReadResponseBean;
import com.baidu.merchantshop.message.bean.ShopMessageResponseBean;
import com.baidu.merchantshop.message.bean.UnreadMessageResponse;
import com.baidu.merchantshop.model.response.GetPopResponseBean;
import com.baidu.merchantshop.mvvm.basebean.SchoolResponseModel;
import com.baidu.merchantshop.mvvmdemo.DemoInfo;
import com.baidu.merchantshop.notice.bean.ShopNoticeDetailResponseBean;
import com.baidu.merchantshop.productmanage.bean.CancelAuditResponseBean;
import com.baidu.merchantshop.productmanage.bean.CheckSpuInCouponOrPromotionResponseBean;
import com.baidu.merchantshop.productmanage.bean.DeleteProductResponseBean;
import com.baidu.merchantshop.productmanage.bean.GetApplyProductShopListResponseBean;
import com.baidu.merchantshop.productmanage.bean.GetAutoReformResponseBean;
import com.baidu.merchantshop.productmanage.bean.GetProductListResponseBean;
import com.baidu.merchantshop.productmanage.bean.GetProductNumResponseBean;
import com.baidu.merchantshop.productmanage.bean.GetProductPriceSkusResponseBean;
import com.baidu.merchantshop.productmanage.bean.GetProductSkusResponseBean;
import com.baidu.merchantshop.productmanage.bean.GetShopDetailResponseBean;
import com.baidu.merchantshop.productmanage.bean.ModOnlineStatusResponseBean;
import com.baidu.merchantshop.productmanage.bean.UpdateProductApplyShopListResponseBean;
import com.baidu.merchantshop.productmanage.bean.UpdateStockResponseBean;
import com.baidu.merchantshop.pushsubscribe.bean.GetNewCuidConfigResponseBean;
import com.baidu.merchantshop.pushsubscribe.bean.SaveCuidConfigResponseBean;
import com.baidu.merchantshop.pushsubscribe.bean.SaveDndConfigResponseBean;
import com.baidu.merchantshop.school.casecenter.bean.GetCaseTagTobListResponseBean;
import com.baidu.merchantshop.school.casecenter.bean.GetCaseTobInfoResponseBean;
import com.baidu.merchantshop.school.casecenter.bean.GetCaseTobListResponseBean;
import com.baidu.merchantshop.school.coursecenter.bean.GetCourseTagTobListResponseBean;
import com.baidu.merchantshop.school.coursecenter.bean.GetCourseTobInfoResponseBean;
import com.baidu.merchantshop.school.coursecenter.bean.GetCourseTobListResponseBean;
import com.baidu.merchantshop.school.notice.bean.NoticeListResponseBean;
import com.baidu.merchantshop.school.rule.bean.GetRuleAllResponse;
import com.baidu.merchantshop.school.rule.bean.GetRuleDetailResponse;
import com.baidu.merchantshop.school.rule.bean.GetRuleListResponse;
import com.baidu.merchantshop.school.search.GetJmyDsSearchResponseBean;
import com.baidu.merchantshop.shopinfo.bean.AddShopAddressResponseBean;
import com.baidu.merchantshop.shopinfo.bean.DeleteShopAddressResponseBean;
import com.baidu.merchantshop.shopinfo.bean.GetAIPhoneResponseBean;
import com.baidu.merchantshop.shopinfo.bean.GetAllRegionListResponseBean;
import com.baidu.merchantshop.shopinfo.bean.GetContactInfoResponseBean;
import com.baidu.merchantshop.shopinfo.bean.GetInformPhoneResponseBean;
import com.baidu.merchantshop.shopinfo.bean.GetShopAddressListResponseBean;
import com.baidu.merchantshop.shopinfo.bean.SaveOrUpdateContactInfoResponseBean;
import com.baidu.merchantshop.shopinfo.bean.SaveOrUpdateInformPhoneResponseBean;
import com.baidu.merchantshop.shopinfo.bean.SetDefaultShopAddressResponseBean;
import com.baidu.merchantshop.shopinfo.bean.UpdateShopAddressResponseBean;
import com.baidu.merchantshop.ufo.model.GetResearchResponseBean;
import com.baidu.merchantshop.ufo.model.SubmitResearchResponseBean;

import result.ApiResult;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HairuoApi {

    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant and
     * can be concatenated inside annotations. Appending a service path gives the full relative
     * URL. For example, PATH_PREFIX + "litchi-b/GET/LitchiAppService/init" becomes
     * "hairuo/request.ajax?path=litchi-b/GET/LitchiAppService/init", so the backend service is
     * named in the query string while the HTTP verb stays POST. Keep the trailing "=" so every
     * concatenation stays a well-formed query.
     */
    String PATH_PREFIX = "hairuo/request.ajax?path=";
    /**
     * This is the same gateway endpoint as PATH_PREFIX but without the path query, so requests
     * sent here carry no service name in the URL. Every method annotated with it posts to an
     * identical address, and anything that tells those calls apart must travel in the body or
     * headers sent. sendBaseCommand spells this string out literally, so changing this constant
     * does not move that method.
     */
    String DEFAULT_PATH = "hairuo/request.ajax";

    /**
     * demo接口
     */
    @POST("api/hairuo/getDemoData")
    Observable<DemoInfo> getDemoData(@Body FormBody formBody);

    /**
     * Uses its own relative path outside the gateway and a generic OkHttp RequestBody, so the
     * caller chooses the content type instead of building a form. The reply is read through the
     * ApiResult wrapper with GetServiceStatusResponse as its payload type. That envelope differs
     * from the gateway beans such as BaseHairuoBean used elsewhere in this interface.
     */
    @POST("api/V1/getServiceStatus")
    Observable<ApiResult<GetServiceStatusResponse>> getServiceStatus(@Body RequestBody body);

    /**
     * 基础访问
     */
    @POST(DEFAULT_PATH)
    Observable<BaseHairuoBean> sendBaseRequest(@Body FormBody formBody);

    /**
     * 海若统一命令
     */
    @POST("hairuo/request.ajax")
    Observable<BaseHairuoBean> sendBaseCommand(@Body FormBody formBody);

    //海若通用请求
    @POST(DEFAULT_PATH)
    Observable<BaseHairuoBean> postHairuoRequest(@Body FormBody formBody);

    /**
     * 初始化接口
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiAppService/init")
    Observable<InitResponseBean> initApp(@Body FormBody formBody);

    /**
     * 商家信息获取接口
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiAppService/appInfoList")
    Observable<MerchantInfoResponseBean> getAppInfoList(@Body FormBody formBody);

    /**
     * 获取升级信息
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCuidConfigService/getLatestVersion")
    Observable<LatestVersionResponseBean> getLatestVersion(@Body FormBody formBody);

    /**
     * 获取NPS调查模版
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatNpsService/getTemplate")
    Observable<GetResearchResponseBean> getResearchTemplate(@Body FormBody formBody);

    /**
     * 提交NPS调查结果
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatNpsService/setResult")
    Observable<SubmitResearchResponseBean> submitResearchResult(@Body FormBody formBody);
    /**
     * 总览数据报告
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCompService/getGeneralDatas")
    Observable<OverviewResponseBean> getGeneralData(@Body FormBody formBody);

    /**
     * 获取新的CuidConfig
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCuidConfigService/getNewCuidConfig")
    Observable<GetNewCuidConfigResponseBean> getNewCuidConfig(@Body FormBody formBody);

    /**
     * 保存DND配置
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCuidConfigService/saveDndConfig")
    Observable<SaveDndConfigResponseBean> saveDndConfig(@Body FormBody formBody);

    /**
     * 设置弹框已阅读
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiPopService/setPopRead")
    Observable<BaseHairuoBean> setPopRead(@Body FormBody formBody);

    /**
     * 获取POP
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiPopService/getUnReadOrExposurePopList")
    Observable<GetPopResponseBean> getPopList(@Body FormBody formBody);

    /**
     * 设置弹框已曝光
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiPopService/setPopExposure")
    Observable<BaseHairuoBean> setPopExposure(@Body FormBody formBody);

    /**
     * 保存CUID配置
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCuidConfigService/saveCuidConfig")
    Observable<SaveCuidConfigResponseBean> saveCuidConfig(@Body FormBody formBody);

    /**
     * 更新IM接待状态
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiConsultService/updateConsultServiceStatus")
    Observable<UpdateConsultStatusResponseBean> updateConsultStatus(@Body FormBody formBody);

    /**
     * 获取咨询信息
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCompService/getConsult")
    Observable<GetConsultResponseBean> getConsult(@Body FormBody formBody);

    /**
     * //商家app首页端口
     */
    //块状品牌数据
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCompService/getClueDatas")
    Observable<GetClueDataResponseBean> getClueData(@Body FormBody formBody);

    //块状业务数据
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCompService/getTopDatas")
    Observable<DataReminderResponseBean> getTopDatas(@Body FormBody formBody);

    //金刚区
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCompService/getKingDatas")
    Observable<KingkongResponseBean> getKingDatas(@Body FormBody formBody);


    //商家app首页端口-end

    /**
     * 获取线索列表统计数据
     */
    @POST(PATH_PREFIX + "ldc-report/GET/FMDataReport/getClueListNew")
    Observable<GetClueListResponseBean> getClueList(@Body FormBody formBody);

    /**
     * 获取开关日志开关
     */
    @POST(DEFAULT_PATH)
    Observable<SwitchCuidLogStatusResponseBean> toggleCuidLogStatus(@Body FormBody formBody);

    /**
     * Has the same URL, body type and reply bean as toggleCuidLogStatus above. Given the same
     * form, the two methods send indistinguishable requests, so any difference in meaning between
     * them has to come from the form contents the caller builds.
     */
    @POST(DEFAULT_PATH)
    Observable<SwitchCuidLogStatusResponseBean> switchCuidLogStatus(@Body FormBody formBody);
    /**
     * 获取订阅公告列表-公告
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiShopNoticeService/getShopNoticeList")
    Observable<NoticeListResponseBean> getShopNoticeList(@Body FormBody formBody);

    //获取检索结果
    @POST(PATH_PREFIX + "bass/GET/BKSearchTobService/getJmyDsSearch")
    Observable<GetJmyDsSearchResponseBean> getJmyDsSearch(@Body FormBody formBody);

    //获取首页通用数据
    @POST(DEFAULT_PATH)
    Observable<GetGeneralAllDataResponseBean> getGeneralAllData(@Body FormBody formBody);

    //获取AI电话
    @POST(PATH_PREFIX + "fengming-b/GET/SolutionProviderService/getPhone")
    Observable<GetAIPhoneResponseBean> getAiPhone(@Body FormBody formBody);

    //获取子账号列表
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/getSubShopBasicInfoList")
    Observable<SubShopListResponseBean> getSubShopBasicInfoList(@Body FormBody formBody);

    //获取通知手机号
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/getInformPhone")
    Observable<GetInformPhoneResponseBean> getPlatInformPhone(@Body FormBody formBody);

    //获取通知手机号
    @POST(PATH_PREFIX + "store-b/GET/StoreShopQueryService/getInformPhone")
    Observable<GetInformPhoneResponseBean> getStoreInformPhone(@Body FormBody formBody);

    //商家平台保存或编辑通知手机号
    @POST(PATH_PREFIX + "store-b/GET/StoreShopOperateService/saveOrUpdateInformPhone")
    Observable<SaveOrUpdateInformPhoneResponseBean> saveStoreInformPhone(@Body FormBody formBody);


    //获取公告详情
    @POST(DEFAULT_PATH)
    Observable<ShopNoticeDetailResponseBean> getShopNoticeDetail(@Body FormBody formBody);

    //获取公告详情
    @POST(PATH_PREFIX + "store-plat/GET/StoreNoticeService/getNoticeDetail")
    Observable<ShopNoticeDetailResponseBean> getNoticeDetail(@Body FormBody formBody);

    /***
     bass新接口
     **/
    //获取课程中心classify信息
    @POST(PATH_PREFIX + "bass/GET/JmyToBService/getCourseTagTobList")
    Observable<GetCourseTagTobListResponseBean> getCourseTagTobList(@Body FormBody formBody);
    //获取学习中心classify信息
    @POST(PATH_PREFIX + "bass/GET/JmyToBService/getCaseTagTobList")
    Observable<GetCaseTagTobListResponseBean> getCaseTagTobList(@Body FormBody formBody);

    //获取课程中心列表
    @POST(PATH_PREFIX + "bass/GET/JmyToBService/getCourseTobList")
    Observable<GetCourseTobListResponseBean> getCourseTobList(@Body FormBody formBody);

    //获取学习中心列表
    @POST(PATH_PREFIX + "bass/GET/JmyToBService/getCaseTobList")
    Observable<GetCaseTobListResponseBean> getCaseTobList(@Body FormBody formBody);

    //获取课程中心详情
    @POST(PATH_PREFIX + "bass/GET/JmyToBService/getCourseTobInfo")
    Observable<GetCourseTobInfoResponseBean> getCourseTobInfo(@Body FormBody formBody);

    //获取学习中心详情
    @POST(PATH_PREFIX + "bass/GET/JmyToBService/getCaseTobInfo")
    Observable<GetCaseTobInfoResponseBean> getCaseTobInfo(@Body FormBody formBody);


    /*****商品管理*****/

    //获取商品数量
    @POST(DEFAULT_PATH)
    Observable<GetProductNumResponseBean> getProductNum(@Body FormBody formBody);

    //获取商品列表
    @POST(PATH_PREFIX + "store-b/GET/StoreProductQueryService/getProductList")
    Observable<GetProductListResponseBean> getProductList(@Body FormBody formBody);

    //获取商品列表
    @POST(DEFAULT_PATH)
    Observable<GetProductListResponseBean> getProduct(@Body FormBody formBody);

    //获取商品SPU信息
    @POST(DEFAULT_PATH)
    Observable<GetProductSkusResponseBean> getProductSkus(@Body FormBody formBody);

    //获取商品SPU Price
    @POST(DEFAULT_PATH)
    Observable<GetProductPriceSkusResponseBean> getProductPriceSkus(@Body FormBody formBody);

    //通用的商品信息接口
    @POST(PATH_PREFIX + "store-b/GET/StoreProductQueryService/getProductSkus")
    Observable<GetProductSkusResponseBean> getStoreProductSkus(@Body FormBody formBody);

    //获取自动整改信息
    @POST(DEFAULT_PATH)
    Observable<GetAutoReformResponseBean> getAutoReform(@Body FormBody formBody);

    //开启或关闭自动整改
    @POST(DEFAULT_PATH)
    Observable<BaseHairuoBean> operateAutoReformStatus(@Body FormBody formBody);

    //审核拒绝后申诉重审
    @POST(DEFAULT_PATH)
    Observable<BaseHairuoBean> submitRepeatAudit(@Body FormBody formBody);

    //设置商品上下架状态
    @POST(PATH_PREFIX + "store-b/GET/StoreProductOperateService/modOnlineStatus")
    Observable<ModOnlineStatusResponseBean> updateOnlineStatus(@Body FormBody formBody);

    //设置商品上下架状态
    @POST(DEFAULT_PATH)
    Observable<ModOnlineStatusResponseBean> modOnlineStatus(@Body FormBody formBody);

    //删除商品信息接口
    @POST(DEFAULT_PATH)
    Observable<DeleteProductResponseBean> deleteProduct(@Body FormBody formBody);

    //删除商品信息接口
    @POST(PATH_PREFIX + "store-b/GET/StoreProductOperateService/deleteProduct")
    Observable<DeleteProductResponseBean> deleteStoreProduct(@Body FormBody formBody);

    //取消审核中的商品信息接口
    @POST(DEFAULT_PATH)
    Observable<CancelAuditResponseBean> cancelAudit(@Body FormBody formBody);

    //取消审核中的商品信息接口
    @POST(PATH_PREFIX + "store-b/GET/StoreProductOperateService/cancelAudit")
    Observable<CancelAuditResponseBean> cancelStoreAudit(@Body FormBody formBody);

    //调整库存
    @POST(DEFAULT_PATH)
    Observable<UpdateStockResponseBean> updateStock(@Body FormBody formBody);

    //调整库存
    @POST(DEFAULT_PATH)
    Observable<UpdateStockResponseBean> adjustStock(@Body FormBody formBody);

    //调整库存
    @POST(PATH_PREFIX + "store-b/GET/StoreProductOperateService/updateStock")
    Observable<UpdateStockResponseBean> updateStoreStock(@Body FormBody formBody);

    /**
     * 消息中心 - 消息列表
     */

    //获取消息未读数量
    @POST(DEFAULT_PATH)
    Observable<MessageUnReadCountsResponseBean> getMessageUnreadCounts(@Body FormBody formBody);

    //获取消息列表
    @POST(PATH_PREFIX + "store-plat/GET/StoreMessageService/getShopMessageList")
    Observable<ShopMessageResponseBean> getShopMessageList(@Body FormBody formBody);

    //获取消息列表
    @POST(DEFAULT_PATH)
    Observable<ShopMessageResponseBean> getShopMessageFeed(@Body FormBody formBody);


    //设置消息已读
    @POST(PATH_PREFIX + "store-plat/GET/StoreMessageService/readMessage")
    Observable<SetSingleMessageReadResponseBean> setSingleMessageRead(@Body FormBody formBody);

    //设置消息已读
    @POST(DEFAULT_PATH)
    Observable<SetSingleMessageReadResponseBean> readMessage(@Body FormBody formBody);

    //设置全部消息已读
    @POST(PATH_PREFIX + "store-plat/GET/StoreMessageService/readAllMessage")
    Observable<SetAllMessageReadResponseBean> setAllMessageRead(@Body FormBody formBody);


    /**
     * 消息中心 - 消息列表 End
     */

    //获取优惠券接口
    @POST(DEFAULT_PATH)
    Observable<QueryCouponDetailResponseBean> getCouponDetail(@Body FormBody formBody);

    //使用优惠券接口
    @POST(DEFAULT_PATH)
    Observable<UseCouponResponseBean> useCoupon(@Body FormBody formBody);

    /**
     * 经营看板 - 首页静态
     */
    @POST(PATH_PREFIX + "ecmp-data/GET/EcmpHomePageDataService/getOverview")
    Observable<OverviewNewResponseBean> getOverview(@Body FormBody formBody);

    /**
     * 经营看板 - 交易趋势
     */
    @POST(PATH_PREFIX + "ecmp-data/GET/TransactionDataPanelService/getTransactionDataOverview")
    Observable<TransactionResponseBean> getTransactionDataOverview(@Body FormBody formBody);

    /**
     * 经营看板 - 退款（赔付）趋势
     */
    @POST(PATH_PREFIX + "ecmp-data/GET/RefundDataPanelService/getRefundDataOverview")
    Observable<RefundResponseBean> getRefundDataOverview(@Body FormBody formBody);


    /**
     * 经营看板 - 商品数据
     */
    //获取商品数据概览数据
    @POST(DEFAULT_PATH)
    Observable<ProductResponseBean> getProductPanelDataOverview(@Body FormBody formBody);

    //获取商品数据概览图表
    @POST(PATH_PREFIX + "ecmp-data/GET/ProductDataPanelService/getProductPanelDataChart")
    Observable<ProductChartResponseBean> getProductPanelDataChart(@Body FormBody formBody);

    //获取商品数据细分图表
    @POST(PATH_PREFIX + "ecmp-data/GET/ProductDataPanelService/getProductPanelDataDetail")
    Observable<ProductDetailResponseBean> getProductPanelDataDetail(@Body FormBody formBody);

    //查询商品是否参加发券活动,或者处于秒杀预热中的商品无法修改
    @POST(PATH_PREFIX + "coco/GET/PromotionBizService/checkSpuInCouponOrPromotion")
    Observable<CheckSpuInCouponOrPromotionResponseBean> checkSpuInCouponOrPromotion(@Body FormBody formBody);

    //获取门店信息配置列表
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/getApplyProductShopList")
    Observable<GetApplyProductShopListResponseBean> getApplyProductShopList(@Body FormBody formBody);

    //获取门店信息配置列表
    @POST(PATH_PREFIX + "store-b/GET/StoreShopQueryService/getApplyProductShopList")
    Observable<GetApplyProductShopListResponseBean> getStoreApplyProductShopList(@Body FormBody formBody);

    //修改门店信息配置列表
    @POST(PATH_PREFIX + "pagani/GET/PlatProductService/updateProductApplyShopList")
    Observable<UpdateProductApplyShopListResponseBean> updatePlatProductApplyShopList(@Body FormBody formBody);

    //修改门店信息配置列表
    @POST(PATH_PREFIX + "store-b/GET/StoreProductOperateService/updateProductApplyShopList")
    Observable<UpdateProductApplyShopListResponseBean> updateProductApplyShopList(@Body FormBody formBody);


    /**
     * 商品管理 - 端口 end
     */

    /**
     * 经营看板 -  总览数据数据中心
     */
    @POST(PATH_PREFIX + "store-plat/GET/StoreAppHomeService/getTodayData")
    Observable<OverviewResponseBean> getTodayData(@Body FormBody formBody);

    //块状品牌数据
    @POST(PATH_PREFIX + "store-plat/GET/StoreAppHomeService/getTodayClueData")
    Observable<GetClueDataResponseBean> getTodayClueData(@Body FormBody formBody);

    //块状业务数据
    @POST(PATH_PREFIX + "store-plat/GET/StoreAppHomeService/getTopData")
    Observable<DataReminderResponseBean> getTopData(@Body FormBody formBody);

    //金刚区
    @POST(PATH_PREFIX + "store-plat/GET/StoreAppHomeService/getKingData")
    Observable<KingkongResponseBean> getKingData(@Body FormBody formBody);

    //获取今日数据项
    @POST(PATH_PREFIX + "store-plat/GET/StoreAppHomeService/getTodayItem")
    Observable<GetGeneralAllDataResponseBean> getTodayItem(@Body FormBody formBody);

    /**
     * 经营看板 - 总览数据数据中心- end
     */


    /**
     * 经营看板 - 退货数据
     */
    @POST(PATH_PREFIX + "store-data/GET/StoreAfterSalesDataService/getAfterSalesDataOverview")
    Observable<AfterSaleOverviewChartResponseBean> getAfterSalesOverview(@Body FormBody formBody);

    /**
     * 经营看板 - DSR数据
     */
    @POST(PATH_PREFIX + "store-data/GET/StoreShopDsrDataService/getDsrOverview")
    Observable<DSRDataOverviewResponseBean> getDsrOverview(@Body FormBody formBody);

    /**
     * Although named as a chart call, this targets the getDsrDetail service path and parses the
     * reply as DSRDataChartResponseBean. getDsrDetail further down declares the same bean but
     * posts to DEFAULT_PATH. This one names the service in the URL and that one leaves it out, yet
     * both depend on one bean shape.
     */
    @POST(PATH_PREFIX + "store-data/GET/StoreShopDsrDataService/getDsrDetail")
    Observable<DSRDataChartResponseBean> getDsrChart(@Body FormBody formBody);


    /**
     * This is the same URL as getRefundDataOverview, but the response is parsed into
     * HomeRefundResponseBean. The same server reply therefore has to fit both bean shapes.
     */
    @POST(PATH_PREFIX + "ecmp-data/GET/RefundDataPanelService/getRefundDataOverview")
    Observable<HomeRefundResponseBean> getHomeRefund(@Body FormBody formBody);

    /**
     * This is the same URL as getTransactionDataOverview, but the response is parsed into
     * HomeTransactionResponseBean. Changing that endpoint's reply affects both methods.
     */
    @POST(PATH_PREFIX + "ecmp-data/GET/TransactionDataPanelService/getTransactionDataOverview")
    Observable<HomeTransactionResponseBean> getHomeTransactionOverview(@Body FormBody formBody);

    /**
     * Unlike the neighbouring data-panel calls, this reaches the dam-panda module through its
     * service path and parses the reply into HomeExperienceResponse. No other method here returns
     * that bean, so its shape only has to match this one endpoint.
     */
    @POST(PATH_PREFIX + "dam-panda/GET/MerchantExperienceService/homePageExperienceSummary")
    Observable<HomeExperienceResponse> getExperienceSummary(@Body FormBody formBody);


    //订单概览及折线图
    @POST(PATH_PREFIX + "store-data/GET/StoreOrderDataService/orderOverviewAndPolygonalChart")
    Observable<OrderOverviewChartResponseBean> getOrderPolygonalChart(@Body FormBody body);

    /**
     * Pairs with getOrderPolygonalChart above: both parse into OrderOverviewChartResponseBean.
     * That method names the orderOverviewAndPolygonalChart service in its URL, while this one
     * posts to bare DEFAULT_PATH. The DSR, after-sales, goods overview, goods detail and evaluate
     * calls nearby follow the same pattern: one variant carries a service path and the other
     * relies on DEFAULT_PATH with the same bean.
     */
    @POST(DEFAULT_PATH)
    Observable<OrderOverviewChartResponseBean> orderOverviewAndPolygonalChart(@Body FormBody body);

    //新版DSR概览
    @POST(DEFAULT_PATH)
    Observable<DSRDataOverviewResponseBean> getDsrDataOverview(@Body FormBody body);

    //DSR详情
    @POST(DEFAULT_PATH)
    Observable<DSRDataChartResponseBean> getDsrDetail(@Body FormBody body);

    //售后概览
    @POST(DEFAULT_PATH)
    Observable<AfterSaleOverviewChartResponseBean> getAfterSalesDataOverview(@Body FormBody body);

    //商品概览
    @POST(PATH_PREFIX + "store-data/GET/StoreProductDataService/getProductDataOverview")
    Observable<GoodsOverviewChartResponseBean> getGoodsOverviewChart(@Body FormBody body);

    //商品概览
    @POST(DEFAULT_PATH)
    Observable<GoodsOverviewChartResponseBean> getProductDataOverview(@Body FormBody body);

    //商品详情
    @POST(PATH_PREFIX + "store-data/GET/StoreProductDataService/getProductDataDetails")
    Observable<GoodsDetailResponseBean> getGoodsDetail(@Body FormBody body);

    //商品详情
    @POST(DEFAULT_PATH)
    Observable<GoodsDetailResponseBean> getProductDataDetails(@Body FormBody body);

    //服务表现
    @POST(PATH_PREFIX + "store-data/GET/StoreEvaluateDataService/getEvaluateDataOverview")
    Observable<EvaluateOverviewChartResponseBean> getEvaluateOverviewChart(@Body FormBody body);

    //服务表现
    @POST(DEFAULT_PATH)
    Observable<EvaluateOverviewChartResponseBean> getEvaluateDataOverview(@Body FormBody body);

    //物流概览
    @POST(DEFAULT_PATH)
    Observable<ExpressOverviewChartResponseBean> getExpressDataOverview(@Body FormBody body);

    /**
     * 公告 - 开始
     */
    //获取公告列表
    @POST(PATH_PREFIX + "store-plat/GET/StoreNoticeService/getNoticeList")
    Observable<ShopNoticeListResponseBean> getNoticeListShop(@Body FormBody formBody);

    //获取公告列表
    @POST(PATH_PREFIX + "store-plat/GET/StoreNoticeService/getNoticeList")
    Observable<NoticeListResponseBean> getStoreNoticeList(@Body FormBody formBody);

    /***
     * 商家中心
     ***/
    //获取商家当前联系信息
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/getContactInfo")
    Observable<GetContactInfoResponseBean> getContactInfo(@Body FormBody formBody);

    //获取商家列表
    @POST(PATH_PREFIX + "store-b/GET/StoreShopQueryService/getSubShopBasicInfoList")
    Observable<SubShopListResponseBean> getStoreSubShopList(@Body FormBody formBody);
    //编辑商家联系信息
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/saveOrUpdateContactInfo")
    Observable<SaveOrUpdateContactInfoResponseBean> saveOrUpdateContactInfo(@Body FormBody formBody);

    /***
     * 地址库
     ***/
    //获取地址列表
    @POST(PATH_PREFIX + "pagani/GET/ShopAddressService/getShopAddressList")
    Observable<GetShopAddressListResponseBean> getShopAddressList(@Body FormBody formBody);

    //获取地址列表
    @POST(PATH_PREFIX + "store-b/GET/StoreShopAddressService/getAddressList")
    Observable<GetShopAddressListResponseBean> getStoreAddressList(@Body FormBody formBody);

    //新增地址
    @POST(PATH_PREFIX + "pagani/GET/ShopAddressService/addShopAddress")
    Observable<AddShopAddressResponseBean> addShopAddress(@Body FormBody formBody);

    //新增地址
    @POST(PATH_PREFIX + "store-b/GET/StoreShopAddressService/addShopAddress")
    Observable<AddShopAddressResponseBean> addStoreShopAddress(@Body FormBody formBody);

    //删除地址
    @POST(PATH_PREFIX + "pagani/GET/ShopAddressService/deleteShopAddress")
    Observable<DeleteShopAddressResponseBean> deleteShopAddress(@Body FormBody formBody);

    //删除地址
    @POST(PATH_PREFIX + "store-b/GET/StoreShopAddressService/deleteShopAddress")
    Observable<DeleteShopAddressResponseBean> deleteStoreShopAddress(@Body FormBody formBody);

    //更新地址
    @POST(PATH_PREFIX + "pagani/GET/ShopAddressService/updateShopAddress")
    Observable<UpdateShopAddressResponseBean> updateShopAddress(@Body FormBody formBody);

    //更新地址
    @POST(PATH_PREFIX + "store-b/GET/StoreShopAddressService/updateShopAddress")
    Observable<UpdateShopAddressResponseBean> updateStoreShopAddress(@Body FormBody formBody);

    //设置默认地址
    @POST(PATH_PREFIX + "pagani/GET/ShopAddressService/setDefaultShopAddress")
    Observable<SetDefaultShopAddressResponseBean> setDefaultShopAddress(@Body FormBody formBody);

    //设置默认地址
    @POST(PATH_PREFIX + "store-b/GET/StoreShopAddressService/setDefaultShopAddress")
    Observable<SetDefaultShopAddressResponseBean> setDefaultStoreShopAddress(@Body FormBody formBody);

    //获取全国列表
    @POST(PATH_PREFIX + "pagani/GET/PlatAddressService/getAllRegionList")
    Observable<GetAllRegionListResponseBean> getAllRegionList(@Body FormBody formBody);

    /**
     * Has exactly the same annotation, body type and reply bean as getAllRegionList just above, so
     * both methods issue identical requests. A change to the region endpoint or to
     * GetAllRegionListResponseBean must still work for callers of either name.
     */
    @POST(PATH_PREFIX + "pagani/GET/PlatAddressService/getAllRegionList")
    Observable<GetAllRegionListResponseBean> getAllRegionListAlt(@Body FormBody formBody);

    /**
     * Posts to DEFAULT_PATH and parses into ShopMessageResponseBean, the same as
     * getShopMessageFeed. getShopMessageList reaches that bean through the explicit
     * StoreMessageService path. All three replies must therefore agree with a single bean shape.
     */
    @POST(DEFAULT_PATH)
    Observable<ShopMessageResponseBean> getShopMessageAlt(@Body FormBody formBody);

    /**
     * This is the DEFAULT_PATH counterpart of setAllMessageRead, which names
     * StoreMessageService/readAllMessage in its URL. Both read the reply into
     * SetAllMessageReadResponseBean, so callers can switch between them without changing how they
     * handle the result.
     */
    @POST(DEFAULT_PATH)
    Observable<SetAllMessageReadResponseBean> readAllMessages(@Body FormBody formBody);

    /**
     * Message categories come back as MessageCategoryResponse from the bare gateway URL. As with
     * every DEFAULT_PATH method, the URL alone does not identify the backend call; only the
     * submitted form and this return type do.
     */
    @POST(DEFAULT_PATH)
    Observable<MessageCategoryResponse> getMessageCategory(@Body FormBody formBody);

    /**
     * Unread state can be fetched three ways here. This method returns UnreadMessageResponse;
     * getMessageUnreadCounts returns MessageUnReadCountsResponseBean on DEFAULT_PATH; getUnReadMap
     * returns that same counts bean on the StoreMessageService path. Because the bean types
     * differ, results from this method cannot be passed to code written for the other two.
     */
    @POST(DEFAULT_PATH)
    Observable<UnreadMessageResponse> getUnreadMessage(@Body FormBody formBody);

    //修改通知手机号
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/saveOrUpdateInformPhone")
    Observable<SaveOrUpdateInformPhoneResponseBean> savePlatInformPhone(@Body FormBody formBody);

    /**
     * Reads the auto-refund rules and parses the reply into SelectAutoRefundRulesResponseBean.
     * This call and the add and update calls after it all post to DEFAULT_PATH. The three share
     * one URL and differ only in the form the caller sends and the bean each reply is parsed into.
     */
    @POST(DEFAULT_PATH)
    Observable<SelectAutoRefundRulesResponseBean> selectAutoRefundRules(@Body FormBody formBody);

    /**
     * Adds auto-refund rules and parses the reply into AddAutoRefundRulesResponseBean. Because the
     * URL matches the select and update calls, a form meant for one of those still reaches the
     * same address when sent here; only the parsing of the reply changes.
     */
    @POST(DEFAULT_PATH)
    Observable<AddAutoRefundRulesResponseBean> addAutoRefundRules(@Body FormBody formBody);

    /**
     * Updates auto-refund rules and reads the result into UpdateAutoRefundRulesResponseBean.
     * Together with the two methods above, it forms the whole set of rule operations declared
     * here, with no delete call among them.
     */
    @POST(DEFAULT_PATH)
    Observable<UpdateAutoRefundRulesResponseBean> updateAutoRefundRules(@Body FormBody formBody);

    //目录
    @POST("school/v1/menu/all")
    Observable<SchoolResponseModel<GetRuleAllResponse>> getRuleMenuAll(@Body RequestBody body);
    //列表
    @POST("school/v1/rule/list")
    Observable<SchoolResponseModel<GetRuleListResponse>> getRuleList(@Body RequestBody body);
    //详情
    @POST("school/v1/rule/detail")
    Observable<SchoolResponseModel<GetRuleDetailResponse>> getRuleDetail(@Body RequestBody body);

    //获取订阅公告列表（信息流）
    @POST(DEFAULT_PATH)
    Observable<ShopNoticeListResponseBean> getShopNoticeListFeed(@Body FormBody formBody);

    //获取消息未读数
    @POST(PATH_PREFIX + "store-plat/GET/StoreMessageService/getUnReadMap")
    Observable<MessageUnReadCountsResponseBean> getUnReadMap(@Body FormBody formBody);

    /**
     * Fetches shop detail from the pagani PlatShopService. getStoreShopDetail below queries
     * StoreShopQueryService in store-b and parses into the same GetShopDetailResponseBean, so
     * replies from both backends have to fit one bean.
     */
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/getShopDetail")
    Observable<GetShopDetailResponseBean> getShopDetail(@Body FormBody body);

    /**
     * This is the store-b twin of getShopDetail. The interface repeats the pagani/store-b pairing
     * for the inform phone, the apply-shop lists, the sub-shop list and each address operation.
     * Each pair shares its reply bean, so changing one of those beans affects both backend
     * families.
     */
    @POST(PATH_PREFIX + "store-b/GET/StoreShopQueryService/getShopDetail")
    Observable<GetShopDetailResponseBean> getStoreShopDetail(@Body FormBody body);

    /**
     * The service path says DEL, but the request is still an HTTP POST. That segment is only text
     * inside the path query value read by the gateway, never the HTTP method. The same holds for
     * the GET and ADD segments used elsewhere.
     */
    @POST(PATH_PREFIX + "apple-b/DEL/BusinessEvaluateService/deleteEvaluateReply")
    Observable<DeleteEvaluateReplyResponseBean> deleteEvaluateReply(@Body FormBody body);

    /**
     * Lists evaluations from BusinessEvaluateService in apple-b, with the reply parsed into
     * QueryEvaluateListResponseBean. The delete, reply and complaint calls around it reach the
     * same service, each with its own result bean.
     */
    @POST(PATH_PREFIX + "apple-b/GET/BusinessEvaluateService/queryEvaluateList")
    Observable<QueryEvaluateListResponseBean> queryEvaluateList(@Body FormBody body);

    /**
     * Posts to replyEvaluate under BusinessEvaluateService and reads the result into
     * ReplyEvaluateResponseBean. Its path carries GET, while deleteEvaluateReply above, under the
     * same service, uses DEL. Neither segment changes the HTTP method.
     */
    @POST(PATH_PREFIX + "apple-b/GET/BusinessEvaluateService/replyEvaluate")
    Observable<ReplyEvaluateResponseBean> replyEvaluate(@Body FormBody body);

    /**
     * complaintEvaluate shares the apple-b BusinessEvaluateService with the three calls above and
     * is read into ComplaintEvaluateResponseBean. Like them, it takes a form body, so the caller
     * must add every field the service needs as form pairs.
     */
    @POST(PATH_PREFIX + "apple-b/GET/BusinessEvaluateService/complaintEvaluate")
    Observable<ComplaintEvaluateResponseBean> complaintEvaluate(@Body FormBody body);

    /**
     * This is the only call to the lilith module. The body is an OkHttp FormBody, which is sent as
     * application/x-www-form-urlencoded rather than multipart, so any image data has to travel as
     * encoded form fields. The reply is parsed into UploadImageResponseBean.
     */
    @POST(PATH_PREFIX + "lilith/ADD/ImageManagementService/uploadImage")
    Observable<UploadImageResponseBean> uploadImage(@Body FormBody body);
}
