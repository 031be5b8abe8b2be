/*
 * Wraps the school section's remote calls and local search history in one repository that view
 * models reach through BaseRepository.requestWithCallback. The rule calls send typed param objects
 * to the school host's service. The notice call goes through the base repository's own api. The
 * case, course and search calls pack a gateway path and Gson-serialized params into a Bundle for
 * RequestBuilder. The history calls wrap AppDatabase DAO work in Observable.fromCallable, and
 * every public method returns at once, handing its result to the passed callback.
 */
package com.baidu.merchantshop.school;

import android.os.Bundle;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.HairuoApi;
import com.baidu.merchantshop.network.RetrofitClient2;
import com.baidu.merchantshop.network.RequestBuilder;

import com.baidu.merchantshop.db.AppDatabase;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.mvvm.ResultCallback;
import com.baidu.merchantshop.school.casecenter.bean.GetCaseTagTobListParams;
import com.baidu.merchantshop.school.casecenter.bean.GetCaseTobInfoParams;
import com.baidu.merchantshop.school.casecenter.bean.GetCaseTobListParams;
import com.baidu.merchantshop.school.coursecenter.bean.GetCourseTagTobListParams;
import com.baidu.merchantshop.school.coursecenter.bean.GetCourseTobInfoParams;
import com.baidu.merchantshop.school.coursecenter.bean.GetCourseTobListParams;
import com.baidu.merchantshop.school.model.bean.SearchHistory;
import com.baidu.merchantshop.school.notice.bean.NoticeListParamsBean;
import com.baidu.merchantshop.school.rule.bean.GetRuleAllParams;
import com.baidu.merchantshop.school.rule.bean.GetRuleDetailParams;
import com.baidu.merchantshop.school.rule.bean.GetRuleListParams;
import com.baidu.merchantshop.school.search.GetJmyDsSearchParams;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;

import java.util.List;

public class SchoolApi extends BaseRepository {

    /**
     * Default MMKV store, read once in the constructor.
     */
    private MMKV mmkv;
    private int smallFlowTag; //小流量标识

    public SchoolApi(){
        mmkv = MMKV.defaultMMKV();
        // The flag is read once per instance, with 0 as the default when the key was never
        // written, so later writes to the store are not seen by this instance.
        smallFlowTag = mmkv.decodeInt("local_small_flow_tag", 0);
    }
    /**
     * The school host's service: the v1 rule calls.
     */
    private HairuoApi ruleApi() {
        // Fetched anew from RetrofitClient2 on every call rather than held in a field.
        return RetrofitClient2.getSchoolInstance().getSchoolService();
    }

    /**
     * The partner host's service: the course, case and search calls.
     */
    private HairuoApi schoolApi() {
        return RetrofitClient2.getWutongInstance().getWutongService();
    }

    /**
     * Notice calls use the service the base repository provides, not either of the two hosts
     * above.
     */
    private HairuoApi noticeApi() {
        return getApi();
    }

    /**
     * 课堂-规则-获取全部规则数据
     */
    public <T> void fetchAllRules(long ruleMenuId, final ApiCallbacks.ResponseCallback<T> callBack) {
        // The rule calls pass param objects built by the static create factories instead of the
        // path-and-params Bundle the other remote calls use.
        requestWithCallback(ruleApi().getRuleMenuAll(GetRuleAllParams.create(ruleMenuId)), callBack);
    }

    /**
     * 课堂-规则-获取规则详情数据
     */
    public <T> void fetchRuleDetail(long ruleId, final ApiCallbacks.ResponseCallback<T> callBack) {
        requestWithCallback(ruleApi().getRuleDetail(GetRuleDetailParams.create(ruleId)), callBack);
    }

    /**
     * 课堂-规则-获取规则列表数据
     */
    public <T> void fetchRuleList(long ruleListId, final ApiCallbacks.ResponseCallback<T> callBack) {
        requestWithCallback(ruleApi().getRuleList(GetRuleListParams.create(ruleListId)), callBack);
    }

    /**
     * 课堂-获取公告列表数据
     */
    public <T> void fetchNoticeList(NoticeListParamsBean noticeListParamsBean, final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        // The request is described by two Bundle keys: params holds the bean serialized to JSON by
        // Gson, and path names the remote service method. RequestBuilder.build turns the pair into
        // the argument the service method takes. The case, course and search methods below follow
        // the same pattern.
        bundle.putString("params", new Gson().toJson(noticeListParamsBean));
        bundle.putString("path", "litchi-b/GET/LitchiShopNoticeService/getShopNoticeList");
        requestWithCallback(noticeApi().getShopNoticeList(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * 加载搜索历史
     */
    public void loadSearchHistory(final ResultCallback<List<SearchHistory>> callBack) {
        // fromCallable defers the query until requestWithCallback subscribes, and an exception
        // from the DAO is emitted as an Rx error rather than thrown from this method.
        requestWithCallback(Observable.fromCallable(() -> loadRecentHistory()), callBack);
    }

    /**
     * 存储搜索历史
     */
    public void saveSearchHistory(SearchHistory searchHistory, final ResultCallback<Object> callBack) {
        // The value delivered is the row id insertAndGetId returns, boxed as a Long.
        requestWithCallback(Observable.fromCallable(() -> saveHistoryEntry(searchHistory)), callBack);
    }

    /**
     * Clears the search history, delivering the number of rows removed.
     */
    public void fetchHistoryCount(final ResultCallback<Object> callBack) {
        requestWithCallback(Observable.fromCallable(() -> clearSearchHistory()), callBack);
    }

    /**
     * Returns at most the 10 latest entries, newest first.
     */
    private static List loadRecentHistory() throws Exception {
        return AppDatabase.Companion.getInstance().getSearchHistoryDao().queryRecent(10);
    }

    /**
     * Each helper looks up the AppDatabase instance at call time and declares throws Exception so
     * it fits the Callable lambdas above.
     */
    private static Long saveHistoryEntry(SearchHistory searchHistory) throws Exception {
        return AppDatabase.Companion.getInstance().getSearchHistoryDao().insertAndGetId(searchHistory);
    }

    private static Integer clearSearchHistory() throws Exception {
        return AppDatabase.Companion.getInstance().getSearchHistoryDao().deleteAll();
    }

    /**
     * 案例中心-标签列表
     */
    public <T> void fetchCaseTags(final ApiCallbacks.ResponseCallback<T> callBack) {
        // The tag list request sends a default-constructed params object, so its JSON carries only
        // the defaults the bean sets.
        GetCaseTagTobListParams caseTagTobListParams = new GetCaseTagTobListParams();
        Bundle bundle = new Bundle();
        bundle.putString("path", "bass/GET/JmyToBService/getCaseTagTobList");
        bundle.putString("params", new Gson().toJson(caseTagTobListParams));
        requestWithCallback(schoolApi().getCaseTagTobList(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * 案例中心-案例详情
     */
    public <T> void fetchCaseInfo(String id, final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        GetCaseTobInfoParams caseTobInfoParams = new GetCaseTobInfoParams();
        // The id string is the only field set, and the rest of the bean keeps its defaults before
        // serialization.
        caseTobInfoParams.id = id;
        bundle.putString("path", "bass/GET/JmyToBService/getCaseTobInfo");
        bundle.putString("params", new Gson().toJson(caseTobInfoParams));
        requestWithCallback(schoolApi().getCaseTobInfo(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * 案例中心-案例列表
     */
    public <T> void fetchCaseList(GetCaseTobListParams params, final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "bass/GET/JmyToBService/getCaseTobList");
        // The caller's params object is serialized as is, so paging and filter fields must already
        // be set; CaseCenterFragment mutates and reuses one instance across requests.
        bundle.putString("params", new Gson().toJson(params));
        requestWithCallback(schoolApi().getCaseTobList(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * 课程中心-标签列表
     */
    public <T> void fetchCourseTags(final ApiCallbacks.ResponseCallback<T> callBack) {
        // Same shape as fetchCaseTags, but with the course tag bean and path.
        GetCourseTagTobListParams courseTagTobListParams = new GetCourseTagTobListParams();
        Bundle bundle = new Bundle();
        bundle.putString("path", "bass/GET/JmyToBService/getCourseTagTobList");
        bundle.putString("params", new Gson().toJson(courseTagTobListParams));
        requestWithCallback(schoolApi().getCourseTagTobList(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * 课程中心-课程详情
     */
    public <T> void fetchCourseInfo(String id, final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        GetCourseTobInfoParams courseTobInfoParams = new GetCourseTobInfoParams();
        courseTobInfoParams.id = id;
        bundle.putString("path", "bass/GET/JmyToBService/getCourseTobInfo");
        bundle.putString("params", new Gson().toJson(courseTobInfoParams));
        requestWithCallback(schoolApi().getCourseTobInfo(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * 课程中心-课程列表
     */
    public <T> void fetchCourseList(GetCourseTobListParams params, final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "bass/GET/JmyToBService/getCourseTobList");
        bundle.putString("params", new Gson().toJson(params));
        requestWithCallback(schoolApi().getCourseTobList(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * 课堂搜索-课程搜索
     */
    public <T> void searchCourses(GetJmyDsSearchParams params, final ApiCallbacks.ResponseCallback<T> callBack) {
        Bundle bundle = new Bundle();
        // Search goes to the same host as the course and case calls, but names a different gateway
        // service in its path.
        bundle.putString("path", "bass/GET/BKSearchTobService/getJmyDsSearch");
        bundle.putString("params", new Gson().toJson(params));
        requestWithCallback(schoolApi().getJmyDsSearch(RequestBuilder.build(bundle)), callBack);
    }

}
