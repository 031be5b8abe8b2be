/*
 * Stand-in for the server's product management calls (productmanage/ProductManageModel and
 * ProductRepository): not the real server. The shop's products, their SKUs and packages, and each
 * shop's deposit state and auto-fix switch live in memory, seeded from the "productShops" and
 * "products" parts of seed.json; the state changes (shelf, withdraw, appeal, delete, stock and
 * price) change what the next list returns.
 */
package stub.server;

import static stub.server.StubServer.number;
import static stub.server.StubServer.object;
import static stub.server.StubServer.shopId;
import static stub.server.StubServer.shopRecord;
import static stub.server.StubServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProductEndpoints {

    private static final String PRODUCT = "pagani/%s/PlatProductService/";
    private static final String SHOP = "pagani/GET/PlatShopService/";
    /** spuState codes and the labels getProductNums counts them under. */
    private static final Map<Long, String> STATE_LABELS = new LinkedHashMap<>();
    /** Stock and price bounds, as the batch dialogs of the stock and price screens set them. */
    private static final long MAX_STOCK = 999999;
    private static final double MAX_PRICE = 999999;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Fields of a stored product that the list does not send. */
    private static final String[] INTERNAL = {"skus", "packages", "promotions"};

    static {
        String[] labels = {"已上架", "已下架", "待发布", "审核拒绝", "审核中", "审核通过", "商品真草稿"};
        for (int i = 0; i < labels.length; i++) {
            STATE_LABELS.put(i + 1L, labels[i]);
        }
        STATE_LABELS.put(10L, "售磬");
    }

    private final JsonArray shops;
    private final JsonArray products;

    private ProductEndpoints(JsonObject seed) {
        shops = seed.getAsJsonArray("productShops");
        products = seed.getAsJsonArray("products");
    }

    static void register(StubServer server, JsonObject seed) {
        ProductEndpoints endpoints = new ProductEndpoints(seed);
        Map<String, StubServer.Handler> hairuo = server.hairuo;
        hairuo.put(String.format(PRODUCT, "GET") + "getProductList", endpoints::productList);
        hairuo.put(String.format(PRODUCT, "GET") + "getProductNums", endpoints::productNums);
        hairuo.put(String.format(PRODUCT, "MOD") + "modOnlineStatus", endpoints::modOnlineStatus);
        hairuo.put(String.format(PRODUCT, "GET") + "cancelAudit", endpoints::cancelAudit);
        hairuo.put(String.format(PRODUCT, "GET") + "submitRepeatAudit", endpoints::submitRepeatAudit);
        hairuo.put(String.format(PRODUCT, "DEL") + "deleteProduct", endpoints::deleteProduct);
        hairuo.put(String.format(PRODUCT, "GET") + "getProductSkus", endpoints::productSkus);
        hairuo.put(String.format(PRODUCT, "MOD") + "updateStock", endpoints::updateStock);
        hairuo.put("coco/GET/PromotionBizService/checkSpuInCouponOrPromotion", endpoints::inPromotion);
        hairuo.put(SHOP + "getShopDetail", endpoints::shopDetail);
        hairuo.put(SHOP + "getAutoReformStatus", endpoints::autoReformStatus);
        hairuo.put(SHOP + "operateAutoReformStatus", endpoints::operateAutoReformStatus);
    }

    /**
     * One page of the shop's products, latest update first: filtered by states, name or spu id,
     * type, sales range and update time, and paged by the row offset "index".
     */
    private JsonElement productList(JsonObject params) throws StubServer.Failure {
        long shopId = shopId(params);
        List<Long> states = new ArrayList<>();
        if (params.has("spuStates")) {
            params.getAsJsonArray("spuStates").forEach(state -> states.add(state.getAsLong()));
        }
        String spuId = params.has("spuIds") ? params.getAsJsonArray("spuIds").get(0).getAsString() : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            long sale = number(product, "realSale");
            if (number(product, "shopId") == shopId
                    && (states.isEmpty() || states.contains(number(product, "spuState")))
                    && string(product, "name").contains(string(params, "name"))
                    && (spuId.isEmpty() || spuId.equals(string(product, "spuId")))
                    && (!params.has("type") || number(params, "type") == number(product, "type"))
                    && (string(params, "minSale").isEmpty() || sale >= Long.parseLong(string(params, "minSale")))
                    && (string(params, "maxSale").isEmpty() || sale <= Long.parseLong(string(params, "maxSale")))
                    && string(product, "updateTime").compareTo(string(params, "updateStartTime")) >= 0
                    && (string(params, "updateEndTime").isEmpty()
                    || string(product, "updateTime").compareTo(string(params, "updateEndTime")) <= 0)) {
                found.add(product);
            }
        }
        found.sort(Comparator.comparing((JsonObject product) -> string(product, "updateTime")).reversed());
        long index = Math.max(0, number(params, "index"));
        long pageSize = number(params, "pageSize") > 0 ? number(params, "pageSize") : 20;
        JsonArray list = new JsonArray();
        for (long i = index; i < found.size() && i < index + pageSize; i++) {
            JsonObject row = found.get((int) i).deepCopy();
            for (String field : INTERNAL) {
                row.remove(field);
            }
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalNum", found.size());
        return data;
    }

    /**
     * The number of the shop's products in each state, by the state's label.
     */
    private JsonElement productNums(JsonObject params) throws StubServer.Failure {
        long shopId = shopId(params);
        JsonArray counts = new JsonArray();
        for (Map.Entry<Long, String> state : STATE_LABELS.entrySet()) {
            int count = 0;
            for (JsonElement element : products) {
                JsonObject product = element.getAsJsonObject();
                count += number(product, "shopId") == shopId && number(product, "spuState") == state.getKey() ? 1 : 0;
            }
            JsonObject item = new JsonObject();
            item.addProperty("spuStateStr", state.getValue());
            item.addProperty("spuCount", count);
            counts.add(item);
        }
        return counts;
    }

    /**
     * opType 1 puts an off-shelf or approved product on sale, which needs stock to sell (else the
     * SKU error 16040); opType 2 takes a product off the shelf.
     */
    private JsonElement modOnlineStatus(JsonObject params) throws StubServer.Failure {
        JsonObject product = findProduct(params, string(params, "spuId"));
        long state = number(product, "spuState");
        if (number(params, "opType") == 1) {
            if (state != 2 && state != 6) {
                throw new StubServer.Failure("16041", "当前状态的商品不能上架");
            }
            if (number(product, "restStock") <= 0) {
                throw new StubServer.Failure("16040", "商品可售库存为0，请编辑商品补充库存后再上架");
            }
            setState(product, 1);
        } else if (number(params, "opType") == 2) {
            if (number(product, "onShelf") == 1) {
                product.addProperty("onShelf", 0);
                touch(product);
            } else if (state == 1 || state == 10) {
                setState(product, 2);
            } else {
                throw new StubServer.Failure("16042", "商品未在架，无需下架");
            }
        } else {
            throw new StubServer.Failure("400", "opType 有误");
        }
        return new JsonObject();
    }

    /**
     * Withdraws a product from audit: it goes back to pending.
     */
    private JsonElement cancelAudit(JsonObject params) throws StubServer.Failure {
        JsonObject product = findProduct(params, string(params, "spuId"));
        if (number(product, "spuState") != 5) {
            throw new StubServer.Failure("16043", "商品不在审核中，无法撤回");
        }
        setState(product, 3);
        return new JsonObject();
    }

    /**
     * An appeal sends rejected products back to audit, once per product, with a reason.
     */
    private JsonElement submitRepeatAudit(JsonObject params) throws StubServer.Failure {
        if (number(params, "auditReason") <= 0 || string(params, "reason").isEmpty()) {
            throw new StubServer.Failure("16044", "请填写申诉原因和说明");
        }
        List<JsonObject> appealed = new ArrayList<>();
        for (JsonElement spuId : params.getAsJsonArray("spuIds")) {
            JsonObject product = findProduct(params, spuId.getAsString());
            if (number(product, "spuState") != 4) {
                throw new StubServer.Failure("16045", "仅审核拒绝的商品可以申诉");
            }
            if (number(product, "isRepeatAudit") == 1) {
                throw new StubServer.Failure("16046", "审核拒绝后仅有一次申诉重审的机会");
            }
            appealed.add(product);
        }
        for (JsonObject product : appealed) {
            product.addProperty("isRepeatAudit", 1);
            product.addProperty("appealReason", string(params, "reason"));
            setState(product, 5);
        }
        return new JsonObject();
    }

    /**
     * Deletes a product that is not on sale.
     */
    private JsonElement deleteProduct(JsonObject params) throws StubServer.Failure {
        JsonObject product = findProduct(params, string(params, "spuId"));
        if (number(product, "spuState") == 1 || number(product, "onShelf") == 1) {
            throw new StubServer.Failure("16047", "在售商品不能删除，请先下架");
        }
        products.remove(product);
        return new JsonObject();
    }

    /**
     * The product's SKUs or its packages of SKUs, each SKU with its stock counts and sale price.
     */
    private JsonElement productSkus(JsonObject params) throws StubServer.Failure {
        JsonObject product = findProduct(params, string(params, "spuId"));
        JsonObject data = new JsonObject();
        data.add("skus", product.has("skus") ? product.get("skus").deepCopy() : new JsonArray());
        data.add("packages", product.has("packages") ? product.get("packages").deepCopy() : new JsonArray());
        return data;
    }

    /**
     * Stock and price by one path: SKUs given in "skuList" or in the packages of
     * "productSkuPackages"; a SKU carrying "salePrice" sets its price, else its sellable stock.
     * Every value is checked before any is stored; the product's stock and price follow.
     */
    private JsonElement updateStock(JsonObject params) throws StubServer.Failure {
        JsonObject product = findProduct(params, string(params, "spuId"));
        List<JsonObject[]> changes = new ArrayList<>();
        if (params.has("skuList")) {
            collect(params.getAsJsonArray("skuList"), product.getAsJsonArray("skus"), changes);
        } else if (params.has("productSkuPackages")) {
            for (JsonElement given : params.getAsJsonArray("productSkuPackages")) {
                JsonObject stored = findPackage(product, number(given.getAsJsonObject(), "id"));
                collect(given.getAsJsonObject().getAsJsonArray("skuList"), stored.getAsJsonArray("skus"), changes);
            }
        }
        for (JsonObject[] change : changes) {
            if (change[0].has("salePrice")) {
                double price = change[0].get("salePrice").getAsDouble();
                if (price <= 0 || price > MAX_PRICE) {
                    throw new StubServer.Failure("16050", "售价需在0.01~" + (long) MAX_PRICE + "元之间");
                }
            } else {
                long restStock = number(change[0], "restStock");
                if (restStock < 0 || restStock > MAX_STOCK) {
                    throw new StubServer.Failure("16051", "库存需在0~" + MAX_STOCK + "之间");
                }
            }
        }
        for (JsonObject[] change : changes) {
            if (change[0].has("salePrice")) {
                change[1].addProperty("salePrice", change[0].get("salePrice").getAsDouble());
            } else {
                long restStock = number(change[0], "restStock");
                change[1].addProperty("restStock", restStock);
                change[1].addProperty("stock", restStock + number(change[1], "sales") + number(change[1], "lockedStock"));
            }
        }
        long restStock = 0;
        double price = Double.MAX_VALUE;
        for (JsonObject sku : allSkus(product)) {
            restStock += number(sku, "restStock");
            price = Math.min(price, sku.get("salePrice").getAsDouble());
        }
        product.addProperty("restStock", restStock);
        if (price != Double.MAX_VALUE) {
            product.addProperty("price", price);
        }
        touch(product);
        return new JsonObject();
    }

    /**
     * True when the product takes part in a coupon or promotion of one of the asked types.
     */
    private JsonElement inPromotion(JsonObject params) throws StubServer.Failure {
        JsonObject product = findProduct(params, string(params, "spuId"));
        boolean in = false;
        if (product.has("promotions") && params.has("promotionTypes")) {
            for (JsonElement promotion : product.getAsJsonArray("promotions")) {
                for (JsonElement asked : params.getAsJsonArray("promotionTypes")) {
                    in |= number(promotion.getAsJsonObject(), "promotionType") == number(asked.getAsJsonObject(), "promotionType")
                            && number(promotion.getAsJsonObject(), "promotionBizType") == number(asked.getAsJsonObject(), "promotionBizType");
                }
            }
        }
        return new JsonPrimitive(in);
    }

    /**
     * The shop's status, deposit type and guarantee state, and whether online payment is open.
     */
    private JsonElement shopDetail(JsonObject params) throws StubServer.Failure {
        JsonObject data = shopRecord(shops, shopId(params)).deepCopy();
        data.remove("autoReformStatus");
        data.remove("autoReformFeedbacks");
        return data;
    }

    private JsonElement autoReformStatus(JsonObject params) throws StubServer.Failure {
        long shopId = shopId(params);
        JsonObject data = new JsonObject();
        data.addProperty("shopId", shopId);
        data.addProperty("autoReformStatus", number(shopRecord(shops, shopId), "autoReformStatus"));
        return data;
    }

    /**
     * Turns auto-fix on (1) or off (0); turning it off needs a reason, which is kept.
     */
    private JsonElement operateAutoReformStatus(JsonObject params) throws StubServer.Failure {
        JsonObject shop = shopRecord(shops, shopId(params));
        long status = number(params, "autoReformStatus");
        if (status == 0) {
            JsonObject feedback = object(params, "autoReformFeedbackVo");
            boolean noReason = !feedback.has("reasons") || feedback.getAsJsonArray("reasons").size() == 0;
            if (noReason && string(feedback, "additionalReason").isEmpty()) {
                throw new StubServer.Failure("16060", "请选择关闭原因");
            }
            if (!shop.has("autoReformFeedbacks")) {
                shop.add("autoReformFeedbacks", new JsonArray());
            }
            shop.getAsJsonArray("autoReformFeedbacks").add(feedback.deepCopy());
        } else if (status != 1) {
            throw new StubServer.Failure("400", "autoReformStatus 有误");
        }
        shop.addProperty("autoReformStatus", status);
        return new JsonObject();
    }

    /**
     * The requesting shop's product with this spu id.
     */
    private JsonObject findProduct(JsonObject params, String spuId) throws StubServer.Failure {
        long shopId = shopId(params);
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            if (number(product, "shopId") == shopId && string(product, "spuId").equals(spuId)) {
                return product;
            }
        }
        throw new StubServer.Failure("16000", "商品不存在: " + spuId);
    }

    private static JsonObject findPackage(JsonObject product, long id) throws StubServer.Failure {
        if (product.has("packages")) {
            for (JsonElement element : product.getAsJsonArray("packages")) {
                if (number(element.getAsJsonObject(), "id") == id) {
                    return element.getAsJsonObject();
                }
            }
        }
        throw new StubServer.Failure("16052", "套餐不存在: " + id);
    }

    /**
     * Pairs each given SKU with the stored one of the same id.
     */
    private static void collect(JsonArray given, JsonArray stored, List<JsonObject[]> changes) throws StubServer.Failure {
        for (JsonElement element : given == null ? new JsonArray() : given) {
            JsonObject sku = element.getAsJsonObject();
            JsonObject match = null;
            for (JsonElement candidate : stored == null ? new JsonArray() : stored) {
                if (number(candidate.getAsJsonObject(), "skuId") == number(sku, "skuId")) {
                    match = candidate.getAsJsonObject();
                }
            }
            if (match == null) {
                throw new StubServer.Failure("16053", "SKU不存在: " + number(sku, "skuId"));
            }
            changes.add(new JsonObject[]{sku, match});
        }
    }

    private static List<JsonObject> allSkus(JsonObject product) {
        List<JsonObject> skus = new ArrayList<>();
        if (product.has("skus")) {
            product.getAsJsonArray("skus").forEach(sku -> skus.add(sku.getAsJsonObject()));
        }
        if (product.has("packages")) {
            for (JsonElement pkg : product.getAsJsonArray("packages")) {
                pkg.getAsJsonObject().getAsJsonArray("skus").forEach(sku -> skus.add(sku.getAsJsonObject()));
            }
        }
        return skus;
    }

    private static void setState(JsonObject product, int state) {
        product.addProperty("spuState", state);
        product.addProperty("onShelf", 0);
        touch(product);
    }

    private static void touch(JsonObject product) {
        product.addProperty("updateTime", LocalDateTime.now().format(STAMP));
    }
}
