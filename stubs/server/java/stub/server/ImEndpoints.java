/*
 * Stand-in server, customer-service area (not the real server): the older JSON calls
 * api/V1/<method> of the console and its conversation lists (app/shop/presenter/*), and the
 * hairuo permission check getConsult, over the shops' services, their agents and the buyers'
 * sessions from the seed's "im" part, kept in memory.
 * buyerSendMessage stands for the buyer's side, which the app never calls: a buyer's message
 * opens a session or adds to it, as the console's polling then finds it.
 */
package stub.server;

import static stub.server.StubServer.number;
import static stub.server.StubServer.object;
import static stub.server.StubServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ImEndpoints {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Which list a session is in: getSessionList's queryType 0 and 1, and the offline messages. */
    private static final String CURRENT = "current";
    private static final String HISTORY = "history";
    private static final String OFFLINE = "offline";
    /** Session status of a session the agent has left. */
    private static final int SESSION_ENDED = 3;

    private final JsonArray statusList;
    private final JsonArray services;
    private final JsonArray agents;
    private final JsonArray sessions;
    private long nextId;

    ImEndpoints(StubServer server, JsonObject seed) {
        statusList = seed.getAsJsonArray("statusList");
        services = seed.getAsJsonArray("services");
        agents = seed.getAsJsonArray("agents");
        sessions = seed.getAsJsonArray("sessions");
        for (JsonElement element : sessions) {
            nextId = Math.max(nextId, Math.max(number(element.getAsJsonObject(), "sessionId"),
                    number(element.getAsJsonObject(), "latestMessageId")) + 1);
        }
        server.jmy.put("initShop", this::initShop);
        server.jmy.put("getShopServiceInfo", this::shopServiceInfo);
        server.jmy.put("getServiceStatus", this::serviceStatus);
        server.jmy.put("updateServiceStatus", this::updateServiceStatus);
        server.jmy.put("setServiceCuidSwitch", this::setServiceCuidSwitch);
        server.jmy.put("getSessionList", params -> sessionList(params, false));
        server.jmy.put("getPendingOfflineMsgSessionList", params -> sessionList(params, true));
        server.jmy.put("leaveSession", this::leaveSession);
        server.jmy.put("serviceOfflineConfirm", this::serviceOfflineConfirm);
        server.jmy.put("getConsultStatisticInfo", this::consultStatisticInfo);
        server.jmy.put("buyerSendMessage", this::buyerSendMessage);
        server.hairuo.put("litchi-b/GET/PlatCompService/getConsult", this::consult);
    }

    /**
     * The service of the business line (item.appId/subAppId) and the caller's agent in it, made
     * offline on its first init; the agent is the operator (optId), else the sub-account, else the
     * account.
     */
    private JsonElement initShop(JsonObject params) throws StubServer.Failure {
        JsonObject item = object(params, "item");
        JsonObject service = null;
        for (JsonElement element : services) {
            JsonObject candidate = element.getAsJsonObject();
            if (number(candidate, "appId") == number(item, "appId") && number(candidate, "subAppId") == number(item, "subAppId")) {
                service = candidate;
            }
        }
        if (service == null) {
            throw new StubServer.Failure("1006", "查询不到指定资源");
        }
        if (number(service, "closed") == 1) {
            throw new StubServer.Failure("1001", "店铺已关店");
        }
        long agentId = number(item, "optId") != 0 ? number(item, "optId")
                : number(item, "sonUcId") != 0 ? number(item, "sonUcId") : number(item, "ucId");
        String optServiceId = string(service, "serviceId") + "_" + agentId;
        if (findAgent(optServiceId) == null) {
            JsonObject agent = new JsonObject();
            agent.addProperty("optServiceId", optServiceId);
            agent.addProperty("serviceStatus", 0);
            agents.add(agent);
        }
        JsonObject data = new JsonObject();
        data.addProperty("serviceId", string(service, "serviceId"));
        data.addProperty("optServiceId", optServiceId);
        data.add("serviceStatusList", statusList.deepCopy());
        return data;
    }

    /**
     * The service's settings with the agent's status, the requested shop and all the service's
     * shops (GetShopServiceInfoResponse).
     */
    private JsonElement shopServiceInfo(JsonObject params) throws StubServer.Failure {
        JsonObject item = object(params, "item");
        JsonObject service = service(item);
        JsonObject serviceInfo = new JsonObject();
        serviceInfo.addProperty("serviceId", string(service, "serviceId"));
        serviceInfo.addProperty("serviceStatus", number(agent(item), "serviceStatus"));
        serviceInfo.addProperty("isOpen", number(service, "isOpen"));
        serviceInfo.addProperty("maxSessionNum", number(service, "maxSessionNum"));
        JsonObject data = new JsonObject();
        data.add("serviceInfo", serviceInfo);
        for (JsonElement shop : service.getAsJsonArray("shopInfoList")) {
            if (number(shop.getAsJsonObject(), "shopId") == number(item, "shopId")) {
                data.add("shopInfo", shop.deepCopy());
            }
        }
        data.add("shopInfoList", service.getAsJsonArray("shopInfoList").deepCopy());
        return data;
    }

    /**
     * The agent's status, and, when asked (queryOfflineWarningPop), whether the warning of a
     * timeout going offline is still to be shown.
     */
    private JsonElement serviceStatus(JsonObject params) throws StubServer.Failure {
        JsonObject item = object(params, "item");
        JsonObject agent = agent(item);
        JsonObject data = new JsonObject();
        for (String field : new String[]{"serviceStatus", "operateType", "operateTerminalType"}) {
            data.addProperty(field, number(agent, field));
        }
        boolean warn = item.has("queryOfflineWarningPop") && item.get("queryOfflineWarningPop").getAsBoolean()
                && number(agent, "offlineWarning") == 1;
        data.addProperty("showOfflineWarningPop", warn ? 1 : 0);
        data.addProperty("offlineText", string(agent, "offlineText"));
        return data;
    }

    /**
     * Sets the agent's status to one of the service statuses; any other code is refused in the
     * reply's errorInfos. Back to a status other than offline, a pending timeout warning is moot.
     */
    private JsonElement updateServiceStatus(JsonObject params) throws StubServer.Failure {
        JsonObject item = object(params, "item");
        JsonObject agent = agent(item);
        long status = number(item, "serviceStatus");
        boolean known = false;
        for (JsonElement element : statusList) {
            known |= number(element.getAsJsonObject(), "code") == status;
        }
        JsonArray errorInfos = new JsonArray();
        if (known) {
            agent.addProperty("serviceStatus", status);
            agent.addProperty("operateType", number(item, "operateType"));
            agent.addProperty("operateTerminalType", 2);
            if (status != 0) {
                agent.addProperty("offlineWarning", 0);
            }
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("errorMessage", "不支持的服务状态: " + status);
            errorInfos.add(error);
        }
        JsonObject data = new JsonObject();
        data.add("errorInfos", errorInfos);
        return data;
    }

    /**
     * Whether this device (cuid) takes the service's conversations: "1" on, "0" off.
     */
    private JsonElement setServiceCuidSwitch(JsonObject params) throws StubServer.Failure {
        JsonObject item = object(params, "item");
        JsonObject service = service(item);
        if (!service.has("cuidSwitches")) {
            service.add("cuidSwitches", new JsonObject());
        }
        service.getAsJsonObject("cuidSwitches").addProperty(string(item, "cuid"), string(item, "status"));
        return new JsonObject();
    }

    /**
     * The service's current (queryType 0) or history (1) sessions, or the messages left while it
     * was offline; of one shop when item.shopId is given. The current list is sorted by
     * item.sortVo: type 1 last message time, 2 waiting time, 3 session start; order 1 ascending,
     * 2 descending; last message first by default. waitNum counts the current sessions waiting
     * for a reply, consumerNum their buyers.
     */
    private JsonElement sessionList(JsonObject params, boolean offlineMessages) throws StubServer.Failure {
        JsonObject item = object(params, "item");
        String serviceId = string(service(item), "serviceId");
        long queryType = number(item, "queryType");
        String list = offlineMessages ? OFFLINE : queryType == 1 ? HISTORY : CURRENT;
        List<JsonObject> found = new ArrayList<>();
        long waitNum = 0;
        Set<String> buyers = new HashSet<>();
        for (JsonElement element : sessions) {
            JsonObject session = element.getAsJsonObject();
            if (!serviceId.equals(string(session, "serviceId"))
                    || number(item, "shopId") != 0 && number(item, "shopId") != number(session, "shopId")) {
                continue;
            }
            if (CURRENT.equals(string(session, "list"))) {
                waitNum += string(session, "lastUnReplyCustomerMsgTime").isEmpty() ? 0 : 1;
                buyers.add(string(session, "costumerId"));
            }
            if (list.equals(string(session, "list"))) {
                found.add(session);
            }
        }
        JsonObject sortVo = object(item, "sortVo");
        long sortType = list.equals(CURRENT) ? number(sortVo, "sortType") : 0;
        Comparator<JsonObject> order = Comparator.comparing(session -> string(session,
                sortType == 2 ? "lastUnReplyCustomerMsgTime" : sortType == 3 ? "startTime" : "latestMessageTime"));
        // the longest wait is the earliest unreplied message
        boolean ascending = (number(sortVo, "sortOrder") == 1) != (sortType == 2);
        found.sort(ascending ? order : order.reversed());
        JsonArray sessionList = new JsonArray();
        for (JsonObject session : found) {
            JsonObject copy = session.deepCopy();
            copy.remove("list");
            copy.remove("serviceId");
            sessionList.add(copy);
        }
        JsonObject data = new JsonObject();
        data.addProperty("waitNum", waitNum);
        data.addProperty("consumerNum", buyers.size());
        data.add("sessionList", sessionList);
        return data;
    }

    /**
     * The agent leaves the service's current sessions (of one shop when given): they end and go to
     * the history list.
     */
    private JsonElement leaveSession(JsonObject params) throws StubServer.Failure {
        JsonObject item = object(params, "item");
        String serviceId = string(service(item), "serviceId");
        for (JsonElement element : sessions) {
            JsonObject session = element.getAsJsonObject();
            if (serviceId.equals(string(session, "serviceId")) && CURRENT.equals(string(session, "list"))
                    && (number(item, "shopId") == 0 || number(item, "shopId") == number(session, "shopId"))) {
                session.addProperty("list", HISTORY);
                session.addProperty("sessionStatus", SESSION_ENDED);
            }
        }
        return new JsonObject();
    }

    /**
     * The agent has seen the timeout-offline warning; it is not shown again.
     */
    private JsonElement serviceOfflineConfirm(JsonObject params) throws StubServer.Failure {
        agent(object(params, "item")).addProperty("offlineWarning", 0);
        JsonObject data = new JsonObject();
        data.add("errorInfos", new JsonArray());
        return data;
    }

    /**
     * Today's figures of the service: sessions, buyers, those waiting for a reply.
     */
    private JsonElement consultStatisticInfo(JsonObject params) throws StubServer.Failure {
        JsonObject item = object(params, "item");
        String serviceId = string(service(item), "serviceId");
        String today = LocalDateTime.now().format(STAMP).substring(0, 10);
        long sessionCount = 0;
        long waitNum = 0;
        Set<String> buyers = new HashSet<>();
        for (JsonElement element : sessions) {
            JsonObject session = element.getAsJsonObject();
            if (serviceId.equals(string(session, "serviceId")) && string(session, "latestMessageTime").startsWith(today)) {
                sessionCount++;
                buyers.add(string(session, "costumerId"));
                waitNum += string(session, "lastUnReplyCustomerMsgTime").isEmpty() ? 0 : 1;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("serviceId", serviceId);
        data.addProperty("statisticDate", today);
        data.addProperty("consumerNums", String.valueOf(buyers.size()));
        data.addProperty("unReplyConsumerNums", String.valueOf(waitNum));
        data.addProperty("waitNum", waitNum);
        data.addProperty("sessionCount", sessionCount);
        return data;
    }

    /**
     * The buyer's side: a message from buyer item.costumerId to shop item.shopId goes into the
     * buyer's current session there, or opens one, and waits unread and unreplied.
     */
    private JsonElement buyerSendMessage(JsonObject params) throws StubServer.Failure {
        JsonObject item = object(params, "item");
        long shopId = number(item, "shopId");
        String serviceId = null;
        for (JsonElement element : services) {
            for (JsonElement shop : element.getAsJsonObject().getAsJsonArray("shopInfoList")) {
                if (number(shop.getAsJsonObject(), "shopId") == shopId) {
                    serviceId = string(element.getAsJsonObject(), "serviceId");
                }
            }
        }
        if (serviceId == null || string(item, "costumerId").isEmpty()) {
            throw new StubServer.Failure("1007", "参数错误");
        }
        String now = LocalDateTime.now().format(STAMP);
        JsonObject session = null;
        for (JsonElement element : sessions) {
            JsonObject candidate = element.getAsJsonObject();
            if (CURRENT.equals(string(candidate, "list")) && number(candidate, "shopId") == shopId
                    && string(candidate, "costumerId").equals(string(item, "costumerId"))) {
                session = candidate;
            }
        }
        if (session == null) {
            session = new JsonObject();
            session.addProperty("sessionId", nextId++);
            session.addProperty("serviceId", serviceId);
            session.addProperty("shopId", shopId);
            session.addProperty("list", CURRENT);
            session.addProperty("costumerId", string(item, "costumerId"));
            session.addProperty("costumerType", "1");
            session.addProperty("nickName", string(item, "nickName"));
            session.addProperty("sessionStatus", 1);
            session.addProperty("startTime", now);
            session.addProperty("isFistCustomerMessage", 1);
            sessions.add(session);
        } else {
            session.addProperty("isFistCustomerMessage", 0);
        }
        long messageId = nextId++;
        session.addProperty("latestMessageId", messageId);
        session.addProperty("latestMessageTime", now);
        session.addProperty("latestMessageContent", string(item, "content"));
        session.addProperty("latestMessageType", 1);
        session.addProperty("unReadNum", number(session, "unReadNum") + 1);
        String ids = string(session, "unReadMessageIds");
        session.addProperty("unReadMessageIds", ids.isEmpty() ? String.valueOf(messageId) : ids + "," + messageId);
        if (string(session, "lastUnReplyCustomerMsgTime").isEmpty()) {
            session.addProperty("lastUnReplyCustomerMsgTime", now);
            session.addProperty("lastUnReplyCustomerMsgId", messageId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("sessionId", number(session, "sessionId"));
        return data;
    }

    /**
     * The customer-service component of the shop's business line: its id is the permission to the
     * console (GetConsultResponseBean.Data); without one the reply has no id.
     */
    private JsonElement consult(JsonObject params) {
        JsonObject data = new JsonObject();
        for (JsonElement element : services) {
            JsonObject service = element.getAsJsonObject();
            if (number(service, "appId") == number(params, "appId") && number(service, "subAppId") == number(params, "subAppId")
                    && number(service, "compId") > 0) {
                data.addProperty("id", number(service, "compId"));
                data.addProperty("compEn", "consult");
                data.addProperty("compName", "客服");
            }
        }
        return data;
    }

    private JsonObject service(JsonObject item) throws StubServer.Failure {
        for (JsonElement element : services) {
            if (string(element.getAsJsonObject(), "serviceId").equals(string(item, "serviceId"))) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("1006", "服务不存在: " + string(item, "serviceId"));
    }

    private JsonObject agent(JsonObject item) throws StubServer.Failure {
        JsonObject agent = findAgent(string(item, "optServiceId"));
        if (agent == null) {
            throw new StubServer.Failure("1002", "身份验证失败");
        }
        return agent;
    }

    private JsonObject findAgent(String optServiceId) {
        for (JsonElement element : agents) {
            if (string(element.getAsJsonObject(), "optServiceId").equals(optServiceId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
