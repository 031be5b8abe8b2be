/*
 * Builds and sends the home screen's backend requests and turns the overview reply into display
 * rows. Most public methods fill a params bean, serialize it with Gson into a "params" string,
 * pair it with a service "path" in a Bundle, and pass RequestBuilder's result to the matching
 * getApiService() call through requestWithCallback, which reports back to the caller's callback.
 * initApp differs: it sends a form body and fills the userid and optid fields from the current
 * account data. Three sub-repositories are exposed as public fields and share this model's
 * lifecycle owner, so setLifecycleOwner must run before any of them sends a request.
 */
package com.baidu.merchantshop.home;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;

import com.baidu.commonlib.DataManager;
import com.baidu.merchantshop.MerchantApplication;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.ChooseMerchantApi;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.ExperienceSummaryParamsBean;
import com.baidu.merchantshop.home.bean.HomeItem;
import com.baidu.merchantshop.home.bean.HomeOverviewParams;
import com.baidu.merchantshop.home.bean.InitParamsBean;
import com.baidu.merchantshop.home.bean.InitParamsWithMainUcIdBean;
import com.baidu.merchantshop.home.bean.OverviewNewResponseBean;
import com.baidu.merchantshop.home.bean.OverviewResponseBean;
import com.baidu.merchantshop.home.bean.ShopNoticeListParamsBean;
import com.baidu.merchantshop.home.bean.SubShopListParamsBean;
import com.baidu.merchantshop.home.bean.SwitchCuidLogParamsBean;
import com.baidu.merchantshop.home.clue.GetClueDataRequestParams;
import com.baidu.merchantshop.message.MessageRepository;
import com.baidu.merchantshop.model.pop.GetPopParams;
import com.baidu.merchantshop.model.pop.SetPopExpParams;
import com.baidu.merchantshop.model.pop.SignedParams;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.productmanage.bean.GetShopDetailParams;
import com.google.gson.Gson;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import okhttp3.FormBody;

import com.baidu.merchantshop.ufo.model.ShopStatRepository;

public class HomeModel extends BaseRepository {
    private static final String TAG = "HomeModel";
    /**
     * Callers use these sub-repositories directly, not through wrapper methods here, so each one
     * relies on setLifecycleOwner to receive the owner.
     */
    public final ChooseMerchantApi chooseMerchantRepository = new ChooseMerchantApi();
    public final MessageRepository messageRepository = new MessageRepository();
    public final ShopStatRepository shopStatRepository = new ShopStatRepository();

    /**
     * Passes the same owner to all three sub-repositories so that their requests follow the same
     * lifecycle as this model's; a new sub-repository field needs its own line here.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chooseMerchantRepository.setLifecycleOwner(lifecycleOwner);
        messageRepository.setLifecycleOwner(lifecycleOwner);
        shopStatRepository.setLifecycleOwner(lifecycleOwner);
    }

    public <T> void loadOverview(final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        HomeOverviewParams requestParam = new HomeOverviewParams();

        bundle.putString("params", new Gson().toJson(requestParam));
        bundle.putString("path", "ecmp-data/GET/EcmpHomePageDataService/getOverview");

        // The map step converts the raw OverviewNewResponseBean into an OverviewResponseBean of
        // HomeItem rows before requestWithCallback sees it, so callers of loadOverview receive the
        // converted type, not the service's own shape.
        requestWithCallback(getApiService().getOverview(RequestBuilder.build(bundle)).map(
                new Function<OverviewNewResponseBean, OverviewResponseBean>() {
                    @Override
                    public OverviewResponseBean apply(OverviewNewResponseBean overviewNewResponseBean) throws Exception {
                        return buildOverviewResponse(overviewNewResponseBean);
                    }
                }), callBack);
    }

    public <T> void loadShopDetail(final ApiCallbacks.ResponseCallback<T> callBack) {
        GetShopDetailParams getShopDetailParams = new GetShopDetailParams();

        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(getShopDetailParams));
        bundle.putString("path", "pagani/GET/PlatShopService/getShopDetail");

        requestWithCallback(getApiService().getShopDetail(RequestBuilder.build(bundle)), callBack);
    }

    public <T> void loadGeneralData(final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        BaseHairuoParams params = new BaseHairuoParams();
        // The item ids depend on the current merchant type, so both values are read from the same
        // MerchantNewDataManager instance at call time; a change of merchant type changes which
        // general data is requested.
        String productType = MerchantNewDataManager.getInstance().getMerchantTypeName();
        params.item.ids = MerchantNewDataManager.getInstance().getHomeItemIds(productType);
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "litchi-b/GET/PlatCompService/getGeneralDatas");
        requestWithCallback(getApiService().getGeneralData(RequestBuilder.build(bundle)), callBack);
    }

    public <T> void loadKingData(final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        BaseHairuoParams params = new BaseHairuoParams();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "litchi-b/GET/PlatCompService/getKingDatas");
        requestWithCallback(getApiService().getKingData(RequestBuilder.build(bundle)), callBack);
    }

    public <T> void loadTopData(final ApiCallbacks.ResponseCallback<T> callBack) {
        BaseHairuoParams params = new BaseHairuoParams();
        String paramsJson = new Gson().toJson(params);
        Bundle bundle = new Bundle();
        bundle.putString("params", paramsJson);
        bundle.putString("path", "litchi-b/GET/PlatCompService/getTopDatas");
        requestWithCallback(getApiService().getTopData(RequestBuilder.build(bundle)), callBack);
    }

    public <T> void loadExperienceSummary(final ApiCallbacks.ResponseCallback<T> callBack) {
        ExperienceSummaryParamsBean params = new ExperienceSummaryParamsBean();
        String paramsJson = new Gson().toJson(params);
        Bundle bundle = new Bundle();
        bundle.putString("params", paramsJson);
        bundle.putString("path", "dam-panda/GET/MerchantExperienceService/homePageExperienceSummary");
        requestWithCallback(getApiService().getExperienceSummary(RequestBuilder.build(bundle)), callBack);
    }

    public <T> void loadClueData(final ApiCallbacks.ResponseCallback<T> callBack) {
        GetClueDataRequestParams params = new GetClueDataRequestParams();
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "litchi-b/GET/PlatCompService/getClueDatas");
        requestWithCallback(getApiService().getClueData(RequestBuilder.build(bundle)), callBack);
    }

    public <T> void loadLatestVersion(final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        BaseHairuoParams params = new BaseHairuoParams();
        bundle.putString("path", "litchi-b/GET/PlatCuidConfigService/getLatestVersion");
        bundle.putString("params", new Gson().toJson(params));
        requestWithCallback(getApiService().getLatestVersion(RequestBuilder.build(bundle)), callBack);
    }

    public <T> void loadUnreadPopList(final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        GetPopParams params = new GetPopParams();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "litchi-b/GET/LitchiPopService/getUnReadOrExposurePopList");
        requestWithCallback(getApiService().getPopList(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * Reports that a pop was shown; setPopRead below builds the same SetPopExpParams from the same
     * three ids and differs only in the service path and API method.
     */
    public <T> void setPopExposure(long popId, long templateId, long recordId, final ApiCallbacks.ResponseCallback<T> callBack) {
        SetPopExpParams params = new SetPopExpParams();
        params.setPopId(popId);
        params.setTemplateId(templateId);
        params.setRecordId(recordId);

        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "litchi-b/GET/LitchiPopService/setPopExposure");
        requestWithCallback(getApiService().setPopExposure(RequestBuilder.build(bundle)), callBack);
    }

    public <T> void setPopRead(long popId, long templateId, long recordId, final ApiCallbacks.ResponseCallback<T> callBack) {
        SetPopExpParams params = new SetPopExpParams();
        params.setPopId(popId);
        params.setTemplateId(templateId);
        params.setRecordId(recordId);

        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "litchi-b/GET/LitchiPopService/setPopRead");
        requestWithCallback(getApiService().setPopRead(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * The caller chooses the service path, and sendBaseRequest carries it, so one method can serve
     * any endpoint that accepts SignedParams; the callback's type must match what that endpoint
     * returns.
     */
    public <T> void loadSignedData(String path, final ApiCallbacks.ResponseCallback<T> callBack) {
        SignedParams signedParams = new SignedParams();

        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(signedParams));
        bundle.putString("path", path);
        requestWithCallback(getApiService().sendBaseRequest(RequestBuilder.build(bundle)), callBack);
    }

    public <T> void loadShopNoticeList(final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        ShopNoticeListParamsBean params = new ShopNoticeListParamsBean();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "litchi-b/GET/LitchiShopNoticeService/getShopNoticeList");
        requestWithCallback(getApiService().getShopNoticeList(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * Unlike the other requests, this one builds an OkHttp FormBody directly instead of using
     * RequestBuilder, so it sets userid and optid itself. For example, shopUcId 123 gives userid
     * "123" and params that include the main UC id, while shopUcId 0 makes getUserId fall back to
     * the account and sends params without it.
     */
    public <T> void initApp(long appId, long subAppId, long shopUcId, final ApiCallbacks.ResponseCallback<T> callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userid", getUserId(shopUcId));
        builder.add("optid", getOptId());
        builder.add("path", "litchi-b/GET/LitchiAppService/init");
        // The check matches the one in getUserId, so the shop id appears both as userid and in
        // params, or in neither.
        if (shopUcId > 0) {
            builder.add("params", new Gson().toJson(new InitParamsWithMainUcIdBean(appId, subAppId, shopUcId)));
        } else {
            builder.add("params", new Gson().toJson(new InitParamsBean(appId, subAppId)));
        }
        requestWithCallback(getApiService().initApp(builder.build()), callBack);
    }

    /**
     * The caller supplies and owns the request bean; it is serialized as given, with no fields
     * added here.
     */
    public <T> void loadSubShopList(SubShopListParamsBean requestParams, final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(requestParams));
        bundle.putString("path", "pagani/GET/PlatShopService/getSubShopBasicInfoList");
        requestWithCallback(getApiService().getSubShopBasicInfoList(RequestBuilder.build(bundle)), callBack);
    }

    public <T> void switchCuidLogStatus(String status, final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        SwitchCuidLogParamsBean requestParams = new SwitchCuidLogParamsBean(status);
        bundle.putString("path", "litchi-b/GET/LitchiCuidInfoService/switchCuidLogStatus");
        bundle.putString("params", new Gson().toJson(requestParams));
        requestWithCallback(getApiService().switchCuidLogStatus(RequestBuilder.build(bundle)), callBack);
    }

    /*** 私有方法 ****/
    private String getResourceString(int resId) {
        return MerchantApplication.getInstance().getString(resId);
    }
    
    /**
     * Returns null when the response or its data is missing. Otherwise it builds exactly ten rows
     * in a fixed order, and the screen shows them in that order. Each row holds a title, an
     * explanation and today's and yesterday's values. Counts go through String.valueOf, and money
     * amounts and the average price use "%.2f" with the default locale, so 12.5 becomes "12.50"
     * and 3 becomes "3.00".
     */
    private OverviewResponseBean buildOverviewResponse(OverviewNewResponseBean response) throws Exception {
        if (response == null || response.getData() == null) {
            return null;
        } else {
            OverviewNewResponseBean.DailyData today = response.getData().getToday();
            OverviewNewResponseBean.DailyData yesterday = response.getData().getYesterday();
            OverviewResponseBean data = new OverviewResponseBean();
            data.data = new ArrayList<HomeItem>();
            // Page views, then unique visitors; each row reads the same getter from both days so
            // the two values can be compared side by side.
            data.data.add(new HomeItem(getResourceString(R.string.overview_title_pv),
                    getResourceString(R.string.overview_explain_pv),
                    String.valueOf(today.getPv()),
                    String.valueOf(yesterday.getPv())
            ));
            data.data.add(new HomeItem(getResourceString(R.string.overview_title_uv),
                    getResourceString(R.string.overview_explain_uv),
                    String.valueOf(today.getUv()),
                    String.valueOf(yesterday.getUv())
            ));
            data.data.add(new HomeItem(getResourceString(R.string.overview_title_order_cnt),
                    getResourceString(R.string.overview_explain_order_cnt),
                    String.valueOf(today.getOrderCount()),
                    String.valueOf(yesterday.getOrderCount())
            ));
            data.data.add(new HomeItem(getResourceString(R.string.overview_title_order_paid_count),
                    getResourceString(R.string.overview_explain_order_paid_count),
                    String.valueOf(today.getOrderPaidCount()),
                    String.valueOf(yesterday.getOrderPaidCount())
            ));
            // Paid GMV is a decimal amount, so it is formatted to two places instead of being
            // passed through String.valueOf like the counts around it.
            data.data.add(new HomeItem(getResourceString(R.string.overview_title_order_paid_gmv),
                    getResourceString(R.string.overview_explain_order_paid_gmv),
                    String.format("%.2f", today.getOrderPaidGmv()),
                    String.format("%.2f", yesterday.getOrderPaidGmv())));
            data.data.add(new HomeItem(getResourceString(R.string.overview_title_people_paid_cnt),
                    getResourceString(R.string.overview_explain_people_paid),
                    String.valueOf(today.getPeopleDistinctCount()),
                    String.valueOf(yesterday.getPeopleDistinctCount())
            ));
            // The average order price follows the paid-buyer count and, like the GMV rows, is
            // fixed to two decimals.
            data.data.add(new HomeItem(getResourceString(R.string.overview_title_order_avg_price),
                    getResourceString(R.string.overview_explain_order_avg_price),
                    String.format("%.2f", today.getOrderAvgPrice()),
                    String.format("%.2f", yesterday.getOrderAvgPrice())));

            // The last four rows cover successful refunds: count, amount (two decimals) and
            // distinct buyers, mirroring the order rows above.
            data.data.add(new HomeItem(getResourceString(R.string.overview_title_refund_success_count),
                    getResourceString(R.string.overview_explain_refund_success_count),
                    String.valueOf(today.getRefundSuccessCount()),
                    String.valueOf(yesterday.getRefundSuccessCount())
            ));
            data.data.add(new HomeItem(getResourceString(R.string.overview_title_refund_success_gmv),
                    getResourceString(R.string.overview_explain_refund_success_gmv),
                    String.format("%.2f", today.getRefundSuccessGmv()),
                    String.format("%.2f", yesterday.getRefundSuccessGmv())));
            data.data.add(new HomeItem(getResourceString(R.string.overview_title_refund_success_people_distinct_count),
                    getResourceString(R.string.overview_explain_refund_success_people_distinct_count),
                    String.valueOf(today.getRefundSuccessPeopleDistinctCount()),
                    String.valueOf(yesterday.getRefundSuccessPeopleDistinctCount())
            ));
            return data;
        }
    }
    
    /**
     * Picks the form's userid in priority order: a positive shop id wins; otherwise a UC-type
     * account supplies its UCID; otherwise the result stays "0". For example, shopId 0 with
     * account type "ACCOUNT_TYPE_UC" yields the UCID, because the comparison ignores case.
     */
    private String getUserId(long shopId) {
        String uId = "0";
        if (shopId > 0) {
            uId = String.valueOf(shopId);
        } else if ("account_type_uc".equalsIgnoreCase(DataManager.getInstance().getAccountType())) {
            uId = String.valueOf(DataManager.getInstance().getUCID());
        }
        return uId;
    }

    /**
     * The optid is the account's own UCID for UC-type accounts and the son UC id from
     * MerchantNewDataManager for every other account type; unlike getUserId, it has no "0" default
     * and does not depend on the shop id.
     */
    private String getOptId() {
        if ("account_type_uc".equalsIgnoreCase(DataManager.getInstance().getAccountType())) {
            return String.valueOf(DataManager.getInstance().getUCID());
        } else {
            return String.valueOf(MerchantNewDataManager.getInstance().getSonUcId());
        }
    }

}
