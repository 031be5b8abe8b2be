/*
 * Stand-in server, notifications and messages: the message subscription config (which message
 * types a shop receives), the shop message box (a page of one type's messages, unread counts,
 * marking one or all of a type read) and the push config of the device (the per-type switches and
 * the do-not-disturb window). Seeded from seed.json's "messageCategories", "shopMessages" and
 * "cuidConfigDefault"; each shop's subscriptions and push config start as a copy of the seed's.
 * A message's type is MessageType's position (its ordinal), as the app sends it; the categories'
 * second-level types are these types, each with its icon drawn at start as a plain square.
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

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

final class MessageEndpoints {
    private static final int PAGE_SIZE = 50;
    private static final Pattern TIME = Pattern.compile("^([01]\\d|2[0-3]):[0-5]\\d$");

    private final StubServer server;
    private final JsonArray categories;
    private final JsonArray messages;
    private final JsonObject cuidConfigDefault;
    private final JsonArray subscriptions = new JsonArray();
    private final JsonArray cuidConfigs = new JsonArray();

    MessageEndpoints(StubServer server, JsonObject seed) {
        this.server = server;
        categories = seed.getAsJsonArray("messageCategories");
        for (JsonElement category : categories) {
            for (JsonElement subType : category.getAsJsonObject().getAsJsonArray("subTypes")) {
                server.drawSeedImage(string(subType.getAsJsonObject(), "messageTypeIconUrl"));
            }
        }
        messages = seed.getAsJsonArray("shopMessages");
        cuidConfigDefault = seed.getAsJsonObject("cuidConfigDefault");
        String inner = "litchi-b/GET/LitchiInnerMessageService/";
        String box = "litchi-b/GET/LitchiShopMessageBoxService/";
        String cuid = "litchi-b/GET/PlatCuidConfigService/";
        server.hairuo.put(inner + "getMessageConfig", this::messageConfig);
        server.hairuo.put(inner + "setMessageConfig", this::setMessageConfig);
        server.hairuo.put(box + "getShopMessageInfoList", this::messageList);
        server.hairuo.put(box + "getUnreadMap", this::unreadMap);
        server.hairuo.put(box + "setAllMessageReadStatus", this::setAllRead);
        server.hairuo.put(box + "setMessageReadStatus", this::setRead);
        server.hairuo.put(cuid + "getNewCuidConfig", this::cuidConfig);
        server.hairuo.put(cuid + "saveCuidConfig", this::saveCuidConfig);
        server.hairuo.put(cuid + "saveDndConfig", this::saveDndConfig);
    }

    /**
     * The message categories with each second-level type's isSubscribe, as this shop set them, and
     * the URL of its icon.
     */
    private JsonElement messageConfig(JsonObject params) throws StubServer.Failure {
        JsonArray config = shopCategories(shopId(params)).deepCopy();
        for (JsonElement category : config) {
            for (JsonElement subType : category.getAsJsonObject().getAsJsonArray("subTypes")) {
                JsonObject item = subType.getAsJsonObject();
                item.addProperty("messageTypeIconUrl", server.baseUrl() + string(item, "messageTypeIconUrl"));
            }
        }
        return config;
    }

    private JsonElement setMessageConfig(JsonObject params) throws StubServer.Failure {
        long status = number(params, "isSubscribed");
        if (status != 0 && status != 1) {
            throw new StubServer.Failure("50003", "订阅状态有误: " + status);
        }
        long typeId = number(params, "subscribeSecondLevelTypeId");
        for (JsonElement category : shopCategories(shopId(params))) {
            for (JsonElement subType : category.getAsJsonObject().getAsJsonArray("subTypes")) {
                if (number(subType.getAsJsonObject(), "typeId") == typeId) {
                    subType.getAsJsonObject().addProperty("isSubscribe", status);
                    return new JsonPrimitive(true);
                }
            }
        }
        throw new StubServer.Failure("50001", "消息类型不存在: " + typeId);
    }

    private JsonArray shopCategories(long shopId) {
        JsonObject record = shopRecord(subscriptions, shopId);
        if (!record.has("categories")) {
            record.add("categories", categories.deepCopy());
        }
        return record.getAsJsonArray("categories");
    }

    /**
     * One page of the shop's messages of item.type, newest first; item.ifRead, when given, keeps
     * only the read (1) or unread (0) ones.
     */
    private JsonElement messageList(JsonObject params) throws StubServer.Failure {
        JsonObject item = object(params, "item");
        boolean byRead = item.has("ifRead") && !item.get("ifRead").isJsonNull();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : shopMessages(shopId(params))) {
            if (number(message, "type") == number(item, "type")
                    && (!byRead || number(message, "ifRead") == number(item, "ifRead"))) {
                found.add(message);
            }
        }
        found.sort(Comparator.comparing((JsonObject m) -> string(m, "publishTime")).reversed());
        long page = Math.max(1, number(item, "page"));
        JsonArray list = new JsonArray();
        for (long i = (page - 1) * PAGE_SIZE; i < found.size() && i < page * PAGE_SIZE; i++) {
            JsonObject message = found.get((int) i).deepCopy();
            message.remove("shopId");
            list.add(message);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalNum", found.size());
        return data;
    }

    /**
     * The shop's unread count of each type it has messages of, keyed by the type.
     */
    private JsonElement unreadMap(JsonObject params) throws StubServer.Failure {
        JsonObject counts = new JsonObject();
        for (JsonObject message : shopMessages(shopId(params))) {
            String type = String.valueOf(number(message, "type"));
            long unread = counts.has(type) ? counts.get(type).getAsLong() : 0;
            counts.addProperty(type, unread + (number(message, "ifRead") == 0 ? 1 : 0));
        }
        return counts;
    }

    private JsonElement setAllRead(JsonObject params) throws StubServer.Failure {
        long type = number(object(params, "item"), "messageType");
        for (JsonObject message : shopMessages(shopId(params))) {
            if (number(message, "type") == type) {
                message.addProperty("ifRead", 1);
            }
        }
        return allRead(true);
    }

    /**
     * Marks one of the shop's messages read; allRead tells whether its type has no unread left.
     */
    private JsonElement setRead(JsonObject params) throws StubServer.Failure {
        long messageId = number(object(params, "item"), "messageId");
        List<JsonObject> own = shopMessages(shopId(params));
        for (JsonObject message : own) {
            if (number(message, "messageId") == messageId) {
                message.addProperty("ifRead", 1);
                boolean left = false;
                for (JsonObject other : own) {
                    left |= number(other, "type") == number(message, "type") && number(other, "ifRead") == 0;
                }
                return allRead(!left);
            }
        }
        throw new StubServer.Failure("50002", "消息不存在: " + messageId);
    }

    private List<JsonObject> shopMessages(long shopId) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement element : messages) {
            if (number(element.getAsJsonObject(), "shopId") == shopId) {
                own.add(element.getAsJsonObject());
            }
        }
        return own;
    }

    private static JsonObject allRead(boolean allRead) {
        JsonObject data = new JsonObject();
        data.addProperty("allRead", allRead);
        return data;
    }

    /**
     * The push switch of each message type (configType 1-10, configStatus 1 on, 2 off) and the
     * do-not-disturb window (dndStatus 1 on, 2 off).
     */
    private JsonElement cuidConfig(JsonObject params) throws StubServer.Failure {
        JsonObject data = shopCuidConfig(shopId(params)).deepCopy();
        data.remove("shopId");
        return data;
    }

    private JsonElement saveCuidConfig(JsonObject params) throws StubServer.Failure {
        JsonObject config = shopCuidConfig(shopId(params));
        JsonElement changes = object(params, "item").get("configList");
        if (changes == null || !changes.isJsonArray() || changes.getAsJsonArray().size() == 0) {
            throw new StubServer.Failure("50004", "缺少通知设置");
        }
        for (JsonElement change : changes.getAsJsonArray()) {
            long type = number(change.getAsJsonObject(), "configType");
            long status = number(change.getAsJsonObject(), "configStatus");
            if (type < 1 || type > 10 || (status != 1 && status != 2)) {
                throw new StubServer.Failure("50005", "通知设置有误: " + change);
            }
            for (JsonElement stored : config.getAsJsonArray("configList")) {
                if (number(stored.getAsJsonObject(), "configType") == type) {
                    stored.getAsJsonObject().addProperty("configStatus", status);
                }
            }
        }
        return new JsonPrimitive(true);
    }

    /**
     * A window from start to end, either side of midnight; the two ends may not be equal.
     */
    private JsonElement saveDndConfig(JsonObject params) throws StubServer.Failure {
        JsonObject dnd = object(object(params, "item"), "dndConfig");
        long status = number(dnd, "dndStatus");
        String start = string(dnd, "dndStartTime");
        String end = string(dnd, "dndEndTime");
        if ((status != 1 && status != 2) || !TIME.matcher(start).matches() || !TIME.matcher(end).matches()
                || start.equals(end)) {
            throw new StubServer.Failure("50006", "勿扰时间有误");
        }
        shopCuidConfig(shopId(params)).add("dndConfig", dnd.deepCopy());
        return new JsonPrimitive(true);
    }

    private JsonObject shopCuidConfig(long shopId) {
        JsonObject record = shopRecord(cuidConfigs, shopId);
        if (!record.has("configList")) {
            for (String part : cuidConfigDefault.keySet()) {
                record.add(part, cuidConfigDefault.get(part).deepCopy());
            }
        }
        return record;
    }
}
