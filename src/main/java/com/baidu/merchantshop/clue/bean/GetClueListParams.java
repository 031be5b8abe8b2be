/*
 * Builds the request for one page of leads: a fixed set of returned columns, a date window ending
 * today, and filters on the current merchant's shop and, for a non-main sub-shop, on that
 * sub-shop. Each channel fragment creates one, sets solutionType and may add fields. pageNo starts
 * at 0, and isRefresh treats page 1 as a reload.
 */
package com.baidu.merchantshop.clue.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.bean.SubShop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GetClueListParams extends BaseHairuoParams {
    /**
     * The response bean also reads this: a page with fewer rows than this is treated as the last
     * one.
     */
    public static final int PAGE_SIZE = 10;
    public String startTime;
    public String endTime;
    public int pageNo;
    public int pageSize; //页大小	number
    public int requestSourceType;
    public int solutionType; //方案ID	number
    public List<String> fields;
    public List<Predicate> predicates;

    public GetClueListParams() {
        // The window runs from the date 89 days back at 00:00:00 to today at 23:59:59, so it
        // covers 90 calendar days.
        String[] date = getTimeRange("yyyy-MM-dd");
        startTime = date[0] + " 00:00:00";
        endTime = date[1] + " 23:59:59";
        pageSize = PAGE_SIZE;
        requestSourceType = 4;
        fields = new ArrayList<>();
        fields.add("solutionName");
        fields.add("clueId");
        fields.add("cluePhoneNumber");
        fields.add("clueDate");
        fields.add("shopId");
        fields.add("subShopId");
        fields.add("pageUrl");

        predicates = new ArrayList<>();
        List<Long> shopIds;

        // All three lookups use the same merchant key, so the shop, its sub-shop and the one-shop
        // flag describe the same merchant.
        String merchantKey = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem item = MerchantNewDataManager.getInstance().getMerchantByKey(merchantKey);
        SubShop subShop = MerchantNewDataManager.getInstance().getSubShop(merchantKey);
        boolean isOneShop=MerchantNewDataManager.getInstance().isOneShop(merchantKey);
        // When no merchant is found, predicates stays empty and the request carries no shop
        // filter.
        if (item != null) {
            long shopId = item.getShopId();
            Predicate predicate = new Predicate();
            predicate.field = "shopId";
            predicate.op = "in";
            shopIds = new ArrayList<>();
            shopIds.add(shopId);
            predicate.values = shopIds;
            predicates.add(predicate);
            // A second filter on subShopId is added only when the merchant has several shops, a
            // sub-shop is known, and it is not the main shop; otherwise the shopId filter applies
            // alone.
            if(!isOneShop) {
                if (subShop != null) {
                    boolean isMainShop = subShop.isMainShop();
                    if (!isMainShop) {
                        //子商家
                        predicate = new Predicate();
                        predicate.field = "subShopId";
                        predicate.op = "in";
                        long subShopId = subShop.subShopId;
                        shopIds = new ArrayList<>();
                        shopIds.add(subShopId);
                        predicate.values = shopIds;
                        predicates.add(predicate);
                    }
                }
            }
        }
    }

    //根据 format 时间格式 返回从当天 往前推89天的日期范围
    // result[0] 为89天前的日期  result[1] 为当天的日期
    public static String[] getTimeRange(String format){
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        Calendar calendarRange = Calendar.getInstance();
        calendarRange.setFirstDayOfWeek(Calendar.MONDAY);

        String startDayOfWeek,endDayOfWeek;

        // The count goes back 89 days from today: if today is day 100 of the year, the start is
        // day 11, and both days are in the range.
        calendar.add(Calendar.DAY_OF_YEAR, -89);
        calendarRange.add(Calendar.DAY_OF_YEAR, 0);

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        startDayOfWeek = sdf.format(calendar.getTime());
        endDayOfWeek = sdf.format(calendarRange.getTime());

        String[] timeRange = new String[2];
        timeRange[0] = startDayOfWeek;
        timeRange[1] = endDayOfWeek;
        return timeRange;
    }

    /**
     * Each predicate asks that column field match op against values; in this class op is "in" with
     * a one-element list of ids.
     */
    public static class Predicate implements INonProguard {
        //表达式
        public String op;
        //查询的列名
        public String field;
        //参数列表
        public List<Long> values;
    }

    public boolean isRefresh() {
        //第一页说明需要重新加载
        return pageNo == 1;
    }
}
