/*
 * Stand-in for the server's data-centre calls (datacenter/DataCenterModel): not the real server.
 * Each shop's daily figures live in memory, seeded from the "dataCenter" part of seed.json: every
 * figure is an array of the last "days" days, index 0 being yesterday (the server's own today
 * minus one), so the stored days move with the calendar. Every call sums the figures of the asked
 * range [startDate, endDate] and works out its rates and averages from those sums; the per-day
 * lists hold the stored days of the range.
 */
package stub.server;

import static stub.server.StubServer.number;
import static stub.server.StubServer.shopId;
import static stub.server.StubServer.shopRecord;
import static stub.server.StubServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DataCenterEndpoints {

    private static final String[] FLOW = {"uv", "pv", "createOrderPerson", "createOrderNum", "createOrderAmount",
            "dealedOrderPerson", "dealedOrderNum", "dealedOrderAmount"};
    private static final String[] PRODUCT = {"pv", "uv", "createOrderNum", "dealedOrderNum", "dealedOrderAmount",
            "refundCompleteNum", "refundCompleteAmount"};
    private static final String[] DSR = {"productDsr", "serviceDsr", "logisticsDsr"};

    private final JsonArray shops;

    private DataCenterEndpoints(JsonObject seed) {
        shops = seed.getAsJsonArray("dataCenter");
    }

    static void register(StubServer server, JsonObject seed) {
        DataCenterEndpoints endpoints = new DataCenterEndpoints(seed);
        Map<String, StubServer.Handler> hairuo = server.hairuo;
        hairuo.put("ecmp-data/GET/TransactionDataPanelService/getTransactionDataOverview", endpoints::transaction);
        hairuo.put("ecmp-data/GET/RefundDataPanelService/getRefundDataOverview", endpoints::refund);
        hairuo.put("ecmp-data/GET/ProductDataPanelService/getProductPanelDataOverview", endpoints::productOverview);
        hairuo.put("ecmp-data/GET/ProductDataPanelService/getProductPanelDataChart", endpoints::productChart);
        hairuo.put("ecmp-data/GET/ProductDataPanelService/getProductPanelDataDetail", endpoints::productDetail);
        hairuo.put("ecmp-data/GET/EcmpExpressDataService/getExpressDataOverview", endpoints::express);
        hairuo.put("ecmp-data/GET/EcmpEvaluateDataService/getEvaluateDataOverview", endpoints::evaluate);
        hairuo.put("ecmp-data/GET/EcmpShopDsrDataService/getDsrOverview", endpoints::dsrOverview);
        hairuo.put("ecmp-data/GET/EcmpShopDsrDataService/getDsrDetail", endpoints::dsrDetail);
    }

    // ---- the panels ----

    /**
     * Visitors, orders and amounts by source (natural, ad, all) for the range, and for each day.
     */
    private JsonElement transaction(JsonObject params) throws StubServer.Failure {
        return rangeAndDays(params, this::gather, "gatherData", "everyDayData");
    }

    private JsonObject gather(JsonObject shop, List<LocalDate> days, String date) {
        JsonObject order = group(shop, "order");
        Map<String, Double> nature = sum(group(order, "nature"), FLOW, days);
        Map<String, Double> ad = sum(group(order, "ad"), FLOW, days);
        Map<String, Double> all = new LinkedHashMap<>();
        nature.forEach((key, value) -> all.put(key, value + ad.get(key)));
        JsonObject gather = dated(date);
        gather.add("allFlowInfo", flowInfo(all));
        gather.add("natureFlowInfo", flowInfo(nature));
        gather.add("adFlowInfo", flowInfo(ad));
        return gather;
    }

    private static JsonObject flowInfo(Map<String, Double> sums) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"uv", "pv", "createOrderPerson", "createOrderNum", "dealedOrderPerson", "dealedOrderNum"}) {
            info.addProperty(key, sums.get(key).longValue());
        }
        info.addProperty("createOrderAmount", decimal(sums.get("createOrderAmount")));
        info.addProperty("dealedOrderAmount", decimal(sums.get("dealedOrderAmount")));
        info.addProperty("avgOrderPrice", decimal(ratio(sums.get("dealedOrderAmount"), sums.get("dealedOrderNum"), 1)));
        info.addProperty("avgPersonPrice", decimal(ratio(sums.get("dealedOrderAmount"), sums.get("dealedOrderPerson"), 1)));
        info.addProperty("payRate", ratio(sums.get("dealedOrderNum"), sums.get("createOrderNum"), 100));
        info.addProperty("submitOrderRate", ratio(sums.get("createOrderNum"), sums.get("uv"), 100));
        info.addProperty("dealedOrderRate", ratio(sums.get("dealedOrderNum"), sums.get("uv"), 100));
        info.addProperty("submitOrderPersonRate", ratio(sums.get("createOrderPerson"), sums.get("uv"), 100));
        info.addProperty("dealedOrderPersonRate", ratio(sums.get("dealedOrderPerson"), sums.get("uv"), 100));
        return info;
    }

    /**
     * Refund counts and amounts for the range and each day; the quality and complaint rates are
     * over the paid orders, the durations the average hours per completed refund of their kind.
     */
    private JsonElement refund(JsonObject params) throws StubServer.Failure {
        return rangeAndDays(params, this::refundData, "gatherData", "everyDayData");
    }

    private JsonObject refundData(JsonObject shop, List<LocalDate> days, String date) {
        Map<String, Double> sums = sum(group(shop, "refund"), new String[]{"refundCompleteNum", "refundCompleteAmount",
                "returnNum", "onlyRefundNum", "refundCompletePerson", "complaintApplyNum", "qualityReasonRefundNum",
                "businessDutyComplaintNum", "returnCompleteHours", "onlyRefundCompleteHours"}, days);
        double paid = paidOrders(shop, days);
        JsonObject refund = dated(date);
        refund.addProperty("shopId", number(shop, "shopId"));
        for (String key : new String[]{"refundCompleteNum", "returnNum", "onlyRefundNum", "refundCompletePerson", "complaintApplyNum"}) {
            refund.addProperty(key, sums.get(key).longValue());
        }
        refund.addProperty("refundCompleteAmount", round(sums.get("refundCompleteAmount")));
        refund.addProperty("qualityReasonRefundRate", ratio(sums.get("qualityReasonRefundNum"), paid, 100));
        refund.addProperty("businessDutyComplaintRate", ratio(sums.get("businessDutyComplaintNum"), paid, 100));
        refund.addProperty("returnCompleteDuration", ratio(sums.get("returnCompleteHours"), sums.get("returnNum"), 1));
        refund.addProperty("onlyRefundCompleteDuration", ratio(sums.get("onlyRefundCompleteHours"), sums.get("onlyRefundNum"), 1));
        return refund;
    }

    /**
     * The products' visitors (code 2) and views (code 1), and how many products sold (code 5).
     */
    private JsonElement productOverview(JsonObject params) throws StubServer.Failure {
        JsonObject shop = shopRecord(shops, shopId(params));
        List<LocalDate> days = range(params);
        JsonArray flow = new JsonArray();
        flow.add(item(2, "商品访客数", productSum(shop, "uv", days)));
        flow.add(item(1, "商品浏览量", productSum(shop, "pv", days)));
        JsonArray order = new JsonArray();
        order.add(item(5, "动销商品数", soldProducts(shop, days)));
        JsonObject data = new JsonObject();
        data.add("flowList", flow);
        data.add("orderList", order);
        return data;
    }

    private static JsonObject item(int code, String name, double value) {
        JsonObject item = new JsonObject();
        item.addProperty("code", code);
        item.addProperty("name", name);
        item.addProperty("value", String.valueOf((long) value));
        return item;
    }

    /**
     * One of the overview's figures (by its code) for each stored day of the range.
     */
    private JsonElement productChart(JsonObject params) throws StubServer.Failure {
        JsonObject shop = shopRecord(shops, shopId(params));
        long code = number(params, "code");
        if (code != 1 && code != 2 && code != 5) {
            throw new StubServer.Failure("50002", "未知的数据项: " + code);
        }
        JsonObject data = new JsonObject();
        data.add("chartInfoList", everyDay(shop, range(params), (figures, days, date) -> {
            double value = code == 5 ? soldProducts(figures, days) : productSum(figures, code == 1 ? "pv" : "uv", days);
            JsonObject point = dated(date);
            point.addProperty("shopData", String.valueOf((long) value));
            return point;
        }));
        return data;
    }

    /**
     * A page (1-based) of the products viewed in the range, with their sums, the best-selling first.
     */
    private JsonElement productDetail(JsonObject params) throws StubServer.Failure {
        JsonObject shop = shopRecord(shops, shopId(params));
        List<LocalDate> days = range(params);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : products(shop)) {
            JsonObject product = element.getAsJsonObject();
            Map<String, Double> sums = sum(product, PRODUCT, days);
            if (sums.get("pv") == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("productId", number(product, "productId"));
            for (String key : new String[]{"productName", "categoryName", "productImage"}) {
                row.addProperty(key, string(product, key));
            }
            for (String key : new String[]{"pv", "uv", "createOrderNum", "dealedOrderNum", "refundCompleteNum"}) {
                row.addProperty(key, sums.get(key).longValue());
            }
            row.addProperty("dealedOrderAmount", round(sums.get("dealedOrderAmount")));
            row.addProperty("refundCompleteAmount", round(sums.get("refundCompleteAmount")));
            row.addProperty("avgPersonPrice", ratio(sums.get("dealedOrderAmount"), sums.get("dealedOrderNum"), 1));
            row.addProperty("cr", ratio(sums.get("dealedOrderNum"), sums.get("createOrderNum"), 1));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble((JsonObject row) -> -row.get("dealedOrderAmount").getAsDouble())
                .thenComparingLong(row -> number(row, "productId")));
        long pageSize = number(params, "pageSize") > 0 ? number(params, "pageSize") : 20;
        long from = (Math.max(1, number(params, "pageNum")) - 1) * pageSize;
        JsonArray list = new JsonArray();
        for (long i = from; i < rows.size() && i < from + pageSize; i++) {
            list.add(rows.get((int) i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalNum", rows.size());
        return data;
    }

    /**
     * Shipping within 48 hours, collection within 72 hours, parcel exceptions and on-time shipping
     * as percentages of the orders to ship, and the average hours to arrive.
     */
    private JsonElement express(JsonObject params) throws StubServer.Failure {
        return rangeAndDays(params, this::expressFigures, "total", "details");
    }

    private JsonObject expressFigures(JsonObject shop, List<LocalDate> days, String date) {
        Map<String, Double> sums = sum(group(shop, "express"), new String[]{"shipOrderNum", "shippedIn48hNum",
                "collectedIn72hNum", "exceptionPackageNum", "shippedOnTimeNum", "arrivedPackageNum", "arriveHours"}, days);
        double orders = sums.get("shipOrderNum");
        JsonObject figures = dated(date);
        figures.addProperty("feiHourDeliveryRate", decimal(ratio(sums.get("shippedIn48hNum"), orders, 100)));
        figures.addProperty("stwHourCollectRate", decimal(ratio(sums.get("collectedIn72hNum"), orders, 100)));
        figures.addProperty("packageExceptionRate", decimal(ratio(sums.get("exceptionPackageNum"), orders, 100)));
        figures.addProperty("shipOutRatio", decimal(ratio(sums.get("shippedOnTimeNum"), orders, 100)));
        figures.addProperty("monthDeliveryPeriod", decimal(ratio(sums.get("arriveHours"), sums.get("arrivedPackageNum"), 1)));
        return figures;
    }

    /**
     * Reviews, good and bad ones, with the review rate over the paid orders and the good and bad
     * rates over the reviews.
     */
    private JsonElement evaluate(JsonObject params) throws StubServer.Failure {
        return rangeAndDays(params, this::evaluateFigures, "total", "details");
    }

    private JsonObject evaluateFigures(JsonObject shop, List<LocalDate> days, String date) {
        Map<String, Double> sums = sum(group(shop, "evaluate"), new String[]{"evaluateCnt", "positiveCommentCnt",
                "negativeCommentCnt"}, days);
        double reviews = sums.get("evaluateCnt");
        JsonObject figures = dated(date);
        figures.addProperty("evaluateCnt", String.valueOf((long) reviews));
        figures.addProperty("evaluateRate", decimal(ratio(reviews, paidOrders(shop, days), 100)));
        figures.addProperty("positiveCommentCnt", String.valueOf(sums.get("positiveCommentCnt").longValue()));
        figures.addProperty("positiveEvaluateRate", decimal(ratio(sums.get("positiveCommentCnt"), reviews, 100)));
        figures.addProperty("negativeCommentCnt", String.valueOf(sums.get("negativeCommentCnt").longValue()));
        figures.addProperty("negativeEvaluateRate", decimal(ratio(sums.get("negativeCommentCnt"), reviews, 100)));
        return figures;
    }

    /**
     * Yesterday's three scores beside the day before's (last*), the latest stored day there is.
     */
    private JsonElement dsrOverview(JsonObject params) throws StubServer.Failure {
        JsonObject scores = group(shopRecord(shops, shopId(params)), "dsr");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        JsonObject data = new JsonObject();
        for (String key : DSR) {
            if (scores.has(key)) {
                data.addProperty(key, decimal(value(scores, key, yesterday)));
                data.addProperty("last" + Character.toUpperCase(key.charAt(0)) + key.substring(1),
                        decimal(value(scores, key, yesterday.minusDays(1))));
            }
        }
        return data;
    }

    /**
     * The three scores of each stored day of the range.
     */
    private JsonElement dsrDetail(JsonObject params) throws StubServer.Failure {
        JsonObject shop = shopRecord(shops, shopId(params));
        JsonObject data = new JsonObject();
        data.add("dsrDetailVoList", everyDay(shop, range(params), (figures, days, date) -> {
            JsonObject row = dated(date);
            for (String key : DSR) {
                row.addProperty(key, decimal(value(group(figures, "dsr"), key, days.get(0))));
            }
            return row;
        }));
        return data;
    }

    // ---- the stored figures ----

    /** A panel's figures of some days of a shop, labelled with their date. */
    private interface Figures {
        JsonObject of(JsonObject shop, List<LocalDate> days, String date);
    }

    /** The figures of each stored day of the range. */
    private static JsonArray everyDay(JsonObject shop, List<LocalDate> days, Figures figures) {
        JsonArray list = new JsonArray();
        for (LocalDate day : stored(shop, days)) {
            list.add(figures.of(shop, List.of(day), day.toString()));
        }
        return list;
    }

    /**
     * The days from params.startDate to params.endDate (yyyy-MM-dd), both included.
     */
    private static List<LocalDate> range(JsonObject params) throws StubServer.Failure {
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(string(params, "startDate"));
            end = LocalDate.parse(string(params, "endDate"));
        } catch (DateTimeParseException e) {
            throw new StubServer.Failure("50001", "日期有误");
        }
        if (start.isAfter(end)) {
            throw new StubServer.Failure("50001", "开始日期晚于结束日期");
        }
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            days.add(day);
        }
        return days;
    }

    /** The range's days that have stored figures. */
    private static List<LocalDate> stored(JsonObject shop, List<LocalDate> days) {
        List<LocalDate> stored = new ArrayList<>();
        for (LocalDate day : days) {
            long index = index(day);
            if (index >= 0 && index < number(shop, "days")) {
                stored.add(day);
            }
        }
        return stored;
    }

    private static long index(LocalDate day) {
        return ChronoUnit.DAYS.between(day, LocalDate.now()) - 1;
    }

    /** A figure on one day; 0 where none is stored. */
    private static double value(JsonObject figures, String key, LocalDate day) {
        JsonArray values = figures.has(key) && figures.get(key).isJsonArray() ? figures.getAsJsonArray(key) : new JsonArray();
        long index = index(day);
        return index >= 0 && index < values.size() ? values.get((int) index).getAsDouble() : 0;
    }

    private static Map<String, Double> sum(JsonObject figures, String[] keys, List<LocalDate> days) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (String key : keys) {
            double total = 0;
            for (LocalDate day : days) {
                total += value(figures, key, day);
            }
            sums.put(key, total);
        }
        return sums;
    }

    private static double paidOrders(JsonObject shop, List<LocalDate> days) {
        JsonObject order = group(shop, "order");
        return sum(group(order, "nature"), new String[]{"dealedOrderNum"}, days).get("dealedOrderNum")
                + sum(group(order, "ad"), new String[]{"dealedOrderNum"}, days).get("dealedOrderNum");
    }

    private static JsonArray products(JsonObject shop) {
        return shop.has("products") ? shop.getAsJsonArray("products") : new JsonArray();
    }

    private static double productSum(JsonObject shop, String key, List<LocalDate> days) {
        double total = 0;
        for (JsonElement product : products(shop)) {
            total += sum(product.getAsJsonObject(), new String[]{key}, days).get(key);
        }
        return total;
    }

    /** How many products had a paid order in the days. */
    private static double soldProducts(JsonObject shop, List<LocalDate> days) {
        int sold = 0;
        for (JsonElement product : products(shop)) {
            if (sum(product.getAsJsonObject(), new String[]{"dealedOrderNum"}, days).get("dealedOrderNum") > 0) {
                sold++;
            }
        }
        return sold;
    }

    private static JsonObject group(JsonObject parent, String name) {
        return parent.has(name) && parent.get(name).isJsonObject() ? parent.getAsJsonObject(name) : new JsonObject();
    }

    private static JsonObject dated(String date) {
        JsonObject figures = new JsonObject();
        figures.addProperty("date", date);
        return figures;
    }

    /** The figures of the whole range and those of each of its stored days, under the panel's names. */
    private JsonObject rangeAndDays(JsonObject params, Figures figures, String rangeName, String daysName)
            throws StubServer.Failure {
        JsonObject shop = shopRecord(shops, shopId(params));
        List<LocalDate> days = range(params);
        JsonObject data = new JsonObject();
        data.add(rangeName, figures.of(shop, days, days.get(0) + "~" + days.get(days.size() - 1)));
        data.add(daysName, everyDay(shop, days, figures));
        return data;
    }

    /** part / whole times scale, to two decimals; 0 for an empty whole. */
    private static double ratio(double part, double whole, double scale) {
        return whole == 0 ? 0 : round(part / whole * scale);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String decimal(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
