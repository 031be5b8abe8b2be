/*
 * Stand-in for the app's server, the sales-lead, voucher and auto-refund endpoints (not the real
 * ones): the shops' leads (seed key "clues"), vouchers ("redeemCodes") and auto-refund rules
 * ("autoRefundRules"), kept in memory. A lead's clueDate is the seed's "daysAgo" before today at
 * its "time", so the 90-day window the app asks for keeps its meaning on any day.
 */
package stub.server;

import static stub.server.StubServer.number;
import static stub.server.StubServer.shopId;
import static stub.server.StubServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ClueCouponEndpoints {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int UNUSED = 1;
    private static final int USED = 3;
    private static final String[] NOT_USABLE = {"", "", "券码退款中，无法核销", "券码已核销，请勿重复核销", "券码已退款，无法核销",
            "券码已过期，无法核销"};

    private final JsonArray clues;
    private final JsonArray redeemCodes;
    private final JsonArray autoRefundRules;

    ClueCouponEndpoints(StubServer server, JsonObject seed) {
        clues = seed.getAsJsonArray("clues");
        redeemCodes = seed.getAsJsonArray("redeemCodes");
        autoRefundRules = seed.getAsJsonArray("autoRefundRules");
        for (JsonElement element : clues) {
            JsonObject clue = element.getAsJsonObject();
            clue.addProperty("clueDate", LocalDate.now().minusDays(number(clue, "daysAgo")) + " " + string(clue, "time"));
        }
        server.hairuo.put("ldc-report/GET/FMDataReport/getClueListNew", this::clueList);
        server.hairuo.put("apple-b/GET/PlatRedeemService/queryRedeemDetail", this::redeemDetail);
        server.hairuo.put("apple-b/GET/PlatRedeemService/useRedeemCode", this::useRedeemCode);
        server.hairuo.put("apple-b/GET/PlatBusinessOrderRefundService/selectAutoRefundRules", this::selectRules);
        server.hairuo.put("apple-b/ADD/PlatBusinessOrderRefundService/addAutoRefundRules", p -> saveRules(p, true));
        server.hairuo.put("apple-b/MOD/PlatBusinessOrderRefundService/updateAutoRefundRules", p -> saveRules(p, false));
    }

    /**
     * One page of the leads of a solution type between startTime and endTime that meet every
     * predicate ({field, op "in", values}), newest first, each row holding only the asked fields.
     */
    private JsonElement clueList(JsonObject params) throws StubServer.Failure {
        String start = string(params, "startTime");
        String end = string(params, "endTime");
        List<JsonObject> matched = new ArrayList<>();
        for (JsonElement element : clues) {
            JsonObject clue = element.getAsJsonObject();
            String date = string(clue, "clueDate");
            if (number(clue, "solutionType") == number(params, "solutionType") && date.compareTo(start) >= 0
                    && date.compareTo(end) <= 0 && meets(clue, params.get("predicates"))) {
                matched.add(clue);
            }
        }
        matched.sort(Comparator.comparing((JsonObject clue) -> string(clue, "clueDate")).reversed());
        long pageSize = number(params, "pageSize") > 0 ? number(params, "pageSize") : 10;
        long from = (Math.max(1, number(params, "pageNo")) - 1) * pageSize;
        JsonArray rows = new JsonArray();
        for (long i = from; i < matched.size() && i < from + pageSize; i++) {
            JsonObject row = new JsonObject();
            for (JsonElement field : params.getAsJsonArray("fields")) {
                JsonElement value = matched.get((int) i).get(field.getAsString());
                if (value != null) {
                    row.add(field.getAsString(), value.deepCopy());
                }
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalRowNumber", matched.size());
        data.addProperty("rowNumber", rows.size());
        data.add("rows", rows);
        return data;
    }

    private static boolean meets(JsonObject clue, JsonElement predicates) throws StubServer.Failure {
        if (predicates == null || !predicates.isJsonArray()) {
            return true;
        }
        for (JsonElement element : predicates.getAsJsonArray()) {
            JsonObject predicate = element.getAsJsonObject();
            if (!"in".equals(string(predicate, "op"))) {
                throw new StubServer.Failure("50001", "不支持的条件: " + string(predicate, "op"));
            }
            boolean found = false;
            for (JsonElement value : predicate.getAsJsonArray("values")) {
                found |= value.getAsLong() == number(clue, string(predicate, "field"));
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * The shop's voucher with params.code, as a list of one, or an empty list.
     */
    private JsonElement redeemDetail(JsonObject params) throws StubServer.Failure {
        JsonArray list = new JsonArray();
        JsonObject code = findCode(params);
        if (code != null) {
            JsonObject coupon = code.deepCopy();
            coupon.remove("shopId");
            list.add(coupon);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * Redeems an unused voucher of the shop: it becomes used, at this moment.
     */
    private JsonElement useRedeemCode(JsonObject params) throws StubServer.Failure {
        JsonObject code = findCode(params);
        if (code == null) {
            throw new StubServer.Failure("60001", "券码不存在");
        }
        int status = (int) number(code, "status");
        if (status != UNUSED) {
            throw new StubServer.Failure("6000" + status, status < NOT_USABLE.length ? NOT_USABLE[status] : "券码状态异常");
        }
        code.addProperty("status", USED);
        code.addProperty("useTime", LocalDateTime.now().format(STAMP));
        JsonObject data = new JsonObject();
        for (String field : new String[]{"code", "status", "useTime", "orderId"}) {
            data.add(field, code.get(field).deepCopy());
        }
        data.addProperty("statusText", "已核销");
        return data;
    }

    private JsonObject findCode(JsonObject params) throws StubServer.Failure {
        long shopId = shopId(params);
        for (JsonElement element : redeemCodes) {
            JsonObject code = element.getAsJsonObject();
            if (number(code, "shopId") == shopId && string(code, "code").equals(string(params, "code"))) {
                return code;
            }
        }
        return null;
    }

    /**
     * The shop's rules, or no data when it has set none yet.
     */
    private JsonElement selectRules(JsonObject params) throws StubServer.Failure {
        JsonObject rules = findRules(shopId(params));
        return rules == null ? JsonNull.INSTANCE : rules.deepCopy();
    }

    /**
     * Adds the shop's first rules, or updates the ones it has.
     */
    private JsonElement saveRules(JsonObject params, boolean add) throws StubServer.Failure {
        long shopId = shopId(params);
        JsonObject rules = findRules(shopId);
        if (add == (rules != null)) {
            throw new StubServer.Failure("70001", add ? "自动退款规则已存在" : "自动退款规则不存在");
        }
        if (add) {
            rules = new JsonObject();
            rules.addProperty("shopId", shopId);
            autoRefundRules.add(rules);
        }
        rules.addProperty("customRefundFlag", number(params, "openFlag"));
        rules.addProperty("fastRefundFlag", number(params, "autoRefundType"));
        rules.addProperty("customRefundRule", string(params, "autoRefundRules"));
        return new JsonObject();
    }

    private JsonObject findRules(long shopId) {
        for (JsonElement element : autoRefundRules) {
            if (number(element.getAsJsonObject(), "shopId") == shopId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
