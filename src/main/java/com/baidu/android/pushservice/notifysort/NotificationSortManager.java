/*
 * Cancels and re-posts the highest-ranked active notifications according to a configurable rule.
 * sortNotifications drives the flow: it checks a stored throttle time, picks per-action or global
 * settings, builds a MsgSortRule with parseMsgSortRule, wraps each active notification through
 * parseSortableNotification, orders the wrappers with SortComparator, then cancels and re-posts up
 * to limitCount of them through cancelNotification and renotify. Only when every selected
 * notification is re-posted does it report an event and store the new timestamp. All steps share
 * the Context and NotificationManager held by the singleton.
 */
package com.baidu.android.pushservice.notifysort;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.baidu.android.pushservice.action.PushActionInfo;
import com.baidu.android.pushservice.action.PushActionLookup;
import com.baidu.android.pushservice.config.PushSdkSettings;
import com.baidu.android.pushservice.config.report.EventReporter;
import com.baidu.android.pushservice.pull.ClientEventInfo;
import com.baidu.android.pushservice.pull.reportdata.EventData;
import com.baidu.android.pushservice.storage.PushPreferences;
import com.baidu.android.pushservice.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通知栏消息排序类
 * 处理相关排序业务，并自带排序工具类
 */
public class NotificationSortManager {

    private static final String TAG = "NotificationSortManager";
    /**
     * Volatile so the double-checked getInstance publishes a fully built instance to other
     * threads.
     */
    public static volatile NotificationSortManager instance = null;
    public Context context;
    /**
     * Obtained once in the constructor; cancelNotification and renotify return false when it is
     * null.
     */
    public NotificationManager notificationManager;


    public NotificationSortManager(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The Context from the first call is kept; later arguments are ignored once the instance
     * exists.
     */
    public static NotificationSortManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (NotificationSortManager.class) {
                if (instance == null) {
                    instance = new NotificationSortManager(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * 解析通知栏消息处置策略，解析失败时返回 null
     *
     * @param strConditions 条件列表 JSON 数组，k 为 s、c、o、l 时分别对应最小排序得分、匹配条件列表、持平时处理顺序、处置个数上限
     * @param remoteRule    第三方消息处置策略
     */
    public final MsgSortRule parseMsgSortRule(String strConditions, int remoteRule) {
        // Input looks like [{"k":"s","v":"10"},{"k":"c","v":"a,b"},{"k":"l","v":"3"}], giving
        // minSortScore 10, conditions a,b and limitCount 3. Values are read as strings and then
        // parsed; unknown k values and objects without k are skipped, and a later duplicate k
        // overwrites an earlier one.
        try {
            MsgSortRule rule = new MsgSortRule();
            rule.setRemoteMsgRule(remoteRule);
            // Null or empty input still yields a rule: remoteRule is set and the rest keep their
            // defaults, including limitCount 1.
            if (!TextUtils.isEmpty(strConditions)) {
                JSONArray array = new JSONArray(strConditions);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject temp = array.optJSONObject(i);
                    if (temp.has("k")) {
                        String k = temp.getString("k");
                        if (TextUtils.equals("s", k)) {
                            rule.setMinSortScore(Integer.parseInt(temp.getString("v")));
                        } else if (TextUtils.equals("c", k)) {
                            rule.setSortConditions(temp.getString("v"));
                        } else if (TextUtils.equals("o", k)) {
                            rule.setSortOrder(Integer.parseInt(temp.getString("v")));
                        } else if (TextUtils.equals("l", k)) {
                            rule.setLimitCount(Integer.parseInt(temp.getString("v")));
                        }
                    }
                }
            }
            return rule;
        } catch (Exception e) {
            // Any exception, such as a non-numeric v, discards the whole rule, and
            // sortNotifications then stops.
            Log.e(TAG, "parseMsgSortRule error: ", e);
            return null;
        }
    }

    /**
     * 将 StatusBarNotification 封装为 SortStatusBarNotification
     */
    public final SortStatusBarNotification parseSortableNotification(StatusBarNotification sbn, MsgSortRule rule) {
        // Every notification that should not take part returns null, and sortNotifications simply
        // drops it.
        if (sbn == null) {
            return null;
        }

        Notification notification = sbn.getNotification();
        if (notification == null) {
            return null;
        }

        try {
            // isLocalNotification is true when extras mt is not 1, including when mt is absent;
            // that branch is governed by the remote message rule and marks the wrapper remote,
            // while mt equal to 1 goes to the min-score branch.
            if (isLocalNotification(sbn)) {
                if (!rule.hasRemoteMsgRule()) {
                    return null;
                }

                // 这些机型从消息 id 中解析处置策略和得分，其他机型从 tag 中解析
                if (Utility.isHuaweiProxyMode(context) || Utility.isOppoProxyMode(context)
                            || Utility.isVivoProxyMode(context) || Utility.isHonorProxyMode(context)) {
                    int nid = sbn.getId();
                    String binaryString = Integer.toBinaryString(nid);
                    // 二进制长度需大于 15 位：低 4 位为处置策略，其上 11 位为得分
                    if (TextUtils.isEmpty(binaryString) || binaryString.length() <= 15) {
                        return null;
                    }

                    Bundle extras = notification.extras;
                    String title = extras.getString(Notification.EXTRA_TITLE, "");
                    String text = extras.getString(Notification.EXTRA_TEXT, "");
                    if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
                        return null;
                    }

                    // Example: nid 32849 is 1000000001010001 in binary (16 digits); the last four
                    // digits give handlerRule 1 and the eleven before them, 00000000101, give
                    // score 5. A negative nid yields 32 binary digits and is decoded the same way.
                    int handlerRule = Integer.parseInt(binaryString.substring(binaryString.length() - 4), 2);
                    // Handler rule 0 always excludes the message; rule 1 excludes it only when the
                    // remote rule is 2.
                    if (handlerRule == 0) {
                        return null;
                    } else if (handlerRule == 1 && rule.isRemoteRuleTwo()) {
                        return null;
                    }

                    int score = Integer.parseInt(binaryString.substring(binaryString.length() - 15, binaryString.length() - 4), 2);
                    if (score == 0) {
                        return null;
                    }
                    SortStatusBarNotification so = new SortStatusBarNotification(sbn);
                    so.setScore(score); // 当前消息得分

                    // For decoded ids the sort info is built here, e.g. {"nid":32849,"s":5,"r":1},
                    // and later reported under key sr.
                    JSONObject exInfo = new JSONObject();
                    exInfo.put("nid", nid);
                    exInfo.put("s", score);
                    exInfo.put("r", handlerRule);

                    so.setSortedInfo(exInfo.toString());
                    so.setRemoteMsg(true);
                    return so;
                } else if (Utility.isXiaomiProxyMode(context)) {
                    String tag = sbn.getTag();
                    if (TextUtils.isEmpty(tag)) {
                        return null;
                    }

                    sbn.getId();
                    Bundle extras = notification.extras;
                    String title = extras.getString(Notification.EXTRA_TITLE, "");
                    String text = extras.getString(Notification.EXTRA_TEXT, "");
                    if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
                        return null;
                    }

                    JSONObject objTag = new JSONObject(tag);
                    // 规则中的匹配条件须全部包含在本条消息的匹配条件中
                    if (!containsAllConditions(objTag.optString("c"), rule.getSortConditionArray())) {
                        return null;
                    }

                    // A score of 0 falls through to the final return null; unlike the mt equal to
                    // 1 branch, no minimum score applies here.
                    int score = Integer.parseInt(objTag.optString("s"));
                    if (score != 0) {
                        SortStatusBarNotification so = new SortStatusBarNotification(sbn);
                        so.setScore(score); // 当前消息得分

                        so.setSortedInfo(tag);
                        so.setRemoteMsg(true);
                        return so;
                    }
                }
            } else {
                // mt equal to 1: a zero minSortScore switches this branch off entirely.
                if (!rule.hasMinSortScore()) {
                    return null;
                }

                sbn.getId();
                Bundle extras = notification.extras;
                String title = extras.getString(Notification.EXTRA_TITLE, "");
                String text = extras.getString(Notification.EXTRA_TEXT, "");
                if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
                    return null;
                }

                // Scoring data comes from the extras string sl, e.g. {"s":"12","c":"a,b"}; with
                // minSortScore 10 it passes the score check, with 15 it is dropped.
                String tag = extras.getString("sl");
                if (!TextUtils.isEmpty(tag)) {
                    JSONObject objTag = new JSONObject(tag);
                    // 消息得分需要 大于等于 规则中的最小排序得分
                    int score = Integer.parseInt(objTag.optString("s"));
                    if (score < rule.getMinSortScore()) {
                        return null;
                    }

                    // 规则中的匹配条件须全部包含在本条消息的匹配条件中
                    if (!containsAllConditions(objTag.optString("c"), rule.getSortConditionArray())) {
                        return null;
                    }
                    if (score != 0) {
                        SortStatusBarNotification so = new SortStatusBarNotification(sbn);
                        so.setScore(score); // 当前消息得分

                        so.setSortedInfo(tag);
                        return so;
                    }
                }
            }
            // Reached when no proxy mode matches in the remote branch, when the score is 0, or
            // when sl is empty.
            return null;
        } catch (Exception e) {
            // A parse failure only excludes this one notification; the others are still
            // considered.
            Log.e(TAG, "parseSortActiveNotification error: ", e);
            return null;
        }
    }

    /**
     * 按处置策略对通知栏当前消息排序，并将排在前面的消息取消后重新发出
     */
    public void sortNotifications(ClientEventInfo eventInfo) {
        try {
            // The action string is used both as the key for the config lookup and as the action
            // value in each report record.
            String packageName = eventInfo.getAction();
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            // Example: an interval of 60 gives 60000 ms; if the last successful sort stored under
            // push_sdk_sl_tm was 30000 ms ago, nothing happens. An interval of 0 never blocks.
            long sl = PushSdkSettings.getSortInterval(context) * 1000L; // 单位为毫秒
            long last_time = PushPreferences.getLong(context, "push_sdk_sl_tm", 0l);
            long cur_time = System.currentTimeMillis();
            // 如果全局累计排序时间没到，不再处理
            if ((cur_time - last_time) < sl) {
                return;
            }

            // 获取相对应的排序配置信息，如果本次 action 已下发配置，则使用其独有设置，如果未下发，则取全局设置
            PushActionInfo pushActionInfo = PushActionLookup.getActionInfo(context, packageName);
            String appSortConditions;
            int remoteMsgRule;
            if (TextUtils.equals(packageName, pushActionInfo.getAction())) {
                appSortConditions = pushActionInfo.getSortConditions(); // 判断条件列表
                remoteMsgRule = pushActionInfo.getRemoteMsgRule(); // 第三方消息处置策略
            } else {
                appSortConditions = PushSdkSettings.getSortConditions(context); // 积累策略-判断条件列表
                remoteMsgRule = PushSdkSettings.getRemoteMsgRule(context); // 积累策略-第三方消息处置策略
            }

            // 获取消息处置策略
            MsgSortRule rule = parseMsgSortRule(appSortConditions, remoteMsgRule);
            //本地规则为空
            if (null == rule) {
                return;
            }

            // 两种处置规则都未开启时不处理
            if (!rule.hasMinSortScore() && !rule.hasRemoteMsgRule()) {
                return;
            }


            // 该方法在 API 23 以上才有，如果是 API 23 以下认为不支持
            StatusBarNotification[] sbNotifications = getActiveNotifications();
            if (sbNotifications == null) {
                return;
            } else if (sbNotifications.length == 0) {
                return;
            }

            // 将 StatusBarNotification 对象转换为封装类
            List<SortStatusBarNotification> sbList = new ArrayList<>();
            for (StatusBarNotification sbn : sbNotifications) {
                // Each active notification is filtered and scored against the same rule, so remote
                // and mt equal to 1 entries can share one list.
                SortStatusBarNotification so = parseSortableNotification(sbn, rule);
                if (so != null) {
                    sbList.add(so);
                }
            }
            if (sbList.size() == 0) {
                return;
            }

            // 排序
            Collections.sort(sbList, new SortComparator(rule));

            // One record per re-posted notification, in processing order, forms the report body.
            JSONArray exArray = new JSONArray();
            int size = sbList.size();
            int limitCount = rule.getLimitCount();
            // The loop starts at index min(size, limitCount) - 1 and walks down to 0, so the
            // top-ranked entry is re-posted last; size 5 with limitCount 3 touches indices 2, 1,
            // 0. A limitCount of 0 or less runs no iteration, leaving isOk false so nothing is
            // reported or stored.
            boolean isOk = false;
            // 取相应个数重拍
            for (int i = (size < limitCount ? (size - 1) : (limitCount - 1)); i >= 0; i--) {
                SortStatusBarNotification so = sbList.get(i);

                // 重排
                isOk = false;
                StatusBarNotification sbn = so.getNotification();
                // A notification is re-posted only after its cancel succeeds; if either step fails
                // the method returns at once, skipping the report and timestamp even when earlier
                // entries were already re-posted.
                if (cancelNotification(sbn)) {
                    isOk = renotify(sbn);
                }
                if (!isOk) {
                    return;
                }

                JSONObject json = new JSONObject();
                json.put("action", packageName);
                // Remote entries are keyed sr and the others sl, each carrying its sortedInfo:
                // generated JSON for decoded ids, otherwise the original tag or sl text.
                json.put(so.isRemoteMsg() ? "sr" : "sl", so.getSortedInfo());
                exArray.put(json);
            }

            // True here only when the loop ran and every iteration succeeded.
            if (isOk) {
                if (EventReporter.isEventEnabled(context, "bar_change_sorted")) {
                    // The JSON array text is Base64-encoded without line breaks.
                    String encodedContent = Base64.encodeToString(exArray.toString().getBytes(), Base64.NO_WRAP);
                    EventData eventData = new EventData("bar_change_sorted", encodedContent);
                    EventReporter.report(context, eventData);
                }

                // Saved after re-posting and reporting; this becomes the base for the next
                // interval check, so a failed pass can be retried on the next event.
                PushPreferences.putLong(context, "push_sdk_sl_tm", System.currentTimeMillis());
            }
        } catch (Exception e) {

        }
    }

    /**
     * 排序比较器
     */
    public class SortComparator implements Comparator<SortStatusBarNotification> {

        /**
         * Used only for the tie order; scores come from the wrappers.
         */
        public MsgSortRule rule;

        public SortComparator(MsgSortRule rule) {
            this.rule = rule;
        }

        @Override
        public int compare(SortStatusBarNotification s1, SortStatusBarNotification s2) {
            try {
                // Remote scores are weighted by 10 before comparing: a local 30 against a remote 4
                // compares 30 with 40, so the remote one ranks first. Higher weighted scores sort
                // earlier.
                int score_1 = s1.isRemoteMsg() ? s1.getScore() * 10 : s1.getScore();
                int score_2 = s2.isRemoteMsg() ? s2.getScore() * 10 : s2.getScore();
                if (score_1 == score_2) {
                    StatusBarNotification tmp_1 = s1.getNotification();
                    StatusBarNotification tmp_2 = s2.getNotification();
                    Notification n1 = tmp_1.getNotification();
                    Notification n2 = tmp_2.getNotification();
                    long post_time_1 = n1.when;
                    long post_time_2 = n2.when;
                    // Ties are broken by Notification.when: sortOrder 1 puts the older one first,
                    // any other value the newer one.
                    if (rule.getSortOrder() == 1) {
                        return Long.compare(post_time_1, post_time_2);
                    }
                    return Long.compare(post_time_2, post_time_1);
                }
                return score_2 - score_1;
            } catch (Exception e) {

            }
            // An exception during comparison treats the pair as equal.
            return 0;
        }
    }

    /**
     * 判断 匹配条件列表 是否全包括在 当前消息 中
     */
    public final boolean containsAllConditions(String sendCondition, String[] curRuleConditions) {
        // getSortConditionArray gives null for null or empty conditions, and that accepts every
        // message.
        if (curRuleConditions == null) {
            return true;
        }

        String[] sendConditions;
        // Example: message conditions "a,b,c" with rule [a, c] pass, and with rule [d] fail.
        // Matching is exact, so "a, b" yields " b", which does not match b; a missing c arrives as
        // an empty string, so any non-empty rule condition fails.
        if (sendCondition.contains(",")) {
            sendConditions = sendCondition.split(",");
        } else {
            sendConditions = new String[1];
            sendConditions[0] = sendCondition;
        }

        // 使用 HashSet 更高效
        Set<String> set = new HashSet<>(Arrays.asList(sendConditions));
        // 查询当前 sendConditions 是否存在所有 curRuleConditions 中的元素
        for (String tmp : curRuleConditions) {
            if (!set.contains(tmp)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取通知栏当前消息
     */
    public final StatusBarNotification[] getActiveNotifications() {
        // Below API 23, and on any exception, null is returned and sortNotifications stops.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        StatusBarNotification[] sbNotifications = null;
        try {
            sbNotifications = notificationManager.getActiveNotifications();
        } catch (Exception e) {

        }
        return sbNotifications;
    }

    /**
     * 对当前 StatusBarNotification 进行取消
     */
    public final boolean cancelNotification(StatusBarNotification sbn) {
        if (notificationManager == null) {
            return false;
        } else if (sbn == null) {
            return false;
        }

        int id = sbn.getId();
        try {
            String tag = sbn.getTag();
            // The tag decides the cancel overload so the same tag and id key is removed; renotify
            // makes the same choice so the new post takes that key.
            if (!TextUtils.isEmpty(tag)) {
                notificationManager.cancel(tag, id);
            } else {
                notificationManager.cancel(id);
            }
            // True means only that no exception was thrown.
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 判断通知 extras 中的 mt 字段是否不为 1，出错时返回 false
     */
    public final boolean isLocalNotification(StatusBarNotification sbn) {
        try {
            Notification notification = sbn.getNotification();
            Bundle extras = notification.extras;
            // A missing mt reads as 0 and so returns true; an exception such as a null extras
            // returns false.
            int mt = extras.getInt("mt", 0);
            if (mt != 1) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Posts a new Notification built with NotificationCompat.Builder from the old one under the
     * same id and tag, after cancelNotification has removed it. Returns false when the manager or
     * sbn is missing or when building or posting throws.
     */
    public final boolean renotify(StatusBarNotification sbn) {
        if (notificationManager == null) {
            return false;
        } else if (sbn == null) {
            return false;
        }

        int id = sbn.getId();
        try {
            Notification oldNotification = sbn.getNotification();
            Notification newNotify = new NotificationCompat
                    .Builder(context, oldNotification)
                    .H0(System.currentTimeMillis())
                    .Z(String.valueOf(System.currentTimeMillis()))
                    .h();

            String tag = sbn.getTag();
            if (!TextUtils.isEmpty(tag)) {
                notificationManager.notify(tag, id, newNotify);
            } else {
                notificationManager.notify(id, newNotify);
            }
            return true;
        } catch (Exception e) {

        }
        return false;
    }
}
