/*
 * Stand-in for the app's server, merchant school and NPS survey part: not the real one. Rules
 * (menu tree, lists, details), courses and cases (tags, filtered lists, details), the v2 contents
 * (directories, labels, lists, details, search), the shop notice list, and the NPS survey
 * templates and answers, over the seed's "school" part and its "notices".
 */
package stub.server;

import static stub.server.StubServer.number;
import static stub.server.StubServer.object;
import static stub.server.StubServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class SchoolEndpoints {
    /** The v2 search's category lists and totals by directory id (1 rule ... 6 help). */
    private static final String[] LISTS = {null, "ruleList", "studyList", "funcList", null, "newsList", "questionList"};
    private static final String[] TOTALS = {null, "ruleTotal", "studyTotal", "funcTotal", "caseTotal", "newsTotal", "questionTotal"};

    private final JsonObject school;
    private final JsonArray notices;
    /** Who answered each survey, as "npsEnum/cuid". */
    private final Set<String> answered = new HashSet<>();

    SchoolEndpoints(StubServer server, JsonObject seed) {
        school = seed.getAsJsonObject("school");
        notices = seed.getAsJsonArray("notices");
        server.school.put("school/v1/menu/all", this::ruleMenus);
        server.school.put("school/v1/rule/list", this::ruleList);
        server.school.put("school/v1/rule/detail", this::ruleDetail);
        server.school.put("school/v2/directoryInfo/getChildrenByDirectoryId", this::directories);
        server.school.put("school/v2/labelInfo/getByDirectoryId", this::labels);
        server.school.put("school/v2/contentInfo/getContentList", this::contentList);
        server.school.put("school/v2/contentInfo/getContentDetail", this::contentDetail);
        server.hairuo.put("school/v2/contentInfo/search", this::search);
        server.hairuo.put("bass/GET/JmyToBService/getCourseTagTobList", p -> school.get("courseTags").deepCopy());
        server.hairuo.put("bass/GET/JmyToBService/getCourseTobList", p -> page(filter("courses", "courseTags", p), "courseTags", p));
        server.hairuo.put("bass/GET/JmyToBService/getCourseTobInfo", p -> info("courses", "courseTags", p));
        server.hairuo.put("bass/GET/JmyToBService/getCaseTagTobList", p -> school.get("caseTags").deepCopy());
        server.hairuo.put("bass/GET/JmyToBService/getCaseTobList", p -> page(filter("cases", "caseTags", p), "caseTags", p));
        server.hairuo.put("bass/GET/JmyToBService/getCaseTobInfo", p -> info("cases", "caseTags", p));
        server.hairuo.put("litchi-b/GET/LitchiShopNoticeService/getShopNoticeList", this::noticeList);
        server.hairuo.put("litchi-b/GET/PlatNpsService/getTemplate", this::npsTemplate);
        server.hairuo.put("litchi-b/GET/PlatNpsService/setResult", this::npsResult);
    }

    // ---- rules ----

    /**
     * The menu tree under model.menuId. The seed's root 0 holds the school's directories 1, 3, 5
     * and 6 (rules, functions, news, questions); under each, the top-level menus carry the ids
     * 1029-1031 that RuleFragment shows.
     */
    private JsonElement ruleMenus(JsonObject params) throws StubServer.Failure {
        JsonObject menu = findMenu(school.getAsJsonObject("ruleMenus"), number(object(params, "model"), "menuId"));
        if (menu == null) {
            throw new StubServer.Failure("50001", "规则目录不存在");
        }
        return menu.deepCopy();
    }

    private static JsonObject findMenu(JsonObject menu, long id) {
        if (number(menu, "id") == id) {
            return menu;
        }
        for (JsonElement child : children(menu)) {
            JsonObject found = findMenu(child.getAsJsonObject(), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonArray children(JsonObject menu) {
        return menu.has("children") ? menu.getAsJsonArray("children") : new JsonArray();
    }

    /** One page of the published rules of model.menuId, newest update first. */
    private JsonElement ruleList(JsonObject params) {
        long menuId = number(object(params, "model"), "menuId");
        List<JsonObject> rules = new ArrayList<>();
        for (JsonElement element : school.getAsJsonArray("rules")) {
            JsonObject rule = element.getAsJsonObject();
            if (number(rule, "menuId") == menuId && number(rule, "status") == 1) {
                rules.add(rule);
            }
        }
        rules.sort(Comparator.comparing((JsonObject r) -> string(r, "updateTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject rule : slice(rules, number(params, "pageNum"), number(params, "pageSize"))) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"ruleId", "ruleName", "classLabel", "createTime", "updateTime"}) {
                row.add(field, rule.get(field));
            }
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalNum", rules.size());
        data.add("list", list);
        return data;
    }

    /** One rule by model.ruleId; each read counts a view. */
    private JsonElement ruleDetail(JsonObject params) throws StubServer.Failure {
        long ruleId = number(object(params, "model"), "ruleId");
        for (JsonElement element : school.getAsJsonArray("rules")) {
            JsonObject rule = element.getAsJsonObject();
            if (number(rule, "ruleId") == ruleId) {
                rule.addProperty("pv", number(rule, "pv") + 1);
                JsonObject data = rule.deepCopy();
                data.add("id", data.remove("ruleId"));
                data.add("title", data.remove("ruleName"));
                return data;
            }
        }
        throw new StubServer.Failure("50002", "规则不存在: " + ruleId);
    }

    // ---- courses and cases ----

    /**
     * The items of a list ("courses" or "cases") that carry, for each tag list the request names
     * with ids, one of those ids (and, for courses, one of the given content types); the newest
     * first.
     */
    private List<JsonObject> filter(String items, String tags, JsonObject params) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement element : school.getAsJsonArray(items)) {
            JsonObject item = element.getAsJsonObject();
            boolean keep = true;
            for (String tagList : school.getAsJsonObject(tags).keySet()) {
                keep &= matches(params.get(tagList), item.getAsJsonArray(tagList));
            }
            JsonArray contentType = new JsonArray();
            contentType.add(item.has("contentType") ? item.get("contentType") : JsonNull.INSTANCE);
            if (keep && matches(params.get("contentType"), contentType)) {
                kept.add(item);
            }
        }
        kept.sort(Comparator.comparing((JsonObject i) -> string(i, "showTime")).reversed());
        return kept;
    }

    /** True when no ids are asked for, or the item has one of them. */
    private static boolean matches(JsonElement wanted, JsonArray has) {
        if (wanted == null || !wanted.isJsonArray() || wanted.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement id : wanted.getAsJsonArray()) {
            if (has != null && has.contains(id)) {
                return true;
            }
        }
        return false;
    }

    private JsonElement page(List<JsonObject> items, String tags, JsonObject params) {
        JsonArray list = new JsonArray();
        for (JsonObject item : slice(items, number(params, "pageNo"), number(params, "pageSize"))) {
            JsonObject row = named(item, tags);
            row.remove("content");
            row.remove("contentList");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", items.size());
        data.add("dataList", list);
        return data;
    }

    /** One course or case by its id (a string); each read counts a view. */
    private JsonElement info(String items, String tags, JsonObject params) throws StubServer.Failure {
        String id = string(params, "id");
        for (JsonElement element : school.getAsJsonArray(items)) {
            JsonObject item = element.getAsJsonObject();
            if (string(item, "id").equals(id)) {
                item.addProperty("pv", number(item, "pv") + 1);
                return named(item, tags);
            }
        }
        throw new StubServer.Failure("50003", "内容不存在: " + id);
    }

    /** A copy of an item with its tag ids replaced by the tags' names. */
    private JsonObject named(JsonObject item, String tags) {
        JsonObject copy = item.deepCopy();
        JsonObject tagLists = school.getAsJsonObject(tags);
        for (String tagList : tagLists.keySet()) {
            JsonArray names = new JsonArray();
            for (JsonElement id : copy.has(tagList) ? copy.getAsJsonArray(tagList) : new JsonArray()) {
                for (JsonElement tag : tagLists.getAsJsonArray(tagList)) {
                    if (tag.getAsJsonObject().get("id").equals(id)) {
                        names.add(tag.getAsJsonObject().get("tagName"));
                    }
                }
            }
            copy.add(tagList, names);
        }
        return copy;
    }

    // ---- v2 contents ----

    private JsonElement directories(JsonObject params) {
        long dirId = number(params, "dirId");
        JsonObject data = new JsonObject();
        JsonArray children = new JsonArray();
        for (JsonElement element : school.getAsJsonArray("directories")) {
            JsonObject directory = element.getAsJsonObject();
            if (number(directory, "id") == dirId) {
                data = directory.deepCopy();
            } else if (number(directory, "parentId") == dirId) {
                children.add(directory.deepCopy());
            }
        }
        data.add("childList", children);
        return data;
    }

    private JsonElement labels(JsonObject params) {
        JsonArray categories = new JsonArray();
        for (JsonElement element : school.getAsJsonArray("labels")) {
            if (number(element.getAsJsonObject(), "dirId") == number(params, "dirId")) {
                categories.add(element.deepCopy());
            }
        }
        return categories;
    }

    /** One page of a directory's contents, narrowed to the given labels and the search text. */
    private JsonElement contentList(JsonObject params) {
        List<JsonObject> found = contents(params.has("dirId") ? number(params, "dirId") : -1, string(params, "searchContent"));
        found.removeIf(content -> !matches(params.get("labelIdList"), content.getAsJsonArray("labelIds")));
        JsonArray list = new JsonArray();
        for (JsonObject content : slice(found, number(params, "pageNum"), number(params, "pageSize"))) {
            list.add(row(content));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private List<JsonObject> contents(long dirId, String words) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : school.getAsJsonArray("contents")) {
            JsonObject content = element.getAsJsonObject();
            if ((dirId < 0 || number(content, "dirId") == dirId) && string(content, "title").contains(words)) {
                found.add(content);
            }
        }
        return found;
    }

    private static JsonObject row(JsonObject content) {
        JsonObject row = new JsonObject();
        row.add("id", content.get("id"));
        row.add("title", content.get("title"));
        return row;
    }

    /** A content with its videos (groups of named videos) or its rich text as {"html": ...}. */
    private JsonElement contentDetail(JsonObject params) throws StubServer.Failure {
        for (JsonElement element : school.getAsJsonArray("contents")) {
            JsonObject content = element.getAsJsonObject();
            if (number(content, "id") == number(params, "contentId")) {
                JsonObject data = new JsonObject();
                data.add("title", content.get("title"));
                if (content.has("videos")) {
                    JsonObject videoContent = new JsonObject();
                    videoContent.add("videoInfoVoList", content.get("videos").deepCopy());
                    data.add("videoContent", videoContent);
                } else {
                    JsonObject richText = new JsonObject();
                    richText.add("html", content.get("html"));
                    data.addProperty("richTextContent", richText.toString());
                }
                return data;
            }
        }
        throw new StubServer.Failure("50004", "内容不存在: " + number(params, "contentId"));
    }

    /**
     * The contents whose title holds queryWord, by category, in the given directories (all when
     * none); an empty queryWord finds nothing.
     */
    private JsonElement search(JsonObject params) {
        String words = string(params, "queryWord");
        JsonObject contentList = new JsonObject();
        int all = 0;
        for (int dirId = 1; dirId < LISTS.length; dirId++) {
            if (!matches(params.get("directoryIds"), single(dirId))) {
                continue;
            }
            List<JsonObject> found = words.isEmpty() ? new ArrayList<>() : contents(dirId, words);
            all += found.size();
            if (TOTALS[dirId] != null) {
                contentList.addProperty(TOTALS[dirId], found.size());
            }
            if (LISTS[dirId] != null && !found.isEmpty()) {
                JsonArray list = new JsonArray();
                for (JsonObject content : slice(found, number(params, "page"), number(params, "pageSize"))) {
                    list.add(row(content));
                }
                contentList.add(LISTS[dirId], list);
            }
        }
        contentList.addProperty("allTotal", all);
        JsonObject data = new JsonObject();
        data.addProperty("reqId", Long.toHexString(System.nanoTime()));
        data.add("contentList", contentList);
        return data;
    }

    private static JsonArray single(int id) {
        JsonArray array = new JsonArray();
        array.add(id);
        return array;
    }

    // ---- shop notices ----

    /** One page of the shop's notices of item.status, the latest update first. */
    private JsonElement noticeList(JsonObject params) throws StubServer.Failure {
        JsonObject item = object(params, "item");
        long shopId = number(item, "shopId");
        if (shopId == 0) {
            throw new StubServer.Failure("10002", "未选择店铺");
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement element : notices) {
            JsonObject notice = element.getAsJsonObject();
            if (number(notice, "shopId") == shopId && number(notice, "status") == number(item, "status")) {
                own.add(notice);
            }
        }
        own.sort(Comparator.comparing((JsonObject n) -> string(n, "updateTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject notice : slice(own, number(item, "pageNum"), number(item, "pageSize"))) {
            JsonObject row = notice.deepCopy();
            row.remove("shopId");
            row.remove("content");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalNum", own.size());
        return data;
    }

    // ---- NPS survey ----

    /** The survey of a page (npsEnum), or null once this device has answered it. */
    private JsonElement npsTemplate(JsonObject params) {
        JsonObject survey = survey(number(params, "npsEnum"));
        if (survey == null || answered.contains(number(params, "npsEnum") + "/" + string(params, "cuid"))) {
            return JsonNull.INSTANCE;
        }
        return survey.deepCopy();
    }

    private JsonObject survey(long npsEnum) {
        for (JsonElement element : school.getAsJsonArray("surveys")) {
            if (number(element.getAsJsonObject(), "npsEnum") == npsEnum) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Keeps the answers to a survey: the first is the rating, a 1-based index into its options.
     */
    private JsonElement npsResult(JsonObject params) throws StubServer.Failure {
        long npsEnum = number(params, "npsEnum");
        JsonObject survey = survey(npsEnum);
        if (survey == null || !string(survey, "targetTypeId").equals(string(params, "targetTypeId"))) {
            throw new StubServer.Failure("60001", "问卷不存在");
        }
        JsonArray list = params.has("list") && params.get("list").isJsonArray() ? params.getAsJsonArray("list") : new JsonArray();
        int options = survey.getAsJsonArray("template").get(0).getAsJsonObject().getAsJsonArray("options").size();
        long rating = list.size() == 0 ? 0 : number(list.get(0).getAsJsonObject(), "value");
        if (rating < 1 || rating > options) {
            throw new StubServer.Failure("60002", "请选择满意度");
        }
        answered.add(npsEnum + "/" + string(params, "cuid"));
        return new JsonObject();
    }

    /** Rows of a 1-based page; a page number or size of 0 means the first page, of everything. */
    private static <T> List<T> slice(List<T> rows, long pageNum, long pageSize) {
        long size = pageSize > 0 ? pageSize : Math.max(1, rows.size());
        long from = (Math.max(1, pageNum) - 1) * size;
        return rows.subList((int) Math.min(from, rows.size()), (int) Math.min(from + size, rows.size()));
    }
}
