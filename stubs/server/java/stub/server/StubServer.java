/*
 * Stand-in for the app's server: not the real one. A small HTTP server on a loopback port that
 * answers the app's calls with logic over in-memory state, seeded at start from
 * stubs/server/seed.json (or the file named by the system property "stub.server.seed").
 *
 * Three kinds of call, each with its own handler registry:
 * - POST .../hairuo/request.ajax, url-encoded form {path, params (JSON), userid, optid}: dispatched
 *   on the form field "path" (the URL's ?path= is ignored). Reply {"status":0,"redirect":false,
 *   "data":...} or {"status":1,"redirect":false,"errors":[{"code":..,"message":..}]}
 *   (bean/BaseHairuoBean, bean/BaseHairuoErrorBean).
 * - POST .../api/V1/<method> (and .../api/common/V1/<method>), JSON body {item, appVersion, appType,
 *   platform, reqId} (commonlib/common/RequestJmy): keyed by <method>. Reply {"status":0,
 *   "desc":"success","data":...} or {"status":<code>,"desc":<message>} (JmyBaseResponse).
 * - POST .../school/v1/... and .../school/v2/..., JSON body: keyed by the path from "school/". Reply
 *   {"status":200,"data":...} or {"status":<code>,"errors":[{"code":..,"message":..}]}
 *   (mvvm/basebean/SchoolResponseModel).
 * - GET of a file the server holds (files: an uploaded image by its path), with its bytes.
 * Anything else gets HTTP 404 with a JSON error.
 * The shop-info endpoints are below; each other area's endpoints are a class of their own in this
 * package (<Area>Endpoints), taking its part of the seed and registering its handlers from here.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubServer {

    /**
     * Status of a successful hairuo reply, as network/converter/ZeroCodeResponseConverter checks it
     * (ResponseConverter would want 200); the error reply carries HAIRUO_ERROR.
     */
    public static final int HAIRUO_OK = 0;
    public static final int HAIRUO_ERROR = 1;
    public static final int JMY_OK = 0;
    public static final int SCHOOL_OK = 200;

    public static final String SEED_PROPERTY = "stub.server.seed";
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private static final Pattern JMY_PATH = Pattern.compile(".*/V1/+([^/]+)$");

    /**
     * One endpoint: takes the request's params (the hairuo "params" JSON, or the whole JSON body of
     * the other kinds) and returns the reply's data, or throws Failure for an error reply.
     */
    public interface Handler {
        JsonElement handle(JsonObject params) throws Failure;
    }

    public static final class Failure extends Exception {
        final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    /** The three handler registries; each area's endpoints class in this package adds to them. */
    final Map<String, Handler> hairuo = new HashMap<>();
    final Map<String, Handler> jmy = new HashMap<>();
    final Map<String, Handler> school = new HashMap<>();
    /** The files served to GET by their URL path, e.g. the images uploaded through uploadImage. */
    final Map<String, byte[]> files = new HashMap<>();

    private final JsonArray merchants;
    private final JsonArray notices;
    private final JsonArray contactInfos;
    private final JsonArray aiPhones;
    private final JsonArray informPhones;
    private final JsonObject regions;
    private final JsonArray shopAddresses;
    private long nextAddressId = 1;
    /** The UC account signed in on the hairuo call being served (its ucbearer-ucid header), else 0. */
    private long signedInUcId;

    private StubServer(int port, JsonObject seed) throws IOException {
        merchants = seed.getAsJsonArray("merchants");
        notices = seed.getAsJsonArray("notices");
        contactInfos = seed.getAsJsonArray("contactInfos");
        aiPhones = seed.getAsJsonArray("aiPhones");
        informPhones = seed.getAsJsonArray("informPhones");
        regions = seed.getAsJsonObject("regions");
        shopAddresses = seed.getAsJsonArray("shopAddresses");
        for (JsonElement element : shopAddresses) {
            nextAddressId = Math.max(nextAddressId, number(element.getAsJsonObject(), "id") + 1);
        }

        hairuo.put("litchi-b/GET/LitchiAppService/appInfoList", this::appInfoList);
        hairuo.put("litchi-b/GET/LitchiAppService/init", this::init);
        hairuo.put("litchi-b/GET/LitchiShopNoticeService/getShopNoticeDetail", this::shopNoticeDetail);
        hairuo.put("pagani/GET/PlatShopService/getContactInfo", this::contactInfo);
        hairuo.put("pagani/GET/PlatShopService/saveOrUpdateContactInfo", this::saveContactInfo);
        hairuo.put("fengming-b/GET/SolutionProviderService/getPhone", this::aiPhoneList);
        hairuo.put("pagani/GET/PlatShopService/getInformPhone", this::informPhone);
        hairuo.put("pagani/GET/PlatShopService/saveOrUpdateInformPhone", this::saveInformPhone);
        hairuo.put("pagani/GET/PlatAddressService/getAllRegionList", this::regionList);
        hairuo.put("pagani/GET/ShopAddressService/getShopAddressList", this::shopAddressList);
        hairuo.put("pagani/GET/ShopAddressService/addShopAddress", this::addShopAddress);
        hairuo.put("pagani/GET/ShopAddressService/updateShopAddress", this::updateShopAddress);
        hairuo.put("pagani/GET/ShopAddressService/setDefaultShopAddress", this::setDefaultShopAddress);
        hairuo.put("pagani/GET/ShopAddressService/deleteShopAddress", this::deleteShopAddress);
        // the other areas' endpoints
        new MessageEndpoints(this, seed);
        new ImEndpoints(this, seed.getAsJsonObject("im"));
        new ClueCouponEndpoints(this, seed);
        ProductEndpoints.register(this, seed);
        new SchoolEndpoints(this, seed);
        new HomeEndpoints(this, seed.getAsJsonObject("home"));
        new CommentEndpoints(this, seed);
        DataCenterEndpoints.register(this, seed);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
    }

    /**
     * Starts a server on 127.0.0.1 (port 0 picks a free one) with fresh state from the seed file.
     */
    public static StubServer start(int port) throws IOException {
        Path seedFile = Path.of(System.getProperty(SEED_PROPERTY, DEFAULT_SEED));
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        StubServer server = new StubServer(port, seed);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("StubServer listening on " + server.baseUrl());
    }

    // ---- endpoints ----

    /**
     * The merchant's business lines and shops, as MerchantInfoResponseBean reads them.
     */
    private JsonElement appInfoList(JsonObject params) {
        JsonArray list = new JsonArray();
        for (JsonElement element : merchants) {
            JsonObject merchant = element.getAsJsonObject().deepCopy();
            merchant.remove("init");
            list.add(merchant);
        }
        JsonObject data = new JsonObject();
        data.add("appInfoList", list);
        return data;
    }

    /**
     * The account of one business line and its shop (InitResponseBean.Data), looked up by
     * item.appId/subAppId and, when given, the shop's account item.mainUcId: the UC account signed
     * in (else the shop's account) with the shop's own sub-account from the seed.
     */
    private JsonElement init(JsonObject params) throws Failure {
        JsonObject item = object(params, "item");
        long appId = number(item, "appId");
        long subAppId = number(item, "subAppId");
        for (JsonElement element : merchants) {
            JsonObject merchant = element.getAsJsonObject();
            long shopUcId = number(merchant.getAsJsonObject("shopInfo"), "ucId");
            if (number(merchant, "appId") == appId && number(merchant, "subAppId") == subAppId
                    && (number(item, "mainUcId") == 0 || number(item, "mainUcId") == shopUcId) && merchant.has("init")) {
                JsonObject account = merchant.get("init").getAsJsonObject().deepCopy();
                account.addProperty("ucId", signedInUcId != 0 ? signedInUcId : shopUcId);
                return account;
            }
        }
        throw new Failure("10001", "业务线不存在: " + appId + "_" + subAppId);
    }

    /**
     * One notice (ShopNoticeDetailResponseBean.Data) by item.noticeId; each read counts a view.
     */
    private JsonElement shopNoticeDetail(JsonObject params) throws Failure {
        JsonObject item = object(params, "item");
        String noticeId = item.has("noticeId") && !item.get("noticeId").isJsonNull()
                ? item.get("noticeId").getAsString() : "";
        for (JsonElement element : notices) {
            JsonObject notice = element.getAsJsonObject();
            if (notice.get("noticeId").getAsString().equals(noticeId)) {
                notice.addProperty("pv", number(notice, "pv") + 1);
                JsonObject data = notice.deepCopy();
                data.remove("shopId");
                return data;
            }
        }
        throw new Failure("20001", "公告不存在: " + noticeId);
    }

    // ---- shop info: contact info, AI phones, notification phones, regions, return addresses ----

    private static final String[] CONTACT_PARTS = {"beforeSalePhoneVo", "afterSalePhoneVo", "commonConsultVo",
            "dxdConsultVo", "wechat", "address", "orderDownloadVerify"};
    private static final String[] INFORM_PARTS = {"orderInform", "afterSaleInform", "stockInform"};
    private static final int MAX_INFORM_PHONES = 5;
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern TIME = Pattern.compile("^([01]\\d|2[0-3]):[0-5]\\d$");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * The shop's phones, service hours and consult switches (GetContactInfoResponseBean.Data).
     */
    private JsonElement contactInfo(JsonObject params) throws Failure {
        JsonObject record = shopRecord(contactInfos, shopId(params));
        JsonObject data = new JsonObject();
        for (String part : new String[]{"beforeSalePhoneVo", "afterSalePhoneVo", "commonConsultVo", "dxdConsultVo"}) {
            if (record.has(part)) {
                data.add(part, record.get(part).deepCopy());
            }
        }
        return data;
    }

    /**
     * Replaces each part the request carries (phones and hours, consult switches, ...); the
     * notification phone lists it may carry go where getInformPhone reads them.
     */
    private JsonElement saveContactInfo(JsonObject params) throws Failure {
        long shopId = shopId(params);
        checkSalePhone(object(params, "beforeSalePhoneVo"), "beforeSale", "售前");
        checkSalePhone(object(params, "afterSalePhoneVo"), "afterSale", "售后");
        checkInforms(params);
        JsonObject record = shopRecord(contactInfos, shopId);
        for (String part : CONTACT_PARTS) {
            if (params.has(part) && !params.get(part).isJsonNull()) {
                record.add(part, params.get(part).deepCopy());
            }
        }
        storeInforms(params, shopRecord(informPhones, shopId));
        return new JsonPrimitive(true);
    }

    /**
     * The AI phone solutions of the consult account (GetAIPhoneResponseBean.Data).
     */
    private JsonElement aiPhoneList(JsonObject params) {
        long consumerId = number(params, "consumerId");
        JsonArray list = new JsonArray();
        for (JsonElement element : aiPhones) {
            if (number(element.getAsJsonObject(), "consumerId") == consumerId) {
                JsonObject phone = element.getAsJsonObject().deepCopy();
                phone.remove("consumerId");
                list.add(phone);
            }
        }
        JsonObject data = new JsonObject();
        data.add("listData", list);
        data.addProperty("totalCount", list.size());
        return data;
    }

    /**
     * The order, after-sale and stock SMS phone lists (GetInformPhoneResponseBean.Data).
     */
    private JsonElement informPhone(JsonObject params) throws Failure {
        JsonObject record = shopRecord(informPhones, shopId(params));
        JsonObject data = new JsonObject();
        for (String part : INFORM_PARTS) {
            if (record.has(part)) {
                data.add(part, record.get(part).deepCopy());
            } else {
                JsonObject inform = new JsonObject();
                inform.addProperty("switcher", 1);
                inform.add("phone", new JsonArray());
                data.add(part, inform);
            }
        }
        data.add("orderDownloadInform", record.has("orderDownloadInform")
                ? record.get("orderDownloadInform").deepCopy() : new JsonArray());
        return data;
    }

    private JsonElement saveInformPhone(JsonObject params) throws Failure {
        long shopId = shopId(params);
        checkInforms(params);
        JsonObject record = shopRecord(informPhones, shopId);
        storeInforms(params, record);
        if (params.has("orderDownloadInform") && params.get("orderDownloadInform").isJsonArray()) {
            record.add("orderDownloadInform", params.get("orderDownloadInform").deepCopy());
        }
        return new JsonPrimitive(true);
    }

    /**
     * Provinces, cities by province code, and districts or towns by city code.
     */
    private JsonElement regionList(JsonObject params) {
        return regions.deepCopy();
    }

    /**
     * One page of the shop's return addresses, the default one first.
     */
    private JsonElement shopAddressList(JsonObject params) throws Failure {
        long shopId = shopId(params);
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement element : shopAddresses) {
            if (number(element.getAsJsonObject(), "shopId") == shopId) {
                own.add(element.getAsJsonObject());
            }
        }
        own.sort(Comparator.comparingLong((JsonObject a) -> -number(a, "defaultType"))
                .thenComparingLong(a -> number(a, "id")));
        long pageNum = Math.max(1, number(params, "pageNum"));
        long pageSize = number(params, "pageSize") > 0 ? number(params, "pageSize") : 100;
        JsonArray list = new JsonArray();
        for (long i = (pageNum - 1) * pageSize; i < own.size() && i < pageNum * pageSize; i++) {
            list.add(own.get((int) i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalNum", own.size());
        return data;
    }

    /**
     * A new address; the shop's first one becomes its default.
     */
    private JsonElement addShopAddress(JsonObject params) throws Failure {
        long shopId = shopId(params);
        checkAddress(params);
        boolean first = true;
        for (JsonElement element : shopAddresses) {
            if (number(element.getAsJsonObject(), "shopId") == shopId) {
                first = false;
            }
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", nextAddressId++);
        address.addProperty("shopId", shopId);
        address.addProperty("appId", number(params, "appId"));
        address.addProperty("subAppId", number(params, "subAppId"));
        address.addProperty("defaultType", first ? 1 : 0);
        copyAddressFields(params, address);
        address.addProperty("createTime", LocalDateTime.now().format(STAMP));
        address.addProperty("updateTime", address.get("createTime").getAsString());
        shopAddresses.add(address);
        return new JsonObject();
    }

    private JsonElement updateShopAddress(JsonObject params) throws Failure {
        JsonObject address = findAddress(params);
        checkAddress(params);
        copyAddressFields(params, address);
        address.addProperty("updateTime", LocalDateTime.now().format(STAMP));
        return new JsonObject();
    }

    /**
     * Makes one address the default and the shop's others not.
     */
    private JsonElement setDefaultShopAddress(JsonObject params) throws Failure {
        JsonObject chosen = findAddress(params);
        for (JsonElement element : shopAddresses) {
            JsonObject address = element.getAsJsonObject();
            if (number(address, "shopId") == number(chosen, "shopId")) {
                address.addProperty("defaultType", address == chosen ? 1 : 0);
            }
        }
        return new JsonObject();
    }

    private JsonElement deleteShopAddress(JsonObject params) throws Failure {
        shopAddresses.remove(findAddress(params));
        return new JsonObject();
    }

    static long shopId(JsonObject params) throws Failure {
        long shopId = number(params, "shopId");
        if (shopId == 0) {
            throw new Failure("10002", "未选择店铺");
        }
        return shopId;
    }

    /**
     * Serves a seed's picture ("images/<name>.png") as a plain square of its own colour.
     */
    void drawSeedImage(String path) {
        if (path.isEmpty()) {
            return;
        }
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = picture.createGraphics();
        // hues a golden-ratio step apart, so paths that differ by a digit still look apart
        graphics.setColor(new Color(Color.HSBtoRGB((float) (path.hashCode() * 0.6180339887498949 % 1), 0.5f, 0.9f)));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        files.put("/" + path, png.toByteArray());
    }

    /**
     * The shop's record in a per-shop list, made empty on first use.
     */
    static JsonObject shopRecord(JsonArray records, long shopId) {
        for (JsonElement element : records) {
            if (number(element.getAsJsonObject(), "shopId") == shopId) {
                return element.getAsJsonObject();
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("shopId", shopId);
        records.add(record);
        return record;
    }

    /**
     * A phone section ("1" a number of type 1-4, "2" an AI phone solution) and its HH:mm hours.
     */
    private static void checkSalePhone(JsonObject vo, String prefix, String label) throws Failure {
        if (vo.size() == 0) {
            return;
        }
        if ("2".equals(string(vo, prefix + "ContactType"))) {
            if (number(object(vo, prefix + "Consult"), "solutionId") == 0) {
                throw new Failure("30001", label + "智能电话未选择");
            }
        } else if (string(vo, prefix + "Phone").isEmpty()) {
            throw new Failure("30001", label + "电话不能为空");
        } else if ("1".equals(string(vo, prefix + "PhoneType")) && !MOBILE.matcher(string(vo, prefix + "Phone")).matches()) {
            throw new Failure("30002", label + "手机号格式有误");
        }
        String start = string(vo, prefix + "StartTime");
        String end = string(vo, prefix + "EndTime");
        if (!TIME.matcher(start).matches() || !TIME.matcher(end).matches() || start.compareTo(end) >= 0) {
            throw new Failure("30003", label + "服务时间有误");
        }
    }

    private static void checkInforms(JsonObject params) throws Failure {
        for (String part : INFORM_PARTS) {
            JsonElement phones = object(params, part).get("phone");
            if (phones == null || !phones.isJsonArray()) {
                continue;
            }
            if (phones.getAsJsonArray().size() > MAX_INFORM_PHONES) {
                throw new Failure("30004", "每类通知手机号最多" + MAX_INFORM_PHONES + "个");
            }
            for (JsonElement phone : phones.getAsJsonArray()) {
                if (phone.isJsonNull() || !MOBILE.matcher(phone.getAsString()).matches()) {
                    throw new Failure("30002", "通知手机号格式有误");
                }
            }
        }
    }

    private static void storeInforms(JsonObject params, JsonObject record) {
        for (String part : INFORM_PARTS) {
            if (params.has(part) && params.get(part).isJsonObject()) {
                record.add(part, params.get(part).deepCopy());
            }
        }
    }

    /**
     * Name, phone (type 0 a mobile, 1 "area-number[-extension]"), province, city and detail are
     * required.
     */
    private static void checkAddress(JsonObject params) throws Failure {
        for (String field : new String[]{"name", "phone", "provinceCode", "cityCode", "address"}) {
            if (string(params, field).isEmpty()) {
                throw new Failure("40001", "缺少必填项: " + field);
            }
        }
        String phone = string(params, "phone");
        boolean valid = number(params, "phoneType") == 0 ? MOBILE.matcher(phone).matches()
                : phone.matches("^0\\d{2,3}-\\d{7,8}(-\\d+)?$");
        if (!valid) {
            throw new Failure("40002", "联系电话格式有误");
        }
    }

    private static void copyAddressFields(JsonObject params, JsonObject address) {
        for (String field : new String[]{"name", "phone", "province", "provinceCode", "city", "cityCode", "area",
                "areaCode", "address"}) {
            address.addProperty(field, string(params, field));
        }
        address.addProperty("phoneType", number(params, "phoneType"));
    }

    /**
     * The address by params.id, among the requesting shop's own.
     */
    private JsonObject findAddress(JsonObject params) throws Failure {
        long shopId = shopId(params);
        long id = number(params, "id");
        for (JsonElement element : shopAddresses) {
            JsonObject address = element.getAsJsonObject();
            if (number(address, "id") == id && number(address, "shopId") == shopId) {
                return address;
            }
        }
        throw new Failure("40004", "地址不存在: " + id);
    }

    // ---- dispatch ----

    private synchronized void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if ("GET".equals(exchange.getRequestMethod()) && files.containsKey(path)) {
                byte[] file = files.get(path);
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, schoolError(405, "only POST"));
            } else if (path.endsWith("/hairuo/request.ajax")) {
                serveHairuo(exchange, body);
            } else if (path.contains("/school/v1/") || path.contains("/school/v2/")) {
                serveSchool(exchange, path.substring(path.indexOf("school/")), body);
            } else {
                Matcher jmyPath = JMY_PATH.matcher(path);
                if (jmyPath.matches()) {
                    serveJmy(exchange, jmyPath.group(1), body);
                } else {
                    send(exchange, 404, schoolError(404, "no such endpoint: " + path));
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, schoolError(500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private void serveHairuo(HttpExchange exchange, String body) throws IOException {
        Map<String, String> form = parseForm(body);
        String ucId = exchange.getRequestHeaders().getFirst("ucbearer-ucid");
        signedInUcId = ucId != null && ucId.matches("\\d+") ? Long.parseLong(ucId) : 0;
        String path = form.getOrDefault("path", "");
        JsonObject reply = new JsonObject();
        reply.addProperty("redirect", false);
        Handler handler = hairuo.get(path);
        try {
            if (handler == null) {
                throw new Failure("404", "unknown path: " + path);
            }
            JsonElement data = handler.handle(parseObject(form.get("params")));
            reply.addProperty("status", HAIRUO_OK);
            reply.add("data", data);
        } catch (Failure failure) {
            JsonObject error = new JsonObject();
            error.addProperty("code", failure.code);
            error.addProperty("message", failure.getMessage());
            JsonArray errors = new JsonArray();
            errors.add(error);
            reply.addProperty("status", HAIRUO_ERROR);
            reply.add("errors", errors);
        }
        send(exchange, 200, reply);
    }

    private void serveJmy(HttpExchange exchange, String method, String body) throws IOException {
        JsonObject reply = new JsonObject();
        Handler handler = jmy.get(method);
        if (handler == null) {
            reply.addProperty("status", 404);
            reply.addProperty("desc", "unknown method: " + method);
            send(exchange, 404, reply);
            return;
        }
        try {
            JsonElement data = handler.handle(parseObject(body));
            reply.addProperty("status", JMY_OK);
            reply.addProperty("desc", "success");
            reply.add("data", data);
        } catch (Failure failure) {
            reply.addProperty("status", Long.parseLong(failure.code));
            reply.addProperty("desc", failure.getMessage());
        }
        send(exchange, 200, reply);
    }

    private void serveSchool(HttpExchange exchange, String key, String body) throws IOException {
        Handler handler = school.get(key);
        if (handler == null) {
            send(exchange, 404, schoolError(404, "unknown path: " + key));
            return;
        }
        try {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", SCHOOL_OK);
            reply.add("data", handler.handle(parseObject(body)));
            send(exchange, 200, reply);
        } catch (Failure failure) {
            send(exchange, 200, schoolError(Long.parseLong(failure.code), failure.getMessage()));
        }
    }

    private static JsonObject schoolError(long code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", code);
        reply.add("errors", errors);
        return reply;
    }

    private void send(HttpExchange exchange, int httpStatus, JsonObject reply) throws IOException {
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- helpers ----

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /**
     * A JSON object from text; missing, empty or non-object text gives an empty object, malformed
     * text an error reply.
     */
    private static JsonObject parseObject(String text) throws Failure {
        if (text == null || text.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            throw new Failure("400", "malformed JSON: " + e.getMessage());
        }
    }

    static JsonObject object(JsonObject parent, String name) {
        JsonElement element = parent.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    static long number(JsonObject parent, String name) {
        JsonElement element = parent.get(name);
        return element != null && element.isJsonPrimitive() ? element.getAsLong() : 0;
    }

    static String string(JsonObject parent, String name) {
        JsonElement element = parent.get(name);
        return element != null && element.isJsonPrimitive() ? element.getAsString().trim() : "";
    }
}
