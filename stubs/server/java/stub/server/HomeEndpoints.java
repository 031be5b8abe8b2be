/*
 * Stand-in server, the home tab: today's figures of the items a shop chose (or its default ones)
 * and the items it may choose from, the shortcut grid, the to-dos, the experience score, the
 * sub-shops, and the pop-ups with their exposure and read state (an exposed or read pop-up is no
 * longer listed). Seeded from seed.json's "home": "dataItems" (id, name, explanation),
 * "defaultItemIds" and one record a shop under "shops". A shortcut's icon ("images/<name>.png") is
 * drawn at start as a plain square of its own colour and served at that path.
 */
package stub.server;

import static stub.server.StubServer.number;
import static stub.server.StubServer.object;
import static stub.server.StubServer.shopId;
import static stub.server.StubServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class HomeEndpoints {
    private final JsonArray dataItems;
    private final JsonArray defaultItemIds;
    private final JsonArray shops;

    HomeEndpoints(StubServer server, JsonObject home) {
        dataItems = home.getAsJsonArray("dataItems");
        defaultItemIds = home.getAsJsonArray("defaultItemIds");
        shops = home.getAsJsonArray("shops");
        String comp = "litchi-b/GET/PlatCompService/";
        String pop = "litchi-b/GET/LitchiPopService/";
        server.hairuo.put(comp + "getGeneralDatas", this::generalData);
        server.hairuo.put(comp + "getGeneralAllDatas", params -> dataItems.deepCopy());
        server.hairuo.put(comp + "getKingDatas", params -> {
            JsonArray kingkongs = shop(params).getAsJsonArray("kingkongs").deepCopy();
            for (JsonElement kingkong : kingkongs) {
                kingkong.getAsJsonObject().addProperty("compIcon", server.baseUrl() + string(kingkong.getAsJsonObject(), "compIcon"));
            }
            return kingkongs;
        });
        server.hairuo.put(comp + "getTopDatas", params -> shop(params).get("todos").deepCopy());
        server.hairuo.put("dam-panda/GET/MerchantExperienceService/homePageExperienceSummary",
                params -> shop(params).get("experience").deepCopy());
        server.hairuo.put("pagani/GET/PlatShopService/getSubShopBasicInfoList", this::subShops);
        server.hairuo.put(pop + "getUnReadOrExposurePopList", this::unreadPops);
        server.hairuo.put(pop + "setPopExposure", params -> markPop(params, "exposed"));
        server.hairuo.put(pop + "setPopRead", params -> markPop(params, "read"));
        for (JsonElement shop : shops) {
            for (JsonElement kingkong : shop.getAsJsonObject().getAsJsonArray("kingkongs")) {
                server.drawSeedImage(string(kingkong.getAsJsonObject(), "compIcon"));
            }
        }
    }

    private JsonObject shop(JsonObject params) throws StubServer.Failure {
        long shopId = shopId(params);
        for (JsonElement element : shops) {
            if (number(element.getAsJsonObject(), "shopId") == shopId) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("10003", "店铺不存在: " + shopId);
    }

    /**
     * One HomeItem a requested id (item.ids, else the defaults), in that order, with the shop's
     * today and yesterday figures.
     */
    private JsonElement generalData(JsonObject params) throws StubServer.Failure {
        JsonObject figures = shop(params).getAsJsonObject("figures");
        JsonElement ids = object(params, "item").get("ids");
        JsonArray list = new JsonArray();
        for (JsonElement id : ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0 ? ids.getAsJsonArray() : defaultItemIds) {
            for (JsonElement element : dataItems) {
                if (number(element.getAsJsonObject(), "id") == id.getAsLong()) {
                    JsonObject item = element.getAsJsonObject().deepCopy();
                    JsonArray values = figures.has(id.getAsString()) ? figures.getAsJsonArray(id.getAsString()) : null;
                    JsonObject detail = new JsonObject();
                    detail.addProperty("todayNum", values != null ? values.get(0).getAsString() : "0");
                    detail.addProperty("yesterdayNum", values != null ? values.get(1).getAsString() : "0");
                    item.add("detail", detail);
                    list.add(item);
                }
            }
        }
        return list;
    }

    private JsonElement subShops(JsonObject params) throws StubServer.Failure {
        JsonArray list = shop(params).getAsJsonArray("subShops");
        JsonObject data = new JsonObject();
        data.add("list", list.deepCopy());
        data.addProperty("totalNum", list.size());
        return data;
    }

    private JsonElement unreadPops(JsonObject params) throws StubServer.Failure {
        JsonArray list = new JsonArray();
        for (JsonElement element : shop(params).getAsJsonArray("pops")) {
            JsonObject pop = element.getAsJsonObject();
            if (!pop.has("exposed") && !pop.has("read")) {
                list.add(pop.deepCopy());
            }
        }
        return list;
    }

    private JsonElement markPop(JsonObject params, String state) throws StubServer.Failure {
        for (JsonElement element : shop(params).getAsJsonArray("pops")) {
            JsonObject pop = element.getAsJsonObject();
            if (number(pop, "id") == number(params, "popId") && number(pop, "recordId") == number(params, "recordId")) {
                pop.addProperty(state, true);
                return new JsonPrimitive(true);
            }
        }
        throw new StubServer.Failure("60001", "弹窗不存在: " + number(params, "popId"));
    }
}
