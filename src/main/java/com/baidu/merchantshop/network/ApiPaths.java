/*
 * Relative paths for server endpoints. Most have the shape prefix/VERB/Service/method, where the
 * verb segment is GET, ADD, MOD or DEL. The school entries use school/v1/area/action, and one
 * entry starts with a slash. Many come in pairs: a platform path and a STORE_ path that points at
 * a store-* prefix or a different service.
 */
package com.baidu.merchantshop.network;

/**
 * API路径
 */
public class ApiPaths {
    /**
     * Four PlatCuidConfigService paths under litchi-b carry GET in the verb segment, whether they
     * read or save: this one, save, getNewCuidConfig and saveDndConfig.
     */
    public static final String CUID_CONFIG_GET_LATEST_VERSION = "litchi-b/GET/PlatCuidConfigService/getLatestVersion";
    public static final String COMP_GET_CONSULT = "litchi-b/GET/PlatCompService/getConsult";
    /**
     * LitchiShopMessageBoxService has a method with this same name, so only the service segment
     * tells the two read-status paths apart.
     */
    public static final String INNER_MESSAGE_SET_ALL_MESSAGE_READ_STATUS = "litchi-b/GET/LitchiInnerMessageService/setAllMessageReadStatus";
    /**
     * Most data-report entries in this stretch are pairs. The platform path uses the ecmp-data
     * prefix and an Ecmp service, the STORE_ path uses store-data and a Store service, and the
     * method names match. ECMP_EXPRESS_DATA_OVERVIEW has no STORE_ partner.
     */
    public static final String ECMP_ORDER_OVERVIEW_AND_POLYGONAL_CHART = "ecmp-data/GET/EcmpOrderDataService/orderOverviewAndPolygonalChart";
    public static final String CONSULT_UPDATE_CONSULT_SERVICE_STATUS = "litchi-b/GET/LitchiConsultService/updateConsultServiceStatus";
    public static final String INNER_MESSAGE_SET_MESSAGE_READ_STATUS = "litchi-b/GET/LitchiInnerMessageService/setMessageReadStatus";
    public static final String STORE_ORDER_OVERVIEW_AND_POLYGONAL_CHART = "store-data/GET/StoreOrderDataService/orderOverviewAndPolygonalChart";
    public static final String COMP_GET_CLUE_DATAS = "litchi-b/GET/PlatCompService/getClueDatas";
    public static final String ECMP_PRODUCT_DATA_OVERVIEW = "ecmp-data/GET/EcmpProductDataService/getProductDataOverview";
    /**
     * StoreAppHomeService under store-plat backs every STORE_HOME_ entry: today clue data, top,
     * king, today data and today item.
     */
    public static final String STORE_HOME_GET_TODAY_CLUE_DATA = "store-plat/GET/StoreAppHomeService/getTodayClueData";
    public static final String STORE_PRODUCT_DATA_OVERVIEW = "store-data/GET/StoreProductDataService/getProductDataOverview";
    /**
     * The only path under the ldc-report prefix, on service FMDataReport.
     */
    public static final String FM_DATA_REPORT_GET_CLUE_LIST_NEW = "ldc-report/GET/FMDataReport/getClueListNew";
    public static final String ECMP_PRODUCT_DATA_DETAILS = "ecmp-data/GET/EcmpProductDataService/getProductDataDetails";
    /**
     * A save-or-update method still has GET in the verb segment, so the verb segment can't be
     * inferred from the method name.
     */
    public static final String SHOP_SAVE_OR_UPDATE_CONTACT_INFO = "pagani/GET/PlatShopService/saveOrUpdateContactInfo";
    public static final String STORE_PRODUCT_DATA_DETAILS = "store-data/GET/StoreProductDataService/getProductDataDetails";
    public static final String SOLUTION_PROVIDER_GET_PHONE = "fengming-b/GET/SolutionProviderService/getPhone";
    public static final String ECMP_DSR_OVERVIEW = "ecmp-data/GET/EcmpShopDsrDataService/getDsrOverview";
    public static final String SHOP_GET_CONTACT_INFO = "pagani/GET/PlatShopService/getContactInfo";
    public static final String STORE_DSR_OVERVIEW = "store-data/GET/StoreShopDsrDataService/getDsrOverview";
    /**
     * The STORE_ counterpart is not a plain rename. It uses prefix store-b, service
     * StoreShopAddressService and method getAddressList instead of getShopAddressList.
     */
    public static final String SHOP_ADDRESS_GET_LIST = "pagani/GET/ShopAddressService/getShopAddressList";
    public static final String ECMP_DSR_DETAIL = "ecmp-data/GET/EcmpShopDsrDataService/getDsrDetail";
    public static final String STORE_SHOP_ADDRESS_GET_LIST = "store-b/GET/StoreShopAddressService/getAddressList";
    public static final String STORE_DSR_DETAIL = "store-data/GET/StoreShopDsrDataService/getDsrDetail";
    public static final String SHOP_ADDRESS_DELETE = "pagani/GET/ShopAddressService/deleteShopAddress";
    public static final String ECMP_AFTER_SALES_DATA_OVERVIEW = "ecmp-data/GET/EcmpAfterSalesDataService/getAfterSalesDataOverview";
    public static final String STORE_SHOP_ADDRESS_DELETE = "store-b/GET/StoreShopAddressService/deleteShopAddress";
    public static final String STORE_AFTER_SALES_DATA_OVERVIEW = "store-data/GET/StoreAfterSalesDataService/getAfterSalesDataOverview";
    public static final String SHOP_ADDRESS_ADD = "pagani/GET/ShopAddressService/addShopAddress";
    public static final String ECMP_EVALUATE_DATA_OVERVIEW = "ecmp-data/GET/EcmpEvaluateDataService/getEvaluateDataOverview";
    public static final String STORE_SHOP_ADDRESS_ADD = "store-b/GET/StoreShopAddressService/addShopAddress";
    public static final String STORE_EVALUATE_DATA_OVERVIEW = "store-data/GET/StoreEvaluateDataService/getEvaluateDataOverview";
    public static final String SHOP_ADDRESS_UPDATE = "pagani/GET/ShopAddressService/updateShopAddress";
    public static final String ECMP_EXPRESS_DATA_OVERVIEW = "ecmp-data/GET/EcmpExpressDataService/getExpressDataOverview";
    public static final String STORE_SHOP_ADDRESS_UPDATE = "store-b/GET/StoreShopAddressService/updateShopAddress";
    /**
     * Platform notices use litchi-b LitchiShopNoticeService. The STORE_ notice entries use
     * store-plat StoreNoticeService with the shorter method names getNoticeList and
     * getNoticeDetail.
     */
    public static final String SHOP_NOTICE_GET_LIST = "litchi-b/GET/LitchiShopNoticeService/getShopNoticeList";
    public static final String SHOP_ADDRESS_SET_DEFAULT = "pagani/GET/ShopAddressService/setDefaultShopAddress";
    public static final String STORE_NOTICE_GET_LIST = "store-plat/GET/StoreNoticeService/getNoticeList";
    public static final String STORE_SHOP_ADDRESS_SET_DEFAULT = "store-b/GET/StoreShopAddressService/setDefaultShopAddress";
    public static final String SHOP_NOTICE_GET_DETAIL = "litchi-b/GET/LitchiShopNoticeService/getShopNoticeDetail";
    public static final String ADDRESS_GET_ALL_REGION_LIST = "pagani/GET/PlatAddressService/getAllRegionList";
    public static final String STORE_NOTICE_GET_DETAIL = "store-plat/GET/StoreNoticeService/getNoticeDetail";
    /**
     * Same string as ADDRESS_GET_ALL_REGION_LIST, so both names reach the pagani
     * PlatAddressService endpoint. The two constants are separate, so editing one leaves the other
     * unchanged.
     */
    public static final String STORE_ADDRESS_GET_ALL_REGION_LIST = "pagani/GET/PlatAddressService/getAllRegionList";
    /**
     * Redeem paths sit under apple-b PlatRedeemService: this detail query and useRedeemCode
     * further down.
     */
    public static final String REDEEM_QUERY_DETAIL = "apple-b/GET/PlatRedeemService/queryRedeemDetail";
    public static final String SHOP_GET_INFORM_PHONE = "pagani/GET/PlatShopService/getInformPhone";
    /**
     * The three auto-refund-rule paths on PlatBusinessOrderRefundService differ in verb segment:
     * GET to select, ADD to add and MOD to update.
     */
    public static final String ORDER_REFUND_SELECT_AUTO_REFUND_RULES = "apple-b/GET/PlatBusinessOrderRefundService/selectAutoRefundRules";
    public static final String STORE_SHOP_GET_INFORM_PHONE = "store-b/GET/StoreShopQueryService/getInformPhone";
    public static final String ORDER_REFUND_ADD_AUTO_REFUND_RULES = "apple-b/ADD/PlatBusinessOrderRefundService/addAutoRefundRules";
    /**
     * Inform-phone writes split by side: pagani PlatShopService for the platform, store-b
     * StoreShopOperateService for STORE_. The store read goes to StoreShopQueryService.
     */
    public static final String SHOP_SAVE_OR_UPDATE_INFORM_PHONE = "pagani/GET/PlatShopService/saveOrUpdateInformPhone";
    public static final String ORDER_REFUND_UPDATE_AUTO_REFUND_RULES = "apple-b/MOD/PlatBusinessOrderRefundService/updateAutoRefundRules";
    public static final String STORE_SHOP_SAVE_OR_UPDATE_INFORM_PHONE = "store-b/GET/StoreShopOperateService/saveOrUpdateInformPhone";
    public static final String REDEEM_USE_CODE = "apple-b/GET/PlatRedeemService/useRedeemCode";
    public static final String SHOP_GET_DETAIL = "pagani/GET/PlatShopService/getShopDetail";
    public static final String PRODUCT_GET_LIST = "pagani/GET/PlatProductService/getProductList";
    public static final String STORE_SHOP_GET_DETAIL = "store-b/GET/StoreShopQueryService/getShopDetail";
    public static final String COMP_GET_TOP_DATAS = "litchi-b/GET/PlatCompService/getTopDatas";
    public static final String PRODUCT_GET_NUMS = "pagani/GET/PlatProductService/getProductNums";
    /**
     * The only path under the coco prefix, on PromotionBizService.
     */
    public static final String PROMOTION_CHECK_SPU_IN_COUPON_OR_PROMOTION = "coco/GET/PromotionBizService/checkSpuInCouponOrPromotion";
    public static final String STORE_HOME_GET_TOP_DATA = "store-plat/GET/StoreAppHomeService/getTopData";
    /**
     * Store product reads go to StoreProductQueryService and store writes to
     * StoreProductOperateService. Every platform PRODUCT_ path uses PlatProductService.
     */
    public static final String STORE_PRODUCT_GET_LIST = "store-b/GET/StoreProductQueryService/getProductList";
    /**
     * LitchiPopService has three paths, all GET: this list, setPopExposure and setPopRead.
     */
    public static final String POP_GET_UNREAD_OR_EXPOSURE_LIST = "litchi-b/GET/LitchiPopService/getUnReadOrExposurePopList";
    public static final String COMP_GET_KING_DATAS = "litchi-b/GET/PlatCompService/getKingDatas";
    /**
     * Verb segments differ within pairs. The platform online-status, stock and delete paths use
     * MOD, MOD and DEL, but their STORE_ counterparts all use GET.
     */
    public static final String PRODUCT_MOD_ONLINE_STATUS = "pagani/MOD/PlatProductService/modOnlineStatus";
    public static final String POP_SET_EXPOSURE = "litchi-b/GET/LitchiPopService/setPopExposure";
    /**
     * The only path under dam-panda, on MerchantExperienceService.
     */
    public static final String MERCHANT_EXPERIENCE_HOME_PAGE_SUMMARY = "dam-panda/GET/MerchantExperienceService/homePageExperienceSummary";
    public static final String STORE_PRODUCT_MOD_ONLINE_STATUS = "store-b/GET/StoreProductOperateService/modOnlineStatus";
    public static final String POP_SET_READ = "litchi-b/GET/LitchiPopService/setPopRead";
    public static final String STORE_HOME_GET_KING_DATA = "store-plat/GET/StoreAppHomeService/getKingData";
    public static final String PRODUCT_GET_SKUS = "pagani/GET/PlatProductService/getProductSkus";
    /**
     * The bass prefix holds this search path and every JMY_ course and case entry on
     * JmyToBService.
     */
    public static final String BK_SEARCH_GET_JMY_DS_SEARCH = "bass/GET/BKSearchTobService/getJmyDsSearch";
    public static final String COMP_GET_GENERAL_DATAS = "litchi-b/GET/PlatCompService/getGeneralDatas";
    public static final String STORE_PRODUCT_GET_SKUS = "store-b/GET/StoreProductQueryService/getProductSkus";
    public static final String JMY_GET_COURSE_TAG_LIST = "bass/GET/JmyToBService/getCourseTagTobList";
    public static final String ECMP_HOME_PAGE_GET_OVERVIEW = "ecmp-data/GET/EcmpHomePageDataService/getOverview";
    public static final String PRODUCT_UPDATE_STOCK = "pagani/MOD/PlatProductService/updateStock";
    public static final String JMY_GET_COURSE_LIST = "bass/GET/JmyToBService/getCourseTobList";
    public static final String STORE_HOME_GET_TODAY_DATA = "store-plat/GET/StoreAppHomeService/getTodayData";
    public static final String STORE_PRODUCT_UPDATE_STOCK = "store-b/GET/StoreProductOperateService/updateStock";
    public static final String JMY_GET_COURSE_INFO = "bass/GET/JmyToBService/getCourseTobInfo";
    /**
     * LitchiAppService under litchi-b has two paths: appInfoList and init.
     */
    public static final String APP_INFO_LIST = "litchi-b/GET/LitchiAppService/appInfoList";
    public static final String PRODUCT_CANCEL_AUDIT = "pagani/GET/PlatProductService/cancelAudit";
    public static final String JMY_GET_CASE_TAG_LIST = "bass/GET/JmyToBService/getCaseTagTobList";
    /**
     * Method casing differs by service: getUnreadMap here, but getUnReadMap on StoreMessageService
     * and LitchiInnerMessageService, so these strings must be copied exactly.
     */
    public static final String MESSAGE_BOX_GET_UNREAD_MAP = "litchi-b/GET/LitchiShopMessageBoxService/getUnreadMap";
    public static final String PRODUCT_SUBMIT_REPEAT_AUDIT = "pagani/GET/PlatProductService/submitRepeatAudit";
    public static final String JMY_GET_CASE_LIST = "bass/GET/JmyToBService/getCaseTobList";
    public static final String STORE_MESSAGE_GET_UNREAD_MAP = "store-plat/GET/StoreMessageService/getUnReadMap";
    public static final String STORE_PRODUCT_CANCEL_AUDIT = "store-b/GET/StoreProductOperateService/cancelAudit";
    public static final String JMY_GET_CASE_INFO = "bass/GET/JmyToBService/getCaseTobInfo";
    public static final String APP_INIT = "litchi-b/GET/LitchiAppService/init";
    public static final String PRODUCT_DELETE = "pagani/DEL/PlatProductService/deleteProduct";
    /**
     * School paths follow school/v1/area/action and have no verb segment or service name.
     */
    public static final String SCHOOL_MENU_ALL = "school/v1/menu/all";
    public static final String MESSAGE_BOX_GET_SHOP_MESSAGE_INFO_LIST = "litchi-b/GET/LitchiShopMessageBoxService/getShopMessageInfoList";
    public static final String STORE_PRODUCT_DELETE = "store-b/GET/StoreProductOperateService/deleteProduct";
    public static final String SCHOOL_RULE_LIST = "school/v1/rule/list";
    public static final String STORE_MESSAGE_GET_SHOP_MESSAGE_LIST = "store-plat/GET/StoreMessageService/getShopMessageList";
    public static final String SHOP_GET_AUTO_REFORM_STATUS = "pagani/GET/PlatShopService/getAutoReformStatus";
    public static final String SCHOOL_RULE_DETAIL = "school/v1/rule/detail";
    public static final String MESSAGE_BOX_SET_ALL_MESSAGE_READ_STATUS = "litchi-b/GET/LitchiShopMessageBoxService/setAllMessageReadStatus";
    public static final String SHOP_OPERATE_AUTO_REFORM_STATUS = "pagani/GET/PlatShopService/operateAutoReformStatus";
    /**
     * These ecmp-data panel paths have no STORE_ counterpart in this class: transaction overview,
     * refund overview, and product overview, chart and detail.
     */
    public static final String TRANSACTION_PANEL_GET_OVERVIEW = "ecmp-data/GET/TransactionDataPanelService/getTransactionDataOverview";
    public static final String STORE_MESSAGE_READ_ALL = "store-plat/GET/StoreMessageService/readAllMessage";
    public static final String SHOP_GET_APPLY_PRODUCT_SHOP_LIST = "pagani/GET/PlatShopService/getApplyProductShopList";
    public static final String REFUND_PANEL_GET_OVERVIEW = "ecmp-data/GET/RefundDataPanelService/getRefundDataOverview";
    public static final String MESSAGE_BOX_SET_MESSAGE_READ_STATUS = "litchi-b/GET/LitchiShopMessageBoxService/setMessageReadStatus";
    public static final String STORE_SHOP_GET_APPLY_PRODUCT_SHOP_LIST = "store-b/GET/StoreShopQueryService/getApplyProductShopList";
    public static final String PRODUCT_PANEL_GET_OVERVIEW = "ecmp-data/GET/ProductDataPanelService/getProductPanelDataOverview";
    public static final String STORE_MESSAGE_READ = "store-plat/GET/StoreMessageService/readMessage";
    public static final String PRODUCT_UPDATE_APPLY_SHOP_LIST = "pagani/GET/PlatProductService/updateProductApplyShopList";
    public static final String PRODUCT_PANEL_GET_CHART = "ecmp-data/GET/ProductDataPanelService/getProductPanelDataChart";
    public static final String CUID_CONFIG_SAVE = "litchi-b/GET/PlatCuidConfigService/saveCuidConfig";
    public static final String STORE_PRODUCT_UPDATE_APPLY_SHOP_LIST = "store-b/GET/StoreProductOperateService/updateProductApplyShopList";
    public static final String PRODUCT_PANEL_GET_DETAIL = "ecmp-data/GET/ProductDataPanelService/getProductPanelDataDetail";
    public static final String CUID_CONFIG_GET_NEW = "litchi-b/GET/PlatCuidConfigService/getNewCuidConfig";
    /**
     * apple-b BusinessEvaluateService handles evaluations. Only deleteEvaluateReply uses DEL; the
     * query, reply and complaint paths use GET.
     */
    public static final String EVALUATE_QUERY_LIST = "apple-b/GET/BusinessEvaluateService/queryEvaluateList";
    /**
     * PlatNpsService under litchi-b has getTemplate and setResult, both GET.
     */
    public static final String NPS_GET_TEMPLATE = "litchi-b/GET/PlatNpsService/getTemplate";
    public static final String CUID_CONFIG_SAVE_DND = "litchi-b/GET/PlatCuidConfigService/saveDndConfig";
    public static final String EVALUATE_REPLY = "apple-b/GET/BusinessEvaluateService/replyEvaluate";
    public static final String NPS_SET_RESULT = "litchi-b/GET/PlatNpsService/setResult";
    /**
     * PlatCompService under litchi-b serves every COMP_ entry, while the STORE_HOME_ top and king
     * paths sit under store-plat.
     */
    public static final String COMP_GET_GENERAL_ALL_DATAS = "litchi-b/GET/PlatCompService/getGeneralAllDatas";
    public static final String EVALUATE_COMPLAINT = "apple-b/GET/BusinessEvaluateService/complaintEvaluate";
    public static final String INNER_MESSAGE_GET_UNREAD_MAP = "litchi-b/GET/LitchiInnerMessageService/getUnReadMap";
    public static final String STORE_HOME_GET_TODAY_ITEM = "store-plat/GET/StoreAppHomeService/getTodayItem";
    public static final String EVALUATE_DELETE_REPLY = "apple-b/DEL/BusinessEvaluateService/deleteEvaluateReply";
    public static final String INNER_MESSAGE_GET_TYPE_LIST = "litchi-b/GET/LitchiInnerMessageService/getInnerMessageTypeList";
    /**
     * Same method name as BIZ_CUID_SWITCH_CUID_LOG_STATUS, but a separate path on
     * LitchiCuidInfoService in the usual form.
     */
    public static final String LITCHI_CUID_INFO_SWITCH_CUID_LOG_STATUS = "litchi-b/GET/LitchiCuidInfoService/switchCuidLogStatus";
    /**
     * The only lilith path, and apart from the refund-rule add, the only one with the ADD verb
     * segment.
     */
    public static final String IMAGE_UPLOAD = "lilith/ADD/ImageManagementService/uploadImage";
    public static final String INNER_MESSAGE_GET_CONFIG = "litchi-b/GET/LitchiInnerMessageService/getMessageConfig";
    /**
     * The only constant that starts with a slash, and it lacks the prefix/VERB/Service/method
     * layout.
     */
    public static final String BIZ_CUID_SWITCH_CUID_LOG_STATUS = "/biz/cuid/switchCuidLogStatus";
    /**
     * Sub-shop basic info uses pagani PlatShopService for the platform and store-b
     * StoreShopQueryService for STORE_.
     */
    public static final String SHOP_GET_SUB_SHOP_BASIC_INFO_LIST = "pagani/GET/PlatShopService/getSubShopBasicInfoList";
    public static final String INNER_MESSAGE_SET_CONFIG = "litchi-b/GET/LitchiInnerMessageService/setMessageConfig";
    public static final String LITCHI_CUID_INFO_UPDATE_CUID_APP_RUN_STATUS = "litchi-b/GET/LitchiCuidInfoService/updateCuidAppRunStatus";
    public static final String STORE_SHOP_GET_SUB_SHOP_BASIC_INFO_LIST = "store-b/GET/StoreShopQueryService/getSubShopBasicInfoList";
    /**
     * Last of the LitchiInnerMessageService group: unread map, type list, config get and set, read
     * status and this info list.
     */
    public static final String INNER_MESSAGE_GET_SHOP_MESSAGE_INFO_LIST = "litchi-b/GET/LitchiInnerMessageService/getShopMessageInfoList";
}
