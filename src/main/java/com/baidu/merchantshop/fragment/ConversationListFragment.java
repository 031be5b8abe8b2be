/*
 * Shows one tab of chat sessions (customer chats, service chats or messages) in a pull-to-refresh
 * list, fetching sessions through SessionListPresenter and taking results in onReceivedData or
 * onReceivedDataFailed. Polling is an Rx interval started by startTimeLoop and disposed by
 * cancelTimeLoop; ticks act only while onlineStatus is non-zero and the shop is marked ready, and
 * each tick either sends a throttled request or just redraws the adapter. For the customer tab
 * each fetch is compared with the previous one to pick a beep (new buyer or new message), and each
 * tick measures how long customer messages have waited unanswered, posting notifications and
 * playing reminder sounds at fixed steps. Sounds are loaded per reminder key from user settings
 * into one SoundPool and spaced by the length of the last sound played. Requests go out only after
 * setShopAndServiceId supplies a non-zero shop id and a service id, and conversationType must be
 * set before onCreate builds the presenter.
 */
package com.baidu.merchantshop.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.common.bean.home.GetSessionListResponse;
import com.baidu.commonlib.common.bean.home.GetShopServiceInfoResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.common.widget.PullRefreshContainer;
import com.baidu.commonlib.common.widget.RecyclerViewNoBugLinearLayoutManager;
import com.baidu.commonlib.common.widget.recycler.BaseRecyclerListener;
import com.baidu.commonlib.common.widget.refresh.footer.BlackTextPtrFooter;
import com.baidu.commonlib.common.widget.refresh.header.BlackTextPtrHeader;
import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.commonlib.util.EmptyUtils;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.NotificationUtils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.activity.CommonWebViewActivity;
import com.baidu.merchantshop.activity.IMActivity;
import com.baidu.merchantshop.activity.WelcomeActivity;
import com.baidu.merchantshop.adapter.ConversationAdapter;
import com.baidu.merchantshop.base.AppBaseFragment;
import com.baidu.merchantshop.bean.home.GetSessionListRequest;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.SubShop;
import com.baidu.merchantshop.network.ApiHosts;
import com.baidu.merchantshop.receiver.bean.PushCustomContentBean;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.ubc.UbcManager;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.baidu.merchantshop.utils.SettingKVUtils;
import com.baidu.merchantshop.utils.StatTrackUtil;
import com.google.gson.Gson;

import app.shop.presenter.SessionListPresenter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ConversationListFragment extends AppBaseFragment implements BaseRecyclerListener<GetSessionListResponse.Session>, NetCallBack<GetSessionListResponse> {
    private static final String TAG = "ConversationListFragment";
    /**
     * Also decides the poll period, whether a SoundPool exists, which empty texts and icons show,
     * and which list feeds beeps and the unread badge.
     */
    private int conversationType;//区分当前页面是哪一种会话类型 客服聊天or消息
    /**
     * These values are sent to the server as the request's queryType.
     */
    public static final int TYPE_CUSTOMER = 0;
    public static final int TYPE_SERVICE = 1;
    public static final int TYPE_MESSAGE = 2;// 消息列表
    private MPtrRecyclerView recyclerView;

    private ConversationAdapter adapter;
    /**
     * Latest list from the server, possibly null; it is cleared in place by showNoPermission and
     * onReceivedDataFailed before being passed to the adapter again.
     */
    private List<GetSessionListResponse.Session> sessionList;
    private Context context;

    /**
     * Turns true on the first sample that loads with status 0 and is never reset; playNotifySound
     * and the release in onDestroy both depend on it.
     */
    private boolean soundLoaded = false;
    private SoundPool soundPool;

    private SessionListPresenter presenter;

    private int sortType;
    private int sortOrder;
    private boolean shopInitFinished = false;
    /**
     * While false, startTimeLoop starts no timer and received data only shows the empty text.
     */
    private boolean hasPermission = true;//false表示无权限
    /**
     * Zero means offline: timer ticks then do nothing and pull-to-refresh is switched off.
     */
    private int onlineStatus = 0;
    private boolean hidden = false;
    private int sessionCount;

    /**
     * Passed to the adapter as its shop count.
     */
    private int batchSize = 1;
    private long shopId; //以下几个是必须参数
    private String serviceId;//服务号ID

    private Disposable pollDisposable;

    //声音播放逻辑,包括轮询逻辑(定时拉取数据进而播放),避免短时间频繁播放
    private List<GetSessionListResponse.Session> previousSessionList;//上一次拉取到的数据
    /**
     * Set in onStart and onResume, cleared in onPause and onStop; it gates adapter redraws and
     * service-tab polling.
     */
    private boolean resumed;
    /**
     * Holds the ids of the last customer fetch while previousSessionList holds a copy of that
     * fetch, both rewritten at the end of updateSessionList; getBeepKey compares new data against
     * them, and checkUnreplyNotify reads previousSessionList on every third tick.
     */
    private Set<Long> notifiedSessionIds;
    /**
     * Gap in ms after a long reminder sound during which playNotifySound skips further sounds;
     * SHORT_BEEP_DELAY_MS is the gap after a short beep.
     */
    private static final int LONG_BEEP_DELAY_MS = 3000;
    private static final int SHORT_BEEP_DELAY_MS = 1000;
    private static final int TIMER_PERIOD_MS = 3000;//轮询定时器时间间隔
    /**
     * voiceIds and voiceDurations are keyed by the KEY_BEEP_* names and give each key's SoundPool
     * sample id and blocking gap; loadedSoundIds maps a raw resource id to its sample id so a
     * resource shared by several keys loads once.
     */
    private Map<String, Integer> voiceIds;
    private Map<String, Integer> voiceDurations;
    private Map<Integer, Integer> loadedSoundIds;
    /**
     * Unreply steps in ms: 60000, 120000 and 300000; past the last one only the longest-waiting
     * session is reported.
     */
    private static final int UNREPLY_ONE_MIN_TIME = 1000 * 60;
    private static final int UNREPLY_TWO_MIN_TIME = 1000 * 60 * 2;
    private static final long UNREPLY_THRESHOLD_MS = 1000 * 60 * 5;
    /**
     * These keys are also the SettingKVUtils entries holding the user's sound choice for each
     * reminder kind.
     */
    private static final String KEY_BEEP_NEW_MSG = "key_msg_beep_new_msg";
    private static final String KEY_BEEP_NEW_BUYER = "key_msg_beep_new_buyer";
    private static final String KEY_BEEP_MSG_UNREPLY = "key_msg_beep_msg_unreply";
    private static final String KEY_BEEP_MSG_TIME_OUT = "key_msg_beep_msg_time_out";

    /**
     * With lastSoundTime 0 and a 100000 ms starting gap the first sound always passes the check;
     * afterwards the gap becomes the duration of the sound just played.
     */
    private long lastSoundTime = 0;
    private long soundInterval = 1000 * 100;

    /**
     * sendRequestFromTimer drops a call that comes less than 2000 ms after the previous timer
     * request, e.g. one at 1500 ms.
     */
    private long lastRequestTime = 0; // 轮询时上次请求时间戳
    private final long minRequestIntervalMs = 2 * 1000L; // 最小请求间隔 2s

    private ConversationListFragment.OnDataLoadListener dataOnLoadListener;

    public ConversationListFragment() {
        super();
    }

    /**
     * 取消定时任务
     */
    private void cancelTimeLoop() {
        // pollDisposable stays assigned; the next startTimeLoop replaces it.
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

    private void pauseTimeLoop() {
        // Only the service tab stops polling when hidden; customer and message tabs keep polling.
        if (conversationType == TYPE_SERVICE) {
            cancelTimeLoop();
        }
    }

    private void checkUnreplyNotify(boolean dataNeedChanged) {
        // Truncated to whole seconds so that differences from timestamps parsed at second
        // precision are multiples of 1000 and the exact modulo checks below can match, e.g. 12345
        // becomes 12000.
        long curTime = System.currentTimeMillis() / 1000 * 1000;
        List<GetSessionListResponse.Session> waitAccessList;
        // Ticks whose index is a multiple of three, the same ticks that send a request, read
        // previousSessionList; the others read sessionList.
        if (dataNeedChanged) {
            waitAccessList = previousSessionList;
        } else {
            waitAccessList = sessionList;
        }
        if (waitAccessList == null || waitAccessList.size() <= 0) {
            return;
        }

        long minTime = 0;
        long maxTime = 0;
        long unreplyTime;
        GetSessionListResponse.Session unReplySession = null;
        for (GetSessionListResponse.Session session : waitAccessList) {
            // Sessions with no unanswered customer message are skipped.
            if (session.lastUnReplyCustomerMsgTime == null) {
                continue;
            }
            // A zero cached stamp is filled by parsing the text once and stored on the session, so
            // later ticks reuse it; a failed parse leaves it at 0.
            long timeStamp = session.lastUnReplyCustomerMsgTimeStamp;
            if (timeStamp == 0) {
                try {
                    timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(session.lastUnReplyCustomerMsgTime).getTime();
                } catch (Exception e) {
                    LogUtil.E(TAG, "checkMsgUnReplyNotify get time err:" + e.getMessage());
                }
                session.lastUnReplyCustomerMsgTimeStamp = timeStamp;
            }
            unreplyTime = curTime - timeStamp;
            // Waits over 300000 ms get no per-session reminder; only the longest such wait is
            // kept, in minTime despite its name, for the time-out notice after the loop.
            if (unreplyTime > UNREPLY_THRESHOLD_MS) {
                if (unreplyTime > minTime) {
                    minTime = unreplyTime;
                    unReplySession = session;
                }
                continue;
            }
            // maxTime collects the longest wait of at most five minutes and drives the sound after
            // the loop.
            if (unreplyTime > maxTime) {
                maxTime = unreplyTime;
            }
            // Zero or negative waits, a stamp at or after now, get no notification.
            if (unreplyTime <= 0) {
                continue;
            }
            // A notice fires only when the wait lands exactly on a step: every 30 s up to one
            // minute (30000 % 30000 == 0 fires, 45000 does not), every minute up to two, then
            // every minute with the time-out key, e.g. at 180000.
            if (unreplyTime <= UNREPLY_ONE_MIN_TIME) {
                if (unreplyTime % (UNREPLY_ONE_MIN_TIME / 2) == 0) {
                    showUnreplyNotification(session, KEY_BEEP_MSG_UNREPLY, unreplyTime);
                }
            } else if (unreplyTime <= UNREPLY_TWO_MIN_TIME) {
                if (unreplyTime % (UNREPLY_ONE_MIN_TIME) == 0) {
                    showUnreplyNotification(session, KEY_BEEP_MSG_UNREPLY, unreplyTime);
                }
            } else {
                if (unreplyTime % (UNREPLY_ONE_MIN_TIME) == 0) {
                    showUnreplyNotification(session, KEY_BEEP_MSG_TIME_OUT, unreplyTime);
                }
            }
        }

        //提示消息超时： 5min-30min-[1h每次]
        if (unReplySession != null && minTime > UNREPLY_THRESHOLD_MS) {
            // minTime is above 300000 here, so the first branch fires only at exactly 1800000 ms;
            // past 30 minutes it fires at each whole hour, e.g. 3600000 and 7200000.
            if (minTime <= 1000 * 60 * 30) {
                if (minTime % (1000 * 60 * 30) == 0) {
                    showUnreplyNotification(unReplySession, KEY_BEEP_MSG_TIME_OUT, minTime);
                }
            } else {
                if (minTime % (1000 * 60 * 60) == 0) {
                    showUnreplyNotification(unReplySession, KEY_BEEP_MSG_TIME_OUT, minTime);
                }
            }
        }

        //5min内的提醒：30秒提示
        if (maxTime > 0) {
            //提示消息消息未回复： [0-1min]每30秒 -> [1min-2min] 每分钟 -> [2min-5min] 每分钟
            if (maxTime <= UNREPLY_ONE_MIN_TIME) {
                // One sound stands for all sessions under five minutes, chosen by the longest such
                // wait with the same cadence as the per-session notices; playNotifySound may still
                // skip it if another sound played within its gap.
                if (maxTime % (UNREPLY_ONE_MIN_TIME / 2) == 0) {
                    playNotifySound(KEY_BEEP_MSG_UNREPLY);
                }
            } else if (maxTime <= UNREPLY_TWO_MIN_TIME) {
                if (maxTime % (UNREPLY_ONE_MIN_TIME) == 0) {
                    playNotifySound(KEY_BEEP_MSG_UNREPLY);
                }
            } else {
                if (maxTime % (UNREPLY_ONE_MIN_TIME) == 0) {
                    playNotifySound(KEY_BEEP_MSG_TIME_OUT);
                }
            }
        }
    }

    /**
     * 比较数组，更新播放声音逻辑标识
     */
    private void updateSessionList(List<GetSessionListResponse.Session> sessionList, long unReadMsgCount) {
        // An empty fetch resets both snapshots, so the next non-empty fetch is judged as if it
        // were the first.
        if (sessionList == null || sessionList.size() == 0) {
            previousSessionList = new ArrayList<>();
            notifiedSessionIds.clear();
            return;
        }
        String beepKey;
        Set<Long> newNotifiedSessionIds = new HashSet<>();
        for (GetSessionListResponse.Session session : sessionList) {
            newNotifiedSessionIds.add(session.sessionId);
            // Ids are still recorded when total unread is zero, but no beep is chosen.
            if (unReadMsgCount == 0) {
                continue;
            }
            // getBeepKey must run before the snapshots are replaced below, since it compares
            // against the prior fetch; several sessions may call playNotifySound in one pass, but
            // the gap lets only the first through.
            beepKey = getBeepKey(session);
            if (beepKey != null) {
                playNotifySound(beepKey);
            }
        }

        // The id set is swapped only after the loop, so every getBeepKey call above sees the ids
        // of the prior fetch.
        notifiedSessionIds.clear();
        notifiedSessionIds = newNotifiedSessionIds;

        // 会话数据更新
        previousSessionList = new ArrayList<>();
        previousSessionList.addAll(sessionList);
    }

    /**
     * 拉取聊天消息列表类型
     * 1. 新会话且有新消息
     * 2. 会话存在未读消息增加
     */
    private String getBeepKey(GetSessionListResponse.Session session) {
        String beepKey = null;
        // With no prior snapshot every session counts as new: an unanswered customer message gives
        // the new-buyer key, otherwise any unread gives the new-message key, otherwise null.
        if (previousSessionList == null || previousSessionList.size() <= 0) {
            if (!TextUtils.isEmpty(session.lastUnReplyCustomerMsgTime)) {
                return KEY_BEEP_NEW_BUYER;
            } else if (session.unReadNum > 0) {
                return KEY_BEEP_NEW_MSG;
            }
        } else {
            boolean hadMatchSession = false;
            for (GetSessionListResponse.Session previousSession : previousSessionList) {
                if (previousSession.sessionId != session.sessionId) {
                    continue;
                }
                //如果上一次拉取数据中相同会话存在，说明不是新会话
                if (!TextUtils.isEmpty(session.lastUnReplyCustomerMsgTime) && !notifiedSessionIds.contains(session.sessionId)) {
                    // For a session also in the prior fetch: new-buyer only if it has an
                    // unanswered message and its id is not in notifiedSessionIds; otherwise
                    // new-message only when unread rose, e.g. 2 to 3 but not 3 to 3.
                    beepKey = KEY_BEEP_NEW_BUYER;
                } else if (session.unReadNum > 0 && session.unReadNum > previousSession.unReadNum) {
                    beepKey = KEY_BEEP_NEW_MSG;
                }
                hadMatchSession = true;
                break;
            }
            // A session absent from the prior fetch is treated as new, with the same rules as a
            // first fetch.
            if (!hadMatchSession) {
                // 如果lastUnReplyCustomerMsgTime有值，代表是新消息。播放新买家提醒即可
                if (!TextUtils.isEmpty(session.lastUnReplyCustomerMsgTime)) {
                    return KEY_BEEP_NEW_BUYER;
                } else if (session.unReadNum > 0) {
                    return KEY_BEEP_NEW_MSG;
                }
            }
        }
        return beepKey;
    }

    /**
     * 轮询拉取数据
     */
    private void startTimeLoop(long initialDelay) {
        LogUtil.D(TAG, "timeLoop: hasPermission:" + hasPermission + " conversationType:" + conversationType + " delay:" + initialDelay + " resumed:" + resumed + " hidden:" + hidden);
        // Any running timer is disposed first, so repeated calls leave at most one timer.
        cancelTimeLoop();
        if (!hasPermission) {
            return;
        }
        // The service tab polls only while resumed and visible; other tabs ignore those two flags.
        if (conversationType == TYPE_SERVICE && (resumed == false || hidden == true)) {
            return;
        }

        // The customer tab ticks every 1000 ms so the second-level unreply checks can hit exact
        // multiples; other tabs tick every 3000 ms. Tick indexes start at 0, the first coming
        // after initialDelay.
        pollDisposable = Observable.interval(initialDelay, conversationType == TYPE_CUSTOMER ? 1000 : TIMER_PERIOD_MS,
                TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(new Function<Long, Long>() {
            @Override
            public Long apply(@NonNull Long aLong) throws Exception {
                // This runs on the main thread, the same thread that updates the session lists, so
                // the unreply checks and the sounds they play happen on the UI thread.
                if (onlineStatus != 0 && shopInitFinished && conversationType == TYPE_CUSTOMER) {
                    try {
                        // The tick index picks the list, matching the ticks that send a request in
                        // the subscriber below.
                        if (aLong % 3 == 0) {
                            checkUnreplyNotify(true);
                        } else {
                            checkUnreplyNotify(false);
                        }
                    } catch (Exception e) {
                        LogUtil.E(TAG, "timeLoop checkUnreplyNotify: " + e.getMessage());
                    }
                }
                return aLong;
            }
        }).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Nothing happens while offline or before the shop is marked ready.
                if (onlineStatus != 0 && shopInitFinished) {
                    if (conversationType == TYPE_CUSTOMER) {
                        // The customer tab requests on every third one-second tick, about every 3
                        // s, and otherwise only redraws the adapter from sessionList.
                        if (aLong % 3 == 0) {
                            if (!isFragmentDestroy()) {
                                sendRequestFromTimer();
                            }
                        } else {
                            updateAdapterData(false);
                        }
                    } else {
                        // Other tabs request on every 3000 ms tick.
                        if (!isFragmentDestroy()) {
                            sendRequestFromTimer();
                        }
                    }
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.E(TAG, "timeLoop: " + throwable.getMessage());
            }
        });
    }

    private Pair<Integer, Integer> getBeepSoundRes(String key) {
        // Stored setting 0 picks the sound made for this key, 1 to 3 pick one of three shared
        // short beeps, and any other value leaves resId at -1, meaning no sound for the key.
        int beepType = SettingKVUtils.INSTANCE.decodeInt(key, 0);
        int resId = -1;
        int duration = 0;
        // An unknown key with setting 0 also returns -1 with duration 0.
        if (beepType == 0) {
            switch (key) {
                case KEY_BEEP_NEW_MSG:
                    resId = R.raw.chat_notify;
                    duration = SHORT_BEEP_DELAY_MS;
                    break;
                case KEY_BEEP_MSG_UNREPLY:
                    resId = R.raw.msg_unreplied_remind;
                    duration = LONG_BEEP_DELAY_MS;
                    break;
                case KEY_BEEP_NEW_BUYER:
                    resId = R.raw.new_buyer_remind;
                    duration = LONG_BEEP_DELAY_MS;
                    break;
                case KEY_BEEP_MSG_TIME_OUT:
                    resId = R.raw.msg_timeout_remind;
                    duration = LONG_BEEP_DELAY_MS;
                    break;
            }
        } else {
            if (beepType == 1) {
                resId = R.raw.msg_beep1;
                duration = SHORT_BEEP_DELAY_MS;
            } else if (beepType == 2) {
                resId = R.raw.msg_beep2;
                duration = SHORT_BEEP_DELAY_MS;
            } else if (beepType == 3) {
                resId = R.raw.msg_beep3;
                duration = SHORT_BEEP_DELAY_MS;
            }
        }

        LogUtil.D(TAG, "getRawId: beepType:" + key + " rawId:" + resId);
        return new Pair<>(resId, duration);
    }

    private GetShopServiceInfoResponse.ShopInfo getShopInfo2(long shopId) {
        // Shop details come only from an IMActivity host; any other host yields null and the
        // session keeps its own logo and name.
        if (getActivity() instanceof IMActivity) {
            return ((IMActivity) getActivity()).getShopInfo(shopId);
        }
        return null;
    }

    private boolean hasSameSession(GetSessionListResponse.Session data) {
        // True when the prior snapshot has the same session id and either an equal latest message
        // time or an unread count that did not grow, e.g. 4 to 3.
        for (GetSessionListResponse.Session session : previousSessionList) {
            if (session.sessionId == data.sessionId
                    && (session.latestMessageTime.equals(data.latestMessageTime) || data.unReadNum <= session.unReadNum)) {
                return true;
            }
        }
        return false;
    }

    private void initSoundPool() {
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        // At most one stream plays at a time, so reminder sounds do not overlap.
        soundPoolBuilder.setMaxStreams(1);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        soundPoolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = soundPoolBuilder.build();

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                LogUtil.D(TAG, "onLoadComplete: sampleId:" + sampleId + " status:" + status);
                // Status 0 means success; one successful sample is enough to mark the pool ready.
                if (status == 0) {
                    soundLoaded = true;
                }
            }
        });

        // Loads samples for all four keys as soon as the pool exists; reloadSounds is public and
        // re-reads the settings on every call.
        reloadSounds();
    }

    private static void reportPushShow(String title, String content, PushCustomContentBean customContentBean) throws Exception {
        // Empty or missing values are sent as "-2", and ids of zero or less count as missing.
        EventUtil.onEventWithOthers("7423", "4319__", "api", "api",
                "home", "page", "push_show",
                "title", (title == null || TextUtils.isEmpty(title)) ? "-2" : title,
                "content", (content == null || TextUtils.isEmpty(content)) ? "-2" : content,
                "topic_id", (TextUtils.isEmpty(customContentBean.topic)) ? "-2" : customContentBean.topic,
                "imMessageId", (customContentBean.imMessageId <= 0) ? "-2" : String.valueOf(customContentBean.imMessageId),
                "messageId", (customContentBean.messageId <= 0) ? "-2" : String.valueOf(customContentBean.messageId),
                "messageType", String.valueOf(customContentBean.messageType),
                "voiceType", String.valueOf(customContentBean.voiceType),
                "url", (TextUtils.isEmpty(customContentBean.url)) ? "-2" : customContentBean.url,
                "source", String.valueOf(customContentBean.source),
                "push_source", "1");
    }

    private static void logPushError(Throwable throwable) throws Exception {
        LogUtil.E(TAG, "onEventPush err " + throwable.getMessage());
    }

    private boolean markFirstCustomerMessage(GetSessionListResponse.Session session) {
        // Returns true only the first time a session flagged as a first customer message is seen;
        // a session without the flag has its id removed, so a later flagged fetch can return true
        // again.
        if (session.isFistCustomerMessage == 1) {
            if (!notifiedSessionIds.contains(session.sessionId)) {
                notifiedSessionIds.add(session.sessionId);
                return true;
            }
        } else {
            notifiedSessionIds.remove(session.sessionId);
        }
        return false;
    }

    private void reportPushShowAsync(String title, String content, PushCustomContentBean customContentBean) {
        // The report runs on an IO thread through a Single; a failure is only logged.
        Single.fromCallable(() -> passThrough(customContentBean)).subscribeOn(Schedulers.io())
                .subscribe(bean -> reportPushShow(title, content, bean), err -> logPushError(err));

    }

    private void playNotifySound(String key) {
        if (key == null) {
            return;
        }
        Integer soundId = voiceIds.get(key);
        Integer duration = voiceDurations.get(key);
        LogUtil.D(TAG, "playNotifySound: voiceType:" + key + " voiceId:" + soundId + " voiceDuration:" + duration);
        // Plays only on the customer tab, after a sample has loaded, and when the key has both a
        // sample id and a duration; a key whose setting maps to no sound was removed in loadSound
        // and stops here.
        if (!soundLoaded || conversationType != TYPE_CUSTOMER || soundId == null || soundId == -1 || duration == null) {
            return;
        }
        long time = System.currentTimeMillis();
        // Skips when the last sound started less than its own duration ago, e.g. a 1000 ms beep
        // started at t blocks calls until t+1000.
        if (Math.abs(time - lastSoundTime) < soundInterval) {
            LogUtil.D(TAG, "playNotifySound: playing skip ...");
            return;
        }

        // Time and gap are recorded before play, so a play that throws still blocks the next calls
        // for that gap.
        try {
            //记录最近一次播放时间戳 优化逻辑
            lastSoundTime = time;
            soundInterval = duration;
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        } catch (Exception e) {
            LogUtil.E(TAG, "playNotifySound: " + e.getMessage());
        }
    }

    private void refreshAndScrollTop() {
        LogUtil.D(TAG, "refreshAction: conversationType:" + conversationType);
        if (isFragmentDestroy()) {
            LogUtil.D(TAG, "refreshAction: conversationType: fragment Destroy");
            return;
        }
        // Used when the shop changes so the refreshed list starts at the top.
        recyclerView.postRefreshAction();
        recyclerView.scrollToPosition(0);
    }

    private void refreshActionNoAnim() {
        if (isFragmentDestroy()) {
            LogUtil.D(TAG, "refreshActionNoAnim: conversationType: fragment Destroy");
            return;
        }
        // Ends any running refresh before starting one without the animation.
        recyclerView.refreshComplete();
        recyclerView.postRefreshActionNoAnim();
    }

    private void sendRequest() {
        LogUtil.D(TAG, "sendRequest: " + conversationType);
        GetSessionListRequest request = new GetSessionListRequest();
        request.shopId = shopId;
        String merchantTypeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        SubShop subShop = MerchantNewDataManager.getInstance().getSubShop(merchantTypeName);
        boolean isOneShop = MerchantNewDataManager.getInstance().isOneShop(merchantTypeName);
        // Main-shop and single-shop accounts send a null shopId in the request.
        if ((subShop != null && subShop.isMainShop()) || isOneShop) {
            request.shopId = null;
        }
        request.serviceId = serviceId;
        request.optServiceId = DataManager.getInstance().optServiceId;
        request.queryType = conversationType;
        // Sort settings apply only to customer queries.
        if (request.queryType == ConversationListFragment.TYPE_CUSTOMER) {
            request.sortVo = new GetSessionListRequest.SortVo(sortType, sortOrder);
        }
        if (presenter != null) {
            // Both ids are required; until setShopAndServiceId supplies them the call only logs
            // and returns.
            if (shopId == 0 || TextUtils.isEmpty(serviceId)) {
                LogUtil.D(TAG, "sendRequest shopId: " + shopId + " " + serviceId);
                return;
            }
            // Each request asks for the fixed page size of 5.
            presenter.send(request, getPageSize());
        } else {
            LogUtil.E(TAG, "sendRequest getSessionListPresenter: null " + shopId + " " + serviceId);
        }
    }

    /**
     * synchronized plus the 2000 ms check keep timer-driven requests at least two seconds apart;
     * pull-to-refresh and reloadData call sendRequest directly and are not throttled.
     */
    private synchronized void sendRequestFromTimer() {
        LogUtil.D(TAG, "sendRequestFromTimer: " + conversationType);
        long currentTime = System.currentTimeMillis();

        // 检查是否在最小时间间隔内
        if (currentTime - lastRequestTime < minRequestIntervalMs) {
            LogUtil.D(TAG, "sendRequestFromTimer请求过于频繁，跳过" + conversationType);
            return;
        }
        lastRequestTime = currentTime;
        sendRequest();
    }

    private void showUnreplyNotification(GetSessionListResponse.Session session, String key, long duration) {
        // Chat page URL for this customer, later nested as the url parameter of the app's deep
        // link so tapping the notification opens WelcomeActivity with it.
        Uri.Builder imMsg = Uri.parse(ApiHosts.CURRENT_PAGE_URL).buildUpon();
        imMsg.appendQueryParameter("costumerid", session.costumerId);
        imMsg.appendQueryParameter("shopid", String.valueOf(session.shopId));
        imMsg.appendQueryParameter("serviceid", serviceId);
        imMsg.appendQueryParameter("costumertype", session.costumerType);
        imMsg.appendQueryParameter("shopId", String.valueOf(session.shopId));
        imMsg.appendQueryParameter("costumerentry", "0");
        imMsg.appendQueryParameter("showTitle", "false");
        String url = imMsg.toString();
        // Fills the shop logo and name from the host when available, changing the session object
        // itself.
        GetShopServiceInfoResponse.ShopInfo shopInfo = getShopInfo2(session.shopId);
        if (shopInfo != null) {
            session.shopLogo = shopInfo.logo;
            session.shopName = shopInfo.name;
        }
        imMsg = Uri.parse("bdmerchant://shop.example/path").buildUpon();
        imMsg.appendQueryParameter("page", "web");
        imMsg.appendQueryParameter("shopId", String.valueOf(session.shopId));
        imMsg.appendQueryParameter("url", url);

        if (!TextUtils.isEmpty(url)) {
            Intent notifyIntent = new Intent(context, WelcomeActivity.class);
            notifyIntent.setData(imMsg.build());
            String msgText;
            // The wait text uses integer division by unit: 45000 gives 45 seconds, 150000 gives 2
            // minutes, 7200000 gives 2 hours.
            if (duration < 1000 * 60) {
                msgText = getString(R.string.im_unreply_notify, (duration / 1000) + "秒");
            } else if (duration < 1000 * 60 * 60) {
                msgText = getString(R.string.im_unreply_notify, (duration / (1000 * 60)) + "分钟");
            } else {
                msgText = getString(R.string.im_unreply_notify, (duration / (1000 * 60 * 60)) + "小时");
            }

            // The same bean is serialized into the intent and passed to the show report.
            PushCustomContentBean customContentBean = new PushCustomContentBean();
            customContentBean.imMessageId = session.lastUnReplyCustomerMsgId;
            customContentBean.url = imMsg.toString();
            customContentBean.voiceType = 102;

            notifyIntent.putExtra("notify_title", session.nickName);
            notifyIntent.putExtra("notify_desc", msgText);
            notifyIntent.putExtra("push_source", "1");
            notifyIntent.putExtra("push_msg", new Gson().toJson(customContentBean));
            notifyIntent.putExtra("push_call", true);
            NotificationUtils notificationUtils = new NotificationUtils(context);
            // The session id, narrowed to int, is passed as the notification id.
            notificationUtils.showIMNotification((int) session.sessionId, session.nickName, msgText, notifyIntent);

            reportPushShowAsync(session.nickName, msgText, customContentBean);
        }
    }

    private static PushCustomContentBean passThrough(PushCustomContentBean bean) throws Exception {
        return bean;
    }

    private void updateAdapterData(boolean dataRealChanged) {
        // Redraws from sessionList whatever the flag says; skipped before initView creates the
        // adapter and while resumed is false.
        if (adapter == null || !resumed) {
            return;
        }
        adapter.updateData(sessionList);
        adapter.notifyDataSetChanged();
    }

    private void updateUnreadCount(List<GetSessionListResponse.Session> sessionList) {
        // The cast requires an IMActivity host; a null activity only skips the badge update.
        IMActivity activity = (IMActivity) getActivity();
        long totalUnreadCount = 0;
        StringBuilder builder = new StringBuilder();
        if (sessionList != null) {
            for (GetSessionListResponse.Session session : sessionList) {
                totalUnreadCount += session.unReadNum;
                // Joins message id strings with commas, e.g. "a" and "b,c" give "a,b,c"; the
                // trailing comma is removed after the loop.
                if (!TextUtils.isEmpty(session.unReadMessageIds)) {
                    builder.append(session.unReadMessageIds).append(",");
                }
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        if (activity != null) {
            activity.updateUnreadNum(totalUnreadCount, builder.toString());
        }
        // Total unread gates the beeps: with 0, updateSessionList refreshes the snapshots but
        // plays nothing.
        updateSessionList(sessionList, totalUnreadCount);
    }

    public void reloadData() {
        sendRequest();
    }

    public void completeRefresh() {
        if (isFragmentDestroy()) {
            return;
        }
        recyclerView.postRefreshComplete();
    }

    public void reloadSounds() {
        // Only the customer tab owns a SoundPool.
        if (conversationType != TYPE_CUSTOMER || soundPool == null) {
            return;
        }
        loadSound(KEY_BEEP_NEW_MSG);
        loadSound(KEY_BEEP_NEW_BUYER);
        loadSound(KEY_BEEP_MSG_UNREPLY);
        loadSound(KEY_BEEP_MSG_TIME_OUT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected void initData() {

    }

    /**
     * Maps a key to a sample through its setting; a key with no resource is removed from both
     * maps, so playNotifySound ignores it.
     */
    public void loadSound(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Pair<Integer, Integer> pair = getBeepSoundRes(name);
        int resId = pair.first;
        int duration = pair.second;
        int loadId = -1;
        if (resId != -1) {
            // A resource already loaded reuses its sample id, so switching a setting back does not
            // load it again.
            if (!loadedSoundIds.containsKey(resId)) {
                loadId = soundPool.load(context, resId, 1);
                loadedSoundIds.put(resId, loadId);
            }
            LogUtil.D(TAG, "loadSoundPoolByType: type:" + name + " rawId:" + resId + " loadedId:" + loadedSoundIds.get(resId));
            voiceIds.put(name, loadedSoundIds.get(resId));
            voiceDurations.put(name, duration);
        } else {
            voiceIds.remove(name);
            voiceDurations.remove(name);
        }
    }

    /**
     * Foreground restarts polling at once; background stops it for every tab.
     */
    public void onAppForegroundChanged(boolean flag) {
        LogUtil.D(TAG, "onAppForegroundStatusChange: " + flag);
        if (flag) {
            startTimeLoop(0);
        } else {
            cancelTimeLoop();
        }
    }

    @Override
    public void onReceivedData(GetSessionListResponse t) {
        // The refresh indicator ends before the attach check, so it stops even when the result is
        // dropped.
        completeRefresh();
        LogUtil.D(TAG, "onReceivedData: " + conversationType + " hasPermission:" + hasPermission);
        if (!isAdded()) {
            return;
        }

        if (!hasPermission) {
            showEmptyText(getString(R.string.no_conversation_text));
            return;
        }

        // The response list is kept as-is and may be null, giving a sessionCount of 0.
        sessionList = t.sessionList;
        sessionCount = sessionList == null ? 0 : sessionList.size();
        if (dataOnLoadListener != null) {
            dataOnLoadListener.onLoadComplete(sessionCount, t.waitNum, t.consumerNum, conversationType);
        }

        if (sessionList == null || sessionList.size() == 0) {
            // The message tab has its own empty text.
            if (conversationType != ConversationListFragment.TYPE_MESSAGE) {
                showEmptyText(getString(R.string.no_conversation_text));
            } else {
                showEmptyText(getString(R.string.no_conversation_message));
            }
        } else {
            hideEmpty();
        }

        updateAdapterData(true);
        // Only the customer tab feeds the unread badge and the beeps.
        if (conversationType == TYPE_CUSTOMER) {
            updateUnreadCount(sessionList);
        }
    }

    @Override
    public void onRecyclerItemClick(GetSessionListResponse.Session session) {
        // Builds the chat page URL from the session and current account values, then opens it in
        // CommonWebViewActivity with the session and tab type attached.
        Uri.Builder imChat = Uri.parse(ApiHosts.CURRENT_PAGE_URL).buildUpon();
        imChat.appendQueryParameter("customerid", session.costumerId);
        imChat.appendQueryParameter("shopid", String.valueOf(session.shopId));
        imChat.appendQueryParameter("serviceid", serviceId);
        imChat.appendQueryParameter("sessionid", String.valueOf(session.sessionId));
        imChat.appendQueryParameter("optId", String.valueOf(MerchantShopUtils.getCurrentSonUcId()));
        imChat.appendQueryParameter("optServiceId", DataManager.getInstance().optServiceId);
        imChat.appendQueryParameter("appType", "1");
        String url = imChat.toString();

        GetShopServiceInfoResponse.ShopInfo shopInfo = getShopInfo2(session.shopId);
        if (shopInfo != null) {
            session.shopLogo = shopInfo.logo;
            session.shopName = shopInfo.name;
        }

        if (!TextUtils.isEmpty(url)) {
            // The chat entry time is recorded before the activity starts.
            UbcManager.UbcTracker.setChatEnterTime(System.currentTimeMillis());
            Intent intent = new Intent();
            intent.setClass(context, CommonWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("session", session);
            intent.putExtra("conversationType", conversationType);
            context.startActivity(intent);
        }
        StatTrackUtil.logImChatPageStart(context);
    }

    public void setConversationType(int i) {
        this.conversationType = i;
    }

    @Override
    protected void onEmptyRefresh(PullRefreshContainer view) {

    }

    @Override
    protected void finishEmptyRefresh() {

    }

    public void setDataOnLoadListener(ConversationListFragment.OnDataLoadListener listener) {
        this.dataOnLoadListener = listener;
    }

    /**
     * 有权限后处理
     */
    public void setHasPermission() {
        LogUtil.D(TAG, "setHadPermission: " + hasPermission);
        // Restores the usual empty icon that showNoPermission replaced, then starts polling at
        // once.
        recyclerView.changeEmptyIcon(conversationType != TYPE_MESSAGE ? getResources().getDrawable(R.drawable.ic_no_data) : getResources().getDrawable(R.drawable.ic_message_empty));
        hasPermission = true;
        startTimeLoop(0);//同步进入刷新数据后轮询逻辑
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
        // Offline disables pull-to-refresh; for the message tab an empty response goes through
        // onReceivedData to clear the list and show the empty text.
        if (onlineStatus == 0) {
            recyclerView.setMode(PtrFrameLayout.Mode.NONE);
            if (conversationType == ConversationListFragment.TYPE_MESSAGE) {
                // 重置消息会话页面数据
                GetSessionListResponse response = new GetSessionListResponse();
                response.sessionList = new ArrayList<>();
                onReceivedData(response);
            }
        } else {
            recyclerView.setMode(PtrFrameLayout.Mode.REFRESH);
        }
    }

    @Override
    protected void hideEmpty() {
        LogUtil.D(TAG, "hideEmpty: " + conversationType);
        recyclerView.showList();
    }

    public void setShopAndServiceId(long shopId, String serviceId) {
        this.shopId = shopId;
        this.serviceId = serviceId;
        // The ready flag is set before the id check, so it holds even when the ids are then
        // rejected.
        setShopInitFinished(true);
        LogUtil.D(TAG, "setShopAndServiceId: " + shopId + " " + serviceId);
        if (this.shopId == 0 || TextUtils.isEmpty(this.serviceId)) {
            return;
        }
        // With valid ids: clears the adapter's shown records, scrolls up, fetches at once and
        // starts polling after 3000 ms so the first timer request follows the direct one.
        adapter.clearShownRecords();
        refreshAndScrollTop();
        sendRequest();
        hasPermission = true;
        startTimeLoop(TIMER_PERIOD_MS);
    }

    public void setShopInitFinished(boolean shopInitFinished) {
        this.shopInitFinished = shopInitFinished;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
        // Forwarded only when the adapter already exists.
        if (adapter != null) {
            adapter.setShopCount(batchSize);
        }
    }

    @Override
    protected void initView() {
        // Context is captured here and used later by sounds, notifications and navigation.
        this.context = getContext();
        if (conversationType == TYPE_CUSTOMER) {
            initSoundPool();
        }
        View contentView = getContentView();
        adapter = new ConversationAdapter(context, conversationType);
        // sessionList may still be null at this point.
        adapter.setModels(sessionList);
        adapter.setListener(this);

        recyclerView = contentView.findViewById(R.id.conversation_list_view);
        recyclerView.setMode(PtrFrameLayout.Mode.REFRESH);
        // The layout manager is built with the context from DataManager rather than the
        // fragment's.
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(DataManager.getInstance().getContext()));
        recyclerView.setPtrHeaderViewHandler(new BlackTextPtrHeader(context));
        recyclerView.setPtrFooterViewHandler(new BlackTextPtrFooter(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setPtrHandler(refreshHandler);
        if (conversationType == TYPE_MESSAGE) {
            recyclerView.changeEmptyIcon(getResources().getDrawable(R.drawable.ic_message_empty));
        }
    }

    public void setSort(int sortType, int sortOrder) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
    }

    public void showEmptyWithIcon(String emptyText, Drawable drawable) {
        recyclerView.showEmpty(emptyText, drawable);
    }

    public void showEmptyWithLink(String emptyText, Drawable drawable, String emptyLinkText, String linkUrl) {
        recyclerView.showEmpty(emptyText, drawable, emptyLinkText, linkUrl);
    }

    @Override
    public void showEmpty() {
        recyclerView.showEmpty();
    }

    /**
     * 当前tab无权限处理，展示占位图和提示文案
     */
    public void showNoPermission(String text, int iconId) {
        LogUtil.D(TAG, "showNoPermission: " + hasPermission + " " + conversationType);
        // Clears the permission and ready flags and stops polling, so no tick sends while the
        // placeholder shows.
        hasPermission = false;
        setShopInitFinished(false);
        cancelTimeLoop();
        recyclerView.showEmpty(text, getResources().getDrawable(iconId));

        // The list is cleared in place, then given to the adapter again.
        if (adapter != null && sessionList != null) {
            sessionList.clear();
            adapter.updateData(sessionList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyText(String emptyTip) {
        recyclerView.showEmpty(emptyTip);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.D(TAG, "onCreate: " + conversationType);
        // The presenter takes conversationType now; the id set and sound maps used by the beep
        // logic are also created here.
        presenter = new SessionListPresenter(this, conversationType);
        notifiedSessionIds = new HashSet<>();
        voiceIds = new HashMap<>();
        voiceDurations = new HashMap<>();
        loadedSoundIds = new HashMap<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.D(TAG, "onDestroy: " + conversationType);
        cancelTimeLoop();
        if (conversationType == TYPE_CUSTOMER) {
            // The pool is released only if some sample loaded successfully.
            if (soundPool != null && soundLoaded) {
                try {
                    soundPool.release();
                } catch (Exception e) {
                    LogUtil.E(TAG, "onDestroy: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.D(TAG, "onHiddenChanged: " + conversationType + " hidden:" + hidden);
        this.hidden = hidden;
        // Showing restarts polling at once; hiding stops it only for the service tab.
        if (!hidden) {
            recyclerView.refreshCompleteDelay();
            startTimeLoop(0);
        } else {
            recyclerView.refreshCompleteDelay();
            pauseTimeLoop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing resumed pauses adapter redraws but does not dispose a running timer.
        resumed = false;
        LogUtil.D(TAG, "onPause: " + conversationType);
    }

    @Override
    public void onReceivedDataFailed(long errorCode, String s) {
        LogUtil.E(TAG, "onReceivedDataFailed: " + errorCode);
        completeRefresh();
        if (!isAdded()) {
            return;
        }

        if (adapter != null && sessionList != null) {
            sessionList.clear();
            adapter.updateData(sessionList);
            adapter.notifyDataSetChanged();
        }

        // Error 1001 shows the no-valid-shop placeholder instead of the empty text.
        if (errorCode == 1001L) {
            showEmptyWithIcon(getString(R.string.no_valid_shop_text), getResources().getDrawable(R.mipmap.icon_no_valid_shop));
        } else {
            if (!hasPermission) {
                showEmptyText(getString(R.string.no_conversation_text));
                return;
            }
            // After the clear above this shows the empty text unless the adapter was not yet
            // created.
            if (EmptyUtils.isEmpty(sessionList)) {
                showEmptyText(getString(R.string.no_conversation_text));
            } else {
                hideEmpty();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        LogUtil.D(TAG, "onResume: " + conversationType);
    }

    @Override
    public void onStart() {
        super.onStart();
        resumed = true;
        LogUtil.D(TAG, "onStart: " + conversationType);
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
        LogUtil.D(TAG, "onStop: " + conversationType);
    }

    @Override
    protected EmptyMode supportEmpty() {
        return EmptyMode.NO;
    }

    @Override
    public void onTitleAttach() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.D(TAG, "setUserVisibleHint: " + conversationType + " isVisibleToUser:" + isVisibleToUser);
    }

    private int getPageSize() {
        // Fixed at 5 sessions per request.
        return 5;
    }

    /**
     * Pull-down and load-more both resend the same request; no page offset is kept.
     */
    private in.srain.cube.views.ptr.PtrDefaultHandler2 refreshHandler = new in.srain.cube.views.ptr.PtrDefaultHandler2() {
        @Override
        public void onLoadMoreBegin(PtrFrameLayout frame) {
            if (isFragmentDestroy()) {
                return;
            }
            sendRequest();
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            LogUtil.E(TAG, "onRefreshBegin:conversationType: " + conversationType);
            if (isFragmentDestroy()) {
                return;
            }
            sendRequest();
        }

    };

    /**
     * Host callback after each fetch that passes the permission check, with the session count, the
     * response's waitNum and consumerNum, and the tab type.
     */
    public interface OnDataLoadListener {

        void onLoadComplete(int sessionCount, long waitNum, long consumerNum, int conversationType);
    }
}
