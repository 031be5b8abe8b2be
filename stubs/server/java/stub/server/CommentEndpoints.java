/*
 * Stand-in for the app's server, the buyer-review endpoints (not the real ones): the shops' reviews
 * (seed key "evaluates"), their replies and appeals, kept in memory, and the images uploaded for an
 * appeal, served back at the URL the upload returns. A review's createTime is the seed's "daysAgo"
 * before today at its "time", so the app's time filters keep their meaning on any day; a seeded
 * picture ("images/<name>.png") is drawn at start as a plain square of its own colour.
 */
package stub.server;

import static stub.server.StubServer.number;
import static stub.server.StubServer.shopId;
import static stub.server.StubServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

final class CommentEndpoints {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int MIDDLE_SCORE = 3;
    private static final int MAX_TEXT = 800;
    private static final int MAX_IMAGES = 5;
    // complaintStatus: 1 none, 2 under review; replyStatus: 0 none, 1 replied, 2 forbidden, 3 deleted;
    // a reply's auditStatus: 1 pending, 2 approved, 3 rejected
    private static final int NOT_APPEALED = 1;
    private static final int APPEAL_REVIEWING = 2;
    private static final int REPLIED = 1;
    private static final int FORBIDDEN = 2;
    private static final int REPLY_DELETED = 3;
    private static final int AUDIT_PENDING = 1;
    private static final int AUDIT_APPROVED = 2;

    private final StubServer server;
    private final JsonArray evaluates;
    private long nextReplyId = 1;
    private long nextPicId = 1;

    CommentEndpoints(StubServer server, JsonObject seed) {
        this.server = server;
        evaluates = seed.getAsJsonArray("evaluates");
        for (JsonElement element : evaluates) {
            JsonObject evaluate = element.getAsJsonObject();
            evaluate.addProperty("createTime", LocalDate.now().minusDays(number(evaluate, "daysAgo")) + " " + string(evaluate, "time"));
            for (JsonElement reply : evaluate.getAsJsonArray("replyInfoList")) {
                nextReplyId = Math.max(nextReplyId, number(reply.getAsJsonObject(), "replyId") + 1);
            }
            for (JsonElement image : evaluate.getAsJsonArray("images")) {
                drawSeedImage(server, image.getAsString());
            }
            drawSeedImage(server, string(evaluate.getAsJsonObject("productInfo"), "miniImage"));
        }
        server.hairuo.put("apple-b/GET/BusinessEvaluateService/queryEvaluateList", this::evaluateList);
        server.hairuo.put("apple-b/GET/BusinessEvaluateService/replyEvaluate", this::reply);
        server.hairuo.put("apple-b/GET/BusinessEvaluateService/complaintEvaluate", this::complaint);
        server.hairuo.put("apple-b/DEL/BusinessEvaluateService/deleteEvaluateReply", this::deleteReply);
        server.hairuo.put("lilith/ADD/ImageManagementService/uploadImage", this::uploadImage);
    }

    /**
     * One page of the shop's reviews that meet every filter, newest first: the level of
     * productEvalScore (above 3 good, 3 middle, below bad; 0 any), evaluateType (1 appealed, 2
     * deleted by the buyer), the order id, product id or part of the product name, the time range,
     * evaluateSrc, replyStatus (1 replied, 2 not replied or reply deleted, 4 forbidden; 0 or -1 any)
     * and complaintStatus (0 any).
     */
    private JsonElement evaluateList(JsonObject params) throws StubServer.Failure {
        long shopId = shopId(params);
        List<JsonObject> matched = new ArrayList<>();
        for (JsonElement element : evaluates) {
            JsonObject evaluate = element.getAsJsonObject();
            if (number(evaluate, "shopId") == shopId && meets(evaluate, params)) {
                matched.add(evaluate);
            }
        }
        matched.sort(Comparator.comparing((JsonObject evaluate) -> string(evaluate, "createTime")).reversed());
        long pageCount = number(params, "pageCount") > 0 ? number(params, "pageCount") : 10;
        long pageNum = Math.max(1, number(params, "pageNum"));
        JsonArray list = new JsonArray();
        for (long i = (pageNum - 1) * pageCount; i < matched.size() && i < pageNum * pageCount; i++) {
            JsonObject evaluate = matched.get((int) i).deepCopy();
            evaluate.add("images", absolute(evaluate.getAsJsonArray("images")));
            evaluate.getAsJsonObject("productInfo").addProperty("miniImage",
                    absolute(string(evaluate.getAsJsonObject("productInfo"), "miniImage")));
            list.add(evaluate);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("pageNum", pageNum);
        pageInfo.addProperty("pageCount", pageCount);
        pageInfo.addProperty("totalCount", matched.size());
        pageInfo.addProperty("totalPage", (matched.size() + pageCount - 1) / pageCount);
        JsonObject data = new JsonObject();
        data.add("pageInfo", pageInfo);
        data.add("evaluateInfoList", list);
        return data;
    }

    private static boolean meets(JsonObject evaluate, JsonObject params) throws StubServer.Failure {
        long level = number(params, "productEvalScore");
        if (level != 0 && Long.signum(number(evaluate, "productScore") - MIDDLE_SCORE) != Long.signum(level - MIDDLE_SCORE)) {
            return false;
        }
        long type = number(params, "evaluateType");
        if ((type == 1 && number(evaluate, "complaintStatus") == NOT_APPEALED) || (type == 2 && number(evaluate, "deleteTag") != 1)) {
            return false;
        }
        JsonObject product = evaluate.getAsJsonObject("productInfo");
        if ((!string(params, "orderId").isEmpty() && !string(params, "orderId").equals(string(evaluate, "orderId")))
                || (!string(params, "productId").isEmpty() && !string(params, "productId").equals(string(product, "productId")))
                || !string(product, "productName").contains(string(params, "productName"))) {
            return false;
        }
        String time = string(evaluate, "createTime");
        if (!string(params, "createTime").isEmpty() && (time.compareTo(string(params, "createTime")) < 0
                || time.compareTo(string(params, "endTime")) > 0)) {
            return false;
        }
        if (number(params, "evaluateSrc") != 0 && number(params, "evaluateSrc") != number(evaluate, "evaluateSrc")) {
            return false;
        }
        long complaintStatus = number(params, "complaintStatus");
        if (complaintStatus != 0 && complaintStatus != number(evaluate, "complaintStatus")) {
            return false;
        }
        long replyStatus = number(evaluate, "replyStatus");
        switch ((int) number(params, "replyStatus")) {
            case -1:
            case 0:
                return true;
            case 1:
                return replyStatus == REPLIED;
            case 2:
                return replyStatus != REPLIED && replyStatus != FORBIDDEN;
            case 4:
                return replyStatus == FORBIDDEN;
            default:
                throw new StubServer.Failure("60001", "回复状态有误: " + number(params, "replyStatus"));
        }
    }

    /**
     * Writes the review's reply (replyId 0) or rewrites the one given; either way it waits for audit.
     */
    private JsonElement reply(JsonObject params) throws StubServer.Failure {
        JsonObject evaluate = find(params);
        String content = string(params, "content");
        if (content.isEmpty() || content.length() > MAX_TEXT) {
            throw new StubServer.Failure("60002", "回复内容须为1至" + MAX_TEXT + "字");
        }
        if (number(evaluate, "deleteTag") == 1 || number(evaluate, "replyStatus") == FORBIDDEN) {
            throw new StubServer.Failure("60003", "该评价不可回复");
        }
        JsonArray replies = evaluate.getAsJsonArray("replyInfoList");
        JsonObject reply;
        if (number(params, "replyId") == 0) {
            if (replies.size() > 0) {
                throw new StubServer.Failure("60004", "该评价已回复");
            }
            reply = new JsonObject();
            reply.addProperty("replyId", nextReplyId++);
            reply.addProperty("evaluateId", number(evaluate, "evaluateId"));
            reply.addProperty("delete", 0);
            replies.add(reply);
        } else if (replies.size() > 0 && number(replies.get(0).getAsJsonObject(), "replyId") == number(params, "replyId")) {
            reply = replies.get(0).getAsJsonObject();
        } else {
            throw new StubServer.Failure("60005", "回复不存在: " + number(params, "replyId"));
        }
        reply.addProperty("content", content);
        reply.addProperty("replyTime", LocalDateTime.now().format(STAMP));
        reply.addProperty("auditStatus", AUDIT_PENDING);
        reply.addProperty("auditStatusValue", "审核中");
        reply.addProperty("auditReason", "");
        evaluate.addProperty("replyStatus", REPLIED);
        return new JsonObject();
    }

    /**
     * An appeal of a review not appealed before, with its reason and up to five uploaded images;
     * the review goes under review.
     */
    private JsonElement complaint(JsonObject params) throws StubServer.Failure {
        JsonObject evaluate = find(params);
        if (number(evaluate, "complaintStatus") != NOT_APPEALED || !string(evaluate, "complaintStatusInfo").isEmpty()) {
            throw new StubServer.Failure("60006", "该评价不可申诉");
        }
        String content = string(params, "content");
        if (content.isEmpty() || content.length() > MAX_TEXT) {
            throw new StubServer.Failure("60007", "申诉理由须为1至" + MAX_TEXT + "字");
        }
        JsonArray images = params.has("images") && params.get("images").isJsonArray() ? params.getAsJsonArray("images") : new JsonArray();
        if (images.size() > MAX_IMAGES) {
            throw new StubServer.Failure("60008", "申诉图片最多" + MAX_IMAGES + "张");
        }
        for (JsonElement image : images) {
            if (!image.getAsString().startsWith(server.baseUrl()) || !server.files.containsKey(image.getAsString().substring(server.baseUrl().length() - 1))) {
                throw new StubServer.Failure("60009", "申诉图片未上传: " + image.getAsString());
            }
        }
        evaluate.addProperty("complaintStatus", APPEAL_REVIEWING);
        evaluate.addProperty("complaintContent", content);
        evaluate.add("complaintImages", images.deepCopy());
        return new JsonObject();
    }

    /**
     * Drops an approved reply; the buyer no longer sees it and the review may be replied to again.
     */
    private JsonElement deleteReply(JsonObject params) throws StubServer.Failure {
        JsonObject evaluate = find(params);
        JsonArray replies = evaluate.getAsJsonArray("replyInfoList");
        for (JsonElement id : params.getAsJsonArray("replyIds")) {
            JsonObject reply = null;
            for (JsonElement element : replies) {
                if (number(element.getAsJsonObject(), "replyId") == id.getAsLong()) {
                    reply = element.getAsJsonObject();
                }
            }
            if (reply == null || number(reply, "auditStatus") != AUDIT_APPROVED) {
                throw new StubServer.Failure("60010", "仅审核通过的回复可删除: " + id.getAsLong());
            }
            replies.remove(reply);
        }
        evaluate.addProperty("replyStatus", REPLY_DELETED);
        return new JsonObject();
    }

    /**
     * Keeps the picture of items[0] (base64) and returns the URL it is then served at, with its size.
     */
    private JsonElement uploadImage(JsonObject params) throws StubServer.Failure {
        JsonArray items = params.getAsJsonArray("items");
        BufferedImage picture;
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(string(items.get(0).getAsJsonObject(), "content"));
            picture = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IllegalArgumentException | IOException | NullPointerException | IndexOutOfBoundsException e) {
            picture = null;
            bytes = null;
        }
        if (picture == null) {
            throw new StubServer.Failure("60011", "图片格式有误");
        }
        long picId = nextPicId++;
        String path = "/images/upload-" + picId;
        server.files.put(path, bytes);
        JsonObject image = new JsonObject();
        image.addProperty("url", absolute(path.substring(1)));
        image.addProperty("picId", picId);
        image.addProperty("width", picture.getWidth());
        image.addProperty("height", picture.getHeight());
        JsonArray data = new JsonArray();
        data.add(image);
        return data;
    }

    /**
     * The shop's review by params.evaluateId.
     */
    private JsonObject find(JsonObject params) throws StubServer.Failure {
        long shopId = shopId(params);
        for (JsonElement element : evaluates) {
            JsonObject evaluate = element.getAsJsonObject();
            if (number(evaluate, "evaluateId") == number(params, "evaluateId") && number(evaluate, "shopId") == shopId) {
                return evaluate;
            }
        }
        throw new StubServer.Failure("60012", "评价不存在: " + number(params, "evaluateId"));
    }

    private String absolute(String path) {
        return path.isEmpty() ? "" : server.baseUrl() + path;
    }

    private JsonArray absolute(JsonArray paths) {
        JsonArray urls = new JsonArray();
        for (JsonElement path : paths) {
            urls.add(absolute(path.getAsString()));
        }
        return urls;
    }

    /**
     * A seeded picture, drawn as a plain square of its own colour and served at its path.
     */
    static void drawSeedImage(StubServer server, String path) {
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
        server.files.put("/" + path, png.toByteArray());
    }
}
