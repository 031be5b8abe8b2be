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
 * Anything else gets HTTP 404 with a JSON error.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    private final Map<String, Handler> hairuo = new HashMap<>();
    private final Map<String, Handler> jmy = new HashMap<>();
    private final Map<String, Handler> school = new HashMap<>();

    private final JsonArray merchants;
    private final JsonArray notices;

    private StubServer(int port, JsonObject seed) throws IOException {
        merchants = seed.getAsJsonArray("merchants");
        notices = seed.getAsJsonArray("notices");

        hairuo.put("litchi-b/GET/LitchiAppService/appInfoList", this::appInfoList);
        hairuo.put("litchi-b/GET/LitchiAppService/init", this::init);
        hairuo.put("litchi-b/GET/LitchiShopNoticeService/getShopNoticeDetail", this::shopNoticeDetail);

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
     * The account of one business line (InitResponseBean.Data), looked up by item.appId/subAppId.
     */
    private JsonElement init(JsonObject params) throws Failure {
        JsonObject item = object(params, "item");
        long appId = number(item, "appId");
        long subAppId = number(item, "subAppId");
        for (JsonElement element : merchants) {
            JsonObject merchant = element.getAsJsonObject();
            if (number(merchant, "appId") == appId && number(merchant, "subAppId") == subAppId
                    && merchant.has("init")) {
                return merchant.get("init").deepCopy();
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

    // ---- dispatch ----

    private synchronized void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!"POST".equals(exchange.getRequestMethod())) {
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

    private static JsonObject object(JsonObject parent, String name) {
        JsonElement element = parent.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static long number(JsonObject parent, String name) {
        JsonElement element = parent.get(name);
        return element != null && element.isJsonPrimitive() ? element.getAsLong() : 0;
    }
}
