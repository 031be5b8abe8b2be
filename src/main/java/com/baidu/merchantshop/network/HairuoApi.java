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

import io.reactivex.b0_2;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service interface for the merchant endpoints. Each method's annotation is a URL
 * resolved against the Retrofit base URL, and the body is sent unchanged as the POST payload.
 * Every call is a POST, even when the path text contains GET, DEL or ADD.
 */
public interface HairuoApi {

    /**
     * This string ends with "path=", so anything appended becomes the value of the path query
     * parameter, not a URL path segment. For example, PATH_PREFIX +
     * "litchi-b/GET/LitchiAppService/init" gives
     * "hairuo/request.ajax?path=litchi-b/GET/LitchiAppService/init". Both constants must stay
     * compile-time constants, because annotation values must be constants and concatenating them
     * is only legal for that reason.
     */
    String PATH_PREFIX = "hairuo/request.ajax?path=";
    /**
     * This is the same endpoint as PATH_PREFIX without a query string. Every method annotated with
     * it posts to an identical URL, so the annotation never tells them apart. Which backend
     * operation runs depends entirely on the fields the caller puts in the FormBody.
     */
    String DEFAULT_PATH = "hairuo/request.ajax";

    /**
     * demo接口
     */
    @POST("api/hairuo/getDemoData")
    b0_2<DemoInfo> getDemoData(@Body FormBody formBody);

    /**
     * Unlike the hairuo methods, this takes a generic RequestBody rather than a FormBody, and its
     * result is wrapped in ApiResult. Callers must build the body in whatever encoding this
     * endpoint expects.
     */
    @POST("api/V1/getServiceStatus")
    b0_2<ApiResult<GetServiceStatusResponse>> getServiceStatus(@Body RequestBody body);

    /**
     * 基础访问
     */
    @POST(DEFAULT_PATH)
    b0_2<BaseHairuoBean> sendBaseRequest(@Body FormBody formBody);

    /**
     * 海若统一命令
     */
    @POST("hairuo/request.ajax")
    b0_2<BaseHairuoBean> sendBaseCommand(@Body FormBody formBody);

    //海若通用请求
    @POST(DEFAULT_PATH)
    b0_2<BaseHairuoBean> postHairuoRequest(@Body FormBody formBody);

    /**
     * 初始化接口
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiAppService/init")
    b0_2<InitResponseBean> initApp(@Body FormBody formBody);

    /**
     * 商家信息获取接口
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiAppService/appInfoList")
    b0_2<MerchantInfoResponseBean> getAppInfoList(@Body FormBody formBody);

    /**
     * 获取升级信息
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCuidConfigService/getLatestVersion")
    b0_2<LatestVersionResponseBean> getLatestVersion(@Body FormBody formBody);

    /**
     * 获取NPS调查模版
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatNpsService/getTemplate")
    b0_2<GetResearchResponseBean> getResearchTemplate(@Body FormBody formBody);

    /**
     * 提交NPS调查结果
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatNpsService/setResult")
    b0_2<SubmitResearchResponseBean> submitResearchResult(@Body FormBody formBody);
    /**
     * 总览数据报告
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCompService/getGeneralDatas")
    b0_2<OverviewResponseBean> getGeneralDatas(@Body FormBody formBody);

    /**
     * 获取新的CuidConfig
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCuidConfigService/getNewCuidConfig")
    b0_2<GetNewCuidConfigResponseBean> getNewCuidConfig(@Body FormBody formBody);

    /**
     * 保存DND配置
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCuidConfigService/saveDndConfig")
    b0_2<SaveDndConfigResponseBean> saveDndConfig(@Body FormBody formBody);

    /**
     * 设置弹框已阅读
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiPopService/setPopRead")
    b0_2<BaseHairuoBean> setPopRead(@Body FormBody formBody);

    /**
     * 获取POP
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiPopService/getUnReadOrExposurePopList")
    b0_2<GetPopResponseBean> getPopList(@Body FormBody formBody);

    /**
     * 设置弹框已曝光
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiPopService/setPopExposure")
    b0_2<BaseHairuoBean> setPopExposure(@Body FormBody formBody);

    /**
     * 保存CUID配置
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCuidConfigService/saveCuidConfig")
    b0_2<SaveCuidConfigResponseBean> saveCuidConfig(@Body FormBody formBody);

    /**
     * 更新IM接待状态
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiConsultService/updateConsultServiceStatus")
    b0_2<UpdateConsultStatusResponseBean> updateConsultStatus(@Body FormBody formBody);

    /**
     * 获取咨询信息
     */
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCompService/getConsult")
    b0_2<GetConsultResponseBean> getConsult(@Body FormBody formBody);

    /**
     * //商家app首页端口
     */
    //块状品牌数据
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCompService/getClueDatas")
    b0_2<GetClueDataResponseBean> getClueDatas(@Body FormBody formBody);

    //块状业务数据
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCompService/getTopDatas")
    b0_2<DataReminderResponseBean> getTopDatas(@Body FormBody formBody);

    //金刚区
    @POST(PATH_PREFIX + "litchi-b/GET/PlatCompService/getKingDatas")
    b0_2<KingkongResponseBean> getKingDatas(@Body FormBody formBody);


    //商家app首页端口-end

    /**
     * 获取线索列表统计数据
     */
    @POST(PATH_PREFIX + "ldc-report/GET/FMDataReport/getClueListNew")
    b0_2<GetClueListResponseBean> getClueListNew(@Body FormBody formBody);

    /**
     * 获取开关日志开关
     */
    @POST(DEFAULT_PATH)
    b0_2<SwitchCuidLogStatusResponseBean> toggleCuidLogStatus(@Body FormBody formBody);

    /**
     * This shares its URL and response type with toggleCuidLogStatus. The two differ only in the
     * form fields the caller supplies.
     */
    @POST(DEFAULT_PATH)
    b0_2<SwitchCuidLogStatusResponseBean> switchCuidLogStatus(@Body FormBody formBody);
    /**
     * 获取订阅公告列表-公告
     */
    @POST(PATH_PREFIX + "litchi-b/GET/LitchiShopNoticeService/getShopNoticeList")
    b0_2<NoticeListResponseBean> getShopNoticeList(@Body FormBody formBody);

    //获取检索结果
    @POST(PATH_PREFIX + "bass/GET/BKSearchTobService/getJmyDsSearch")
    b0_2<GetJmyDsSearchResponseBean> getJmyDsSearch(@Body FormBody formBody);

    //获取首页通用数据
    @POST(DEFAULT_PATH)
    b0_2<GetGeneralAllDataResponseBean> getGeneralAllData(@Body FormBody formBody);

    //获取AI电话
    @POST(PATH_PREFIX + "fengming-b/GET/SolutionProviderService/getPhone")
    b0_2<GetAIPhoneResponseBean> getAIPhone(@Body FormBody formBody);

    //获取子账号列表
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/getSubShopBasicInfoList")
    b0_2<SubShopListResponseBean> getPlatSubShopList(@Body FormBody formBody);

    //获取通知手机号
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/getInformPhone")
    b0_2<GetInformPhoneResponseBean> getPlatInformPhone(@Body FormBody formBody);

    //获取通知手机号
    @POST(PATH_PREFIX + "store-b/GET/StoreShopQueryService/getInformPhone")
    b0_2<GetInformPhoneResponseBean> getStoreInformPhone(@Body FormBody formBody);

    //商家平台保存或编辑通知手机号
    @POST(PATH_PREFIX + "store-b/GET/StoreShopOperateService/saveOrUpdateInformPhone")
    b0_2<SaveOrUpdateInformPhoneResponseBean> saveStoreInformPhone(@Body FormBody formBody);


    //获取公告详情
    @POST(DEFAULT_PATH)
    b0_2<ShopNoticeDetailResponseBean> getShopNoticeDetail(@Body FormBody formBody);

    //获取公告详情
    @POST(PATH_PREFIX + "store-plat/GET/StoreNoticeService/getNoticeDetail")
    b0_2<ShopNoticeDetailResponseBean> getNoticeDetail(@Body FormBody formBody);

    /***
     bass新接口
     **/
    //获取课程中心classify信息
    @POST(PATH_PREFIX + "bass/GET/JmyToBService/getCourseTagTobList")
    b0_2<GetCourseTagTobListResponseBean> getCourseTagList(@Body FormBody formBody);
    //获取学习中心classify信息
    @POST(PATH_PREFIX + "bass/GET/JmyToBService/getCaseTagTobList")
    b0_2<GetCaseTagTobListResponseBean> getCaseTagList(@Body FormBody formBody);

    //获取课程中心列表
    @POST(PATH_PREFIX + "bass/GET/JmyToBService/getCourseTobList")
    b0_2<GetCourseTobListResponseBean> getCourseTobList(@Body FormBody formBody);

    //获取学习中心列表
    @POST(PATH_PREFIX + "bass/GET/JmyToBService/getCaseTobList")
    b0_2<GetCaseTobListResponseBean> getCaseTobList(@Body FormBody formBody);

    //获取课程中心详情
    @POST(PATH_PREFIX + "bass/GET/JmyToBService/getCourseTobInfo")
    b0_2<GetCourseTobInfoResponseBean> getCourseTobInfo(@Body FormBody formBody);

    //获取学习中心详情
    @POST(PATH_PREFIX + "bass/GET/JmyToBService/getCaseTobInfo")
    b0_2<GetCaseTobInfoResponseBean> getCaseTobInfo(@Body FormBody formBody);


    /*****商品管理*****/

    //获取商品数量
    @POST(DEFAULT_PATH)
    b0_2<GetProductNumResponseBean> getProductNum(@Body FormBody formBody);

    //获取商品列表
    @POST(PATH_PREFIX + "store-b/GET/StoreProductQueryService/getProductList")
    b0_2<GetProductListResponseBean> getProductList(@Body FormBody formBody);

    //获取商品列表
    @POST(DEFAULT_PATH)
    b0_2<GetProductListResponseBean> getProduct(@Body FormBody formBody);

    //获取商品SPU信息
    @POST(DEFAULT_PATH)
    b0_2<GetProductSkusResponseBean> getProductSkus(@Body FormBody formBody);

    //获取商品SPU Price
    @POST(DEFAULT_PATH)
    b0_2<GetProductPriceSkusResponseBean> getProductPriceSkus(@Body FormBody formBody);

    //通用的商品信息接口
    @POST(PATH_PREFIX + "store-b/GET/StoreProductQueryService/getProductSkus")
    b0_2<GetProductSkusResponseBean> getStoreProductSkus(@Body FormBody formBody);

    //获取自动整改信息
    @POST(DEFAULT_PATH)
    b0_2<GetAutoReformResponseBean> getAutoReform(@Body FormBody formBody);

    //设置商品上下架状态
    @POST(PATH_PREFIX + "store-b/GET/StoreProductOperateService/modOnlineStatus")
    b0_2<ModOnlineStatusResponseBean> updateOnlineStatus(@Body FormBody formBody);

    //设置商品上下架状态
    @POST(DEFAULT_PATH)
    b0_2<ModOnlineStatusResponseBean> modOnlineStatus(@Body FormBody formBody);

    //删除商品信息接口
    @POST(DEFAULT_PATH)
    b0_2<DeleteProductResponseBean> deleteProduct(@Body FormBody formBody);

    //删除商品信息接口
    @POST(PATH_PREFIX + "store-b/GET/StoreProductOperateService/deleteProduct")
    b0_2<DeleteProductResponseBean> deleteStoreProduct(@Body FormBody formBody);

    //取消审核中的商品信息接口
    @POST(DEFAULT_PATH)
    b0_2<CancelAuditResponseBean> cancelAudit(@Body FormBody formBody);

    //取消审核中的商品信息接口
    @POST(PATH_PREFIX + "store-b/GET/StoreProductOperateService/cancelAudit")
    b0_2<CancelAuditResponseBean> cancelStoreAudit(@Body FormBody formBody);

    //调整库存
    @POST(DEFAULT_PATH)
    b0_2<UpdateStockResponseBean> updateStock(@Body FormBody formBody);

    //调整库存
    @POST(DEFAULT_PATH)
    b0_2<UpdateStockResponseBean> adjustStock(@Body FormBody formBody);

    //调整库存
    @POST(PATH_PREFIX + "store-b/GET/StoreProductOperateService/updateStock")
    b0_2<UpdateStockResponseBean> updateStoreStock(@Body FormBody formBody);

    /**
     * 消息中心 - 消息列表
     */

    //获取消息未读数量
    @POST(DEFAULT_PATH)
    b0_2<MessageUnReadCountsResponseBean> getMessageUnreadCounts(@Body FormBody formBody);

    //获取消息列表
    @POST(PATH_PREFIX + "store-plat/GET/StoreMessageService/getShopMessageList")
    b0_2<ShopMessageResponseBean> getShopMessageList(@Body FormBody formBody);

    //获取消息列表
    @POST(DEFAULT_PATH)
    b0_2<ShopMessageResponseBean> getShopMessageFeed(@Body FormBody formBody);


    //设置消息已读
    @POST(PATH_PREFIX + "store-plat/GET/StoreMessageService/readMessage")
    b0_2<SetSingleMessageReadResponseBean> setSingleMessageRead(@Body FormBody formBody);

    //设置消息已读
    @POST(DEFAULT_PATH)
    b0_2<SetSingleMessageReadResponseBean> readMessage(@Body FormBody formBody);

    //设置全部消息已读
    @POST(PATH_PREFIX + "store-plat/GET/StoreMessageService/readAllMessage")
    b0_2<SetAllMessageReadResponseBean> setAllMessageRead(@Body FormBody formBody);


    /**
     * 消息中心 - 消息列表 End
     */

    //获取优惠券接口
    @POST(DEFAULT_PATH)
    b0_2<QueryCouponDetailResponseBean> getCouponDetail(@Body FormBody formBody);

    //使用优惠券接口
    @POST(DEFAULT_PATH)
    b0_2<UseCouponResponseBean> useCoupon(@Body FormBody formBody);

    /**
     * 经营看板 - 首页静态
     */
    @POST(PATH_PREFIX + "ecmp-data/GET/EcmpHomePageDataService/getOverview")
    b0_2<OverviewNewResponseBean> getOverviewNew(@Body FormBody formBody);

    /**
     * 经营看板 - 交易趋势
     */
    @POST(PATH_PREFIX + "ecmp-data/GET/TransactionDataPanelService/getTransactionDataOverview")
    b0_2<TransactionResponseBean> getTransactionOverview(@Body FormBody formBody);

    /**
     * 经营看板 - 退款（赔付）趋势
     */
    @POST(PATH_PREFIX + "ecmp-data/GET/RefundDataPanelService/getRefundDataOverview")
    b0_2<RefundResponseBean> getRefundOverview(@Body FormBody formBody);


    /**
     * 经营看板 - 商品数据
     */
    //获取商品数据概览数据
    @POST(DEFAULT_PATH)
    b0_2<ProductResponseBean> getProductData(@Body FormBody formBody);

    //获取商品数据概览图表
    @POST(PATH_PREFIX + "ecmp-data/GET/ProductDataPanelService/getProductPanelDataChart")
    b0_2<ProductChartResponseBean> getProductPanelChart(@Body FormBody formBody);

    //获取商品数据细分图表
    @POST(PATH_PREFIX + "ecmp-data/GET/ProductDataPanelService/getProductPanelDataDetail")
    b0_2<ProductDetailResponseBean> getProductPanelDataDetail(@Body FormBody formBody);

    //查询商品是否参加发券活动,或者处于秒杀预热中的商品无法修改
    @POST(PATH_PREFIX + "coco/GET/PromotionBizService/checkSpuInCouponOrPromotion")
    b0_2<CheckSpuInCouponOrPromotionResponseBean> checkSpuInCouponOrPromotion(@Body FormBody formBody);

    //获取门店信息配置列表
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/getApplyProductShopList")
    b0_2<GetApplyProductShopListResponseBean> getPlatApplyProductShopList(@Body FormBody formBody);

    //获取门店信息配置列表
    @POST(PATH_PREFIX + "store-b/GET/StoreShopQueryService/getApplyProductShopList")
    b0_2<GetApplyProductShopListResponseBean> getStoreApplyProductShopList(@Body FormBody formBody);

    //修改门店信息配置列表
    @POST(PATH_PREFIX + "pagani/GET/PlatProductService/updateProductApplyShopList")
    b0_2<UpdateProductApplyShopListResponseBean> updatePlatProductApplyShopList(@Body FormBody formBody);

    //修改门店信息配置列表
    @POST(PATH_PREFIX + "store-b/GET/StoreProductOperateService/updateProductApplyShopList")
    b0_2<UpdateProductApplyShopListResponseBean> updateProductApplyShopList(@Body FormBody formBody);


    /**
     * 商品管理 - 端口 end
     */

    /**
     * 经营看板 -  总览数据数据中心
     */
    @POST(PATH_PREFIX + "store-plat/GET/StoreAppHomeService/getTodayData")
    b0_2<OverviewResponseBean> getTodayData(@Body FormBody formBody);

    //块状品牌数据
    @POST(PATH_PREFIX + "store-plat/GET/StoreAppHomeService/getTodayClueData")
    b0_2<GetClueDataResponseBean> getTodayClueData(@Body FormBody formBody);

    //块状业务数据
    @POST(PATH_PREFIX + "store-plat/GET/StoreAppHomeService/getTopData")
    b0_2<DataReminderResponseBean> getTopData(@Body FormBody formBody);

    //金刚区
    @POST(PATH_PREFIX + "store-plat/GET/StoreAppHomeService/getKingData")
    b0_2<KingkongResponseBean> getKingData(@Body FormBody formBody);

    //获取今日数据项
    @POST(PATH_PREFIX + "store-plat/GET/StoreAppHomeService/getTodayItem")
    b0_2<GetGeneralAllDataResponseBean> getTodayItem(@Body FormBody formBody);

    /**
     * 经营看板 - 总览数据数据中心- end
     */


    /**
     * 经营看板 - 退货数据
     */
    @POST(PATH_PREFIX + "store-data/GET/StoreAfterSalesDataService/getAfterSalesDataOverview")
    b0_2<AfterSaleOverviewChartResponseBean> getAfterSalesOverview(@Body FormBody formBody);

    /**
     * 经营看板 - DSR数据
     */
    @POST(PATH_PREFIX + "store-data/GET/StoreShopDsrDataService/getDsrOverview")
    b0_2<DSRDataOverviewResponseBean> getDsrOverview(@Body FormBody formBody);

    /**
     * This uses the same service as getDsrOverview, but the getDsrDetail operation, and its result
     * is parsed as chart data.
     */
    @POST(PATH_PREFIX + "store-data/GET/StoreShopDsrDataService/getDsrDetail")
    b0_2<DSRDataChartResponseBean> getDsrChart(@Body FormBody formBody);


    /**
     * This is the same URL as getRefundOverview, but the response is parsed into
     * HomeRefundResponseBean. The same server reply therefore has to fit both bean shapes.
     */
    @POST(PATH_PREFIX + "ecmp-data/GET/RefundDataPanelService/getRefundDataOverview")
    b0_2<HomeRefundResponseBean> getHomeRefund(@Body FormBody formBody);

    /**
     * This is the same URL as getTransactionOverview, but the response is parsed into
     * HomeTransactionResponseBean. Changing that endpoint's reply affects both methods.
     */
    @POST(PATH_PREFIX + "ecmp-data/GET/TransactionDataPanelService/getTransactionDataOverview")
    b0_2<HomeTransactionResponseBean> getHomeTransactionOverview(@Body FormBody formBody);

    /**
     * This fetches the home-page experience summary from the dam-panda service through the same
     * hairuo gateway.
     */
    @POST(PATH_PREFIX + "dam-panda/GET/MerchantExperienceService/homePageExperienceSummary")
    b0_2<HomeExperienceResponse> getHomeExperienceSummary(@Body FormBody formBody);


    //订单概览及折线图
    @POST(PATH_PREFIX + "store-data/GET/StoreOrderDataService/orderOverviewAndPolygonalChart")
    b0_2<OrderOverviewChartResponseBean> getOrderPolygonalChart(@Body FormBody body);

    /**
     * This has the same response type as getOrderPolygonalChart, but it posts to the bare gateway,
     * so the operation must be named in the form body.
     */
    @POST(DEFAULT_PATH)
    b0_2<OrderOverviewChartResponseBean> getOrderOverviewChart(@Body FormBody body);

    //新版DSR概览
    @POST(DEFAULT_PATH)
    b0_2<DSRDataOverviewResponseBean> getDsrDataOverview(@Body FormBody body);

    //DSR详情
    @POST(DEFAULT_PATH)
    b0_2<DSRDataChartResponseBean> getDsrDetail(@Body FormBody body);

    //售后概览
    @POST(DEFAULT_PATH)
    b0_2<AfterSaleOverviewChartResponseBean> getAfterSaleOverviewChart(@Body FormBody body);

    //商品概览
    @POST(PATH_PREFIX + "store-data/GET/StoreProductDataService/getProductDataOverview")
    b0_2<GoodsOverviewChartResponseBean> getGoodsOverviewChart(@Body FormBody body);

    //商品概览
    @POST(DEFAULT_PATH)
    b0_2<GoodsOverviewChartResponseBean> getGoodsOverview(@Body FormBody body);

    //商品详情
    @POST(PATH_PREFIX + "store-data/GET/StoreProductDataService/getProductDataDetails")
    b0_2<GoodsDetailResponseBean> getGoodsDetail(@Body FormBody body);

    //商品详情
    @POST(DEFAULT_PATH)
    b0_2<GoodsDetailResponseBean> getGoodsDetailData(@Body FormBody body);

    //服务表现
    @POST(PATH_PREFIX + "store-data/GET/StoreEvaluateDataService/getEvaluateDataOverview")
    b0_2<EvaluateOverviewChartResponseBean> getEvaluateOverviewChart(@Body FormBody body);

    //服务表现
    @POST(DEFAULT_PATH)
    b0_2<EvaluateOverviewChartResponseBean> getEvaluateOverview(@Body FormBody body);

    //物流概览
    @POST(DEFAULT_PATH)
    b0_2<ExpressOverviewChartResponseBean> getExpressChart(@Body FormBody body);

    /**
     * 公告 - 开始
     */
    //获取公告列表
    @POST(PATH_PREFIX + "store-plat/GET/StoreNoticeService/getNoticeList")
    b0_2<ShopNoticeListResponseBean> getNoticeListShop(@Body FormBody formBody);

    //获取公告列表
    @POST(PATH_PREFIX + "store-plat/GET/StoreNoticeService/getNoticeList")
    b0_2<NoticeListResponseBean> getStoreNoticeList(@Body FormBody formBody);

    /***
     * 商家中心
     ***/
    //获取商家当前联系信息
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/getContactInfo")
    b0_2<GetContactInfoResponseBean> getContactInfo(@Body FormBody formBody);

    //获取商家列表
    @POST(PATH_PREFIX + "store-b/GET/StoreShopQueryService/getSubShopBasicInfoList")
    b0_2<SubShopListResponseBean> getStoreSubShopList(@Body FormBody formBody);
    //编辑商家联系信息
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/saveOrUpdateContactInfo")
    b0_2<SaveOrUpdateContactInfoResponseBean> saveOrUpdatePlatContactInfo(@Body FormBody formBody);

    /***
     * 地址库
     ***/
    //获取地址列表
    @POST(PATH_PREFIX + "pagani/GET/ShopAddressService/getShopAddressList")
    b0_2<GetShopAddressListResponseBean> getPlatShopAddressList(@Body FormBody formBody);

    //获取地址列表
    @POST(PATH_PREFIX + "store-b/GET/StoreShopAddressService/getAddressList")
    b0_2<GetShopAddressListResponseBean> getStoreAddressList(@Body FormBody formBody);

    //新增地址
    @POST(PATH_PREFIX + "pagani/GET/ShopAddressService/addShopAddress")
    b0_2<AddShopAddressResponseBean> addPlatShopAddress(@Body FormBody formBody);

    //新增地址
    @POST(PATH_PREFIX + "store-b/GET/StoreShopAddressService/addShopAddress")
    b0_2<AddShopAddressResponseBean> addStoreShopAddress(@Body FormBody formBody);

    //删除地址
    @POST(PATH_PREFIX + "pagani/GET/ShopAddressService/deleteShopAddress")
    b0_2<DeleteShopAddressResponseBean> deletePlatShopAddress(@Body FormBody formBody);

    //删除地址
    @POST(PATH_PREFIX + "store-b/GET/StoreShopAddressService/deleteShopAddress")
    b0_2<DeleteShopAddressResponseBean> deleteStoreShopAddress(@Body FormBody formBody);

    //更新地址
    @POST(PATH_PREFIX + "pagani/GET/ShopAddressService/updateShopAddress")
    b0_2<UpdateShopAddressResponseBean> updatePlatShopAddress(@Body FormBody formBody);

    //更新地址
    @POST(PATH_PREFIX + "store-b/GET/StoreShopAddressService/updateShopAddress")
    b0_2<UpdateShopAddressResponseBean> updateStoreShopAddress(@Body FormBody formBody);

    //设置默认地址
    @POST(PATH_PREFIX + "pagani/GET/ShopAddressService/setDefaultShopAddress")
    b0_2<SetDefaultShopAddressResponseBean> setPlatDefaultShopAddress(@Body FormBody formBody);

    //设置默认地址
    @POST(PATH_PREFIX + "store-b/GET/StoreShopAddressService/setDefaultShopAddress")
    b0_2<SetDefaultShopAddressResponseBean> setDefaultStoreShopAddress(@Body FormBody formBody);

    //获取全国列表
    @POST(PATH_PREFIX + "pagani/GET/PlatAddressService/getAllRegionList")
    b0_2<GetAllRegionListResponseBean> getAllRegionList(@Body FormBody formBody);

    /**
     * This has the same annotation and response type as getAllRegionList. Both methods issue an
     * identical request for identical arguments.
     */
    @POST(PATH_PREFIX + "pagani/GET/PlatAddressService/getAllRegionList")
    b0_2<GetAllRegionListResponseBean> getAllRegionListAlt(@Body FormBody formBody);

    /**
     * This goes through the bare gateway, so the form body decides which message list is returned.
     * The response is parsed as ShopMessageResponseBean, like getShopMessageList.
     */
    @POST(DEFAULT_PATH)
    b0_2<ShopMessageResponseBean> getShopMessageAlt(@Body FormBody formBody);

    /**
     * This has the same response type as setAllMessageRead, but the operation is selected by the
     * form body rather than by the URL.
     */
    @POST(DEFAULT_PATH)
    b0_2<SetAllMessageReadResponseBean> readAllMessages(@Body FormBody formBody);

    /**
     * This posts to the bare gateway, so the category query must be named in the form body.
     */
    @POST(DEFAULT_PATH)
    b0_2<MessageCategoryResponse> getMessageCategory(@Body FormBody formBody);

    /**
     * This posts to the bare gateway, so the unread query must be named in the form body.
     */
    @POST(DEFAULT_PATH)
    b0_2<UnreadMessageResponse> getUnreadMessage(@Body FormBody formBody);

    //修改通知手机号
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/saveOrUpdateInformPhone")
    b0_2<SaveOrUpdateInformPhoneResponseBean> savePlatInformPhone(@Body FormBody formBody);

    /**
     * This posts to the bare gateway. Selecting, adding and updating auto-refund rules all share
     * one URL, and only the form body tells them apart.
     */
    @POST(DEFAULT_PATH)
    b0_2<SelectAutoRefundRulesResponseBean> selectAutoRefundRules(@Body FormBody formBody);

    /**
     * This has the same URL as selectAutoRefundRules. The form body must name the add operation.
     */
    @POST(DEFAULT_PATH)
    b0_2<AddAutoRefundRulesResponseBean> addAutoRefundRules(@Body FormBody formBody);

    /**
     * This has the same URL as selectAutoRefundRules. The form body must name the update
     * operation.
     */
    @POST(DEFAULT_PATH)
    b0_2<UpdateAutoRefundRulesResponseBean> updateAutoRefundRules(@Body FormBody formBody);

    //目录
    @POST("school/v1/menu/all")
    b0_2<SchoolResponseModel<GetRuleAllResponse>> getRuleMenuAll(@Body RequestBody body);
    //列表
    @POST("school/v1/rule/list")
    b0_2<SchoolResponseModel<GetRuleListResponse>> getRuleList(@Body RequestBody body);
    //详情
    @POST("school/v1/rule/detail")
    b0_2<SchoolResponseModel<GetRuleDetailResponse>> getRuleDetail(@Body RequestBody body);

    //获取订阅公告列表（信息流）
    @POST(DEFAULT_PATH)
    b0_2<ShopNoticeListResponseBean> getShopNoticeListFeed(@Body FormBody formBody);

    //获取消息未读数
    @POST(PATH_PREFIX + "store-plat/GET/StoreMessageService/getUnReadMap")
    b0_2<MessageUnReadCountsResponseBean> getUnReadMap(@Body FormBody formBody);

    /**
     * This is the pagani platform variant. getStoreShopDetail asks the store-b service for the
     * same response type.
     */
    @POST(PATH_PREFIX + "pagani/GET/PlatShopService/getShopDetail")
    b0_2<GetShopDetailResponseBean> getShopDetail(@Body FormBody body);

    /**
     * This is the store-b counterpart of getShopDetail, parsed into the same
     * GetShopDetailResponseBean.
     */
    @POST(PATH_PREFIX + "store-b/GET/StoreShopQueryService/getShopDetail")
    b0_2<GetShopDetailResponseBean> getStoreShopDetail(@Body FormBody body);

    /**
     * The path carries DEL, but the HTTP method is still POST, because the verb is only part of
     * the path query value.
     */
    @POST(PATH_PREFIX + "apple-b/DEL/BusinessEvaluateService/deleteEvaluateReply")
    b0_2<DeleteEvaluateReplyResponseBean> deleteEvaluateReply(@Body FormBody body);

    /**
     * This lists evaluations through apple-b BusinessEvaluateService, the same service used for
     * replies, complaints and deletions.
     */
    @POST(PATH_PREFIX + "apple-b/GET/BusinessEvaluateService/queryEvaluateList")
    b0_2<QueryEvaluateListResponseBean> queryEvaluateList(@Body FormBody body);

    /**
     * This posts a merchant reply to an evaluation. The reply can later be removed with
     * deleteEvaluateReply.
     */
    @POST(PATH_PREFIX + "apple-b/GET/BusinessEvaluateService/replyEvaluate")
    b0_2<ReplyEvaluateResponseBean> replyEvaluate(@Body FormBody body);

    /**
     * This files a complaint against an evaluation through the same apple-b service.
     */
    @POST(PATH_PREFIX + "apple-b/GET/BusinessEvaluateService/complaintEvaluate")
    b0_2<ComplaintEvaluateResponseBean> complaintEvaluate(@Body FormBody body);

    /**
     * The image is sent in a FormBody through the gateway, so it must be encoded into form fields
     * rather than sent as multipart. The path carries ADD, but the request is still a POST.
     */
    @POST(PATH_PREFIX + "lilith/ADD/ImageManagementService/uploadImage")
    b0_2<UploadImageResponseBean> uploadImage(@Body FormBody body);
}
