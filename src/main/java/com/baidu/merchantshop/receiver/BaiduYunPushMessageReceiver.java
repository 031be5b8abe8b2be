/*
 * Receives push service callbacks and turns them into sounds, notifications and screen launches.
 * Pass-through messages with status bar display type 1 become local notifications. Arrived
 * notifications play a short sound picked from the content's voice type and the user's voice
 * switches. Clicked notifications open the welcome screen with the content's url and extras. The
 * sound pool, its sample ids and the app context are static and are set up only in onBind, so no
 * sound plays until a bind callback has run and a sample has loaded. Sound and launch work is
 * posted through UIThreadDispatcher, and a stat event is recorded when posting fails.
 */
package com.baidu.merchantshop.receiver;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.merchantshop.network.ApiCallbacks;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.common.UIThreadDispatcher;
import com.baidu.commonlib.common.iview.IPushMessagesService;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.commonlib.util.NotificationUtils;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.activity.WelcomeActivity;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.message.MessageRepository;
import com.baidu.merchantshop.message.bean.SetSingleMessageReadResponseBean;
import com.baidu.merchantshop.receiver.bean.PushCustomContentBean;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * Each callback builds and logs its log string inside its own try/catch, so a logging failure
 * cannot stop the handling that follows it.
 */
public class BaiduYunPushMessageReceiver extends PushMessageReceiver implements IPushMessagesService {
    public static final String logTag = BaiduYunPushMessageReceiver.class.getSimpleName();
    /**
     * Static and shared by all receiver instances; each onBind builds a new pool and replaces the
     * previous one.
     */
    private static SoundPool soundPool;
    // 手机号线索消息id
    private static int phoneClueSoundId;
    // 表单线索消息id
    private static int formClueSoundId;
    // 优惠券线索消息id
    private static int couponClueSoundId;
    // 订单发货id
    private static int orderDeliverySoundId;
    // 订单确认id
    private static int orderConfirmSoundId;
    // 订单迟发id
    private static int orderDelaySoundId;
    // 评价查看id
    private static int evaluateViewSoundId;
    // 售后消息id
    private static int afterSaleSoundId;
    // 工单提醒
    private static int workFlowSoundId;

    // 巡店
    private static int shopCheckSoundId;

    /**
     * Null until the first onBind; while it is null, getVoiceType returns 0 and
     * getApplicationContext returns null.
     */
    private static Context appContext = null;

    /**
     * Set to true once any one sample finishes loading with status 0, and not set back to false by
     * any code here, including a later rebind.
     */
    private static boolean soundLoaded = false;
    /**
     * Elapsed-realtime milliseconds of the last sound started; it is an instance field, so the
     * four-second window applies per receiver instance.
     */
    private long lastSoundTime = 0l;

    /**
     * Gives the application context of the context saved in onBind, or null before any bind.
     */
    @Override
    public Context getApplicationContext() {
        Context context;
        context = appContext;
        if (context == null) {
            return null;
        }
        return context.getApplicationContext();
    }

    @Override
    public void onBind(final Context context, int errorCode, String appId,
                       String userId, String channelId, String requestId) {
        try {
            String responseString = "onBind errorCode=" + errorCode + " appid="
                    + appId + " userId=" + userId + " channelId=" + channelId
                    + " requestId=" + requestId;
            LogUtil.D(logTag, responseString);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.D(logTag, "onBind 异常");
        }
        LogUtil.D(logTag, "onBind BindType:" + PushManager.getBindType(context));

        // The result is only logged; the context is saved and the sound pool is built whatever the
        // error code.
        if (errorCode == 0) {
            LogUtil.D(logTag, "bind success ");
        } else {
            LogUtil.D(logTag, "bind fail");
        }
        // This must come before initSoundPool, because every load call there reads appContext.
        appContext = context;

        initSoundPool();
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        try {
            String responseString = "onUnbind errorCode=" + errorCode
                    + " requestId = " + requestId;
            LogUtil.D(logTag, responseString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (errorCode == 0) {
            LogUtil.D(logTag, "unbind success");
        }
    }

    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        try {
            String responseString = "onSetTags errorCode=" + errorCode
                    + " sucessTags=" + sucessTags + " failTags=" + failTags
                    + " requestId=" + requestId;
            LogUtil.D(logTag, responseString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        try {
            String responseString = "onDelTags errorCode=" + errorCode
                    + " sucessTags=" + sucessTags + " failTags=" + failTags
                    + " requestId=" + requestId;
            LogUtil.D(logTag, responseString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        try {
            String responseString = "onListTags errorCode=" + errorCode
                    + " tags=" + tags;
            LogUtil.D(logTag, responseString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(Context context, String message,
                          String customContentString, int msgId) {
        String messageString;
        try {
            messageString = "onMessage message=\"" + message
                    + "\" customContentString=" + customContentString;
            LogUtil.D(logTag, messageString);
            // Only the raw message is handled; handleOnMessage parses it as JSON itself, and
            // customContentString is used only for the log line.
            handleOnMessage(context, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到通知后进行调用
     *
     * @param context 上下文
     * @param title 推送的通知的标题
     * @param description 推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        String notifyString;
        try {
            notifyString = "onNotificationArrived  title=\"" + title
                    + "\" description=\"" + description + "\" customContent="
                    + customContentString;
            LogUtil.D(logTag, notifyString);
            // The custom content goes to the sound path; title and description are used only for
            // logging.
            handleNotificationArrived(context, customContentString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户通知被点击后进行调用
     * @param context 上下文
     * @param title 推送的通知的标题
     * @param description 推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        String notifyString;
        try {
            notifyString = "onNotificationClicked title=\"" + title
                    + "\" description=\"" + description + "\" customContent="
                    + customContentString;
            LogUtil.D(logTag, notifyString);

            // All four values are passed on so the launched screen gets them as intent extras.
            handleNotificationClicked(context, title, description, customContentString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to the DataManager context when none is given; any Throwable is caught and only
     * logged, so a bad payload never reaches the push library.
     */
    public void handleNotificationArrived(Context context, String customContentString) {
        try {
            if (context == null) {
                context = DataManager.getInstance().getContext();
            }
            playVoiceForCustomContent(context, customContentString);
        } catch (Throwable throwable) {
            LogUtil.I(logTag, "handleNotificationMessageArrived " + throwable);
        }
    }

    /**
     * Uses the same null-context fallback as the arrived path; any Throwable from the launch is
     * caught and logged.
     */
    public void handleNotificationClicked(Context context, String title, String description, String customContent) {
        try {
            if (context == null) {
                context = DataManager.getInstance().getContext();
            }
            dispatchStartActivity(context, title, description, customContent);
        } catch (Throwable throwable) {
            LogUtil.I(logTag, "SENDING ACK." + throwable);
        }
    }

    private void dispatchStartActivity(final Context context,
                                       final String title, final String description, final String customContent) {
        // A true result from dispatch ends the method; on false the activity is never started and
        // only the stat event below is recorded.
        if (UIThreadDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                startWelcomeActivity(context, title, description, customContent);
            }
        })) {
            return;
        }
        try {
            // The fallback context is used because the stat call needs a context even when none
            // was passed.
            StatWrapper.onEvent(context == null ? DataManager.getInstance().getContext() : context,
                    "推送监控-百度云", "代理模式消息post失败");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playVoiceForCustomContent(final Context context,
                                           final String customContent) {
        if (UIThreadDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                // Empty content is skipped; the voice lookup and the throttled play both run
                // inside the posted runnable, so lastSoundTime is read and written there.
                if (!TextUtils.isEmpty(customContent)) {
                    int voiceType = getVoiceType(customContent);
                    playSound(voiceType);
                }
            }
        })) {
            return;
        }
        try {
            StatWrapper.onEvent(context == null ? DataManager.getInstance().getContext() : context,
                    "推送监控-百度云", "代理模式消息post失败");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when parsing throws or when Gson yields no object, for example for null input;
     * callers must check for null.
     */
    private PushCustomContentBean parseCustomContent(String customContent) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(customContent,
                    PushCustomContentBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the messageId from the content, or 0 when parsing fails, there is no object, or the
     * id is 0.
     */
    private static long getMessageId(String customContentString) {
        try {
            Gson gson = new Gson();
            PushCustomContentBean bean = gson.fromJson(customContentString,
                    PushCustomContentBean.class);
            if (bean != null) {
                long msgId = bean.messageId;
                if (msgId != 0) {
                    return msgId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the content's url, or an empty string on any failure; handleOnMessage parses this
     * into the notification intent's data.
     */
    private static String getUrl(String customContentString) {
        try {
            Gson gson = new Gson();
            PushCustomContentBean bean = gson.fromJson(customContentString,
                    PushCustomContentBean.class);
            if (bean != null) {
                String url = bean.url;
                if (!TextUtils.isEmpty(url)) {
                    return url;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns 0 for no sound, otherwise the content's voice type. The master switch is read first,
     * and every switch defaults to true when unset. Example: voiceType 5 with the order switch off
     * gives 0, while voiceType 2 with the clue switch on gives 2.
     */
    private static int getVoiceType(final String customContent) {
        if(appContext == null) {
            return 0;
        }
        boolean voiceNotificationSwitch = MMKVUtils.getBooleanSharedPreferencesValue(appContext,
                "voice_notification_switch", true);
        if (!voiceNotificationSwitch) {
            return 0;
        }
        boolean clueSwitch = MMKVUtils.getBooleanSharedPreferencesValue(appContext,
                "voice_notification_clue_switch", true);
        boolean orderSwitch = MMKVUtils.getBooleanSharedPreferencesValue(appContext,
                "voice_notification_order_switch", true);
        boolean commentSwitch = MMKVUtils.getBooleanSharedPreferencesValue(appContext,
                "voice_notification_comment_switch", true);
        boolean afterSaleSwitch = MMKVUtils.getBooleanSharedPreferencesValue(appContext,
                "voice_notification_after_sale_switch", true);
        boolean merchantSwitch = MMKVUtils.getBooleanSharedPreferencesValue(appContext,
                "voice_notification_merchant_switch", true);

        try {
            Gson gson = new Gson();
            PushCustomContentBean bean = gson.fromJson(customContent,
                    PushCustomContentBean.class);
            // Groups: 1 to 3 follow the clue switch, 4 to 6 the order switch, 7 the comment
            // switch, 8 and 9 the after-sale switch, and 10 the merchant switch; any other value
            // gives 0.
            if (bean != null) {
                if (clueSwitch && (bean.voiceType == 1
                        || bean.voiceType == 2
                        || bean.voiceType == 3
                )) {
                    return bean.voiceType;
                }
                if (orderSwitch && (bean.voiceType == 4
                        || bean.voiceType == 5
                        || bean.voiceType == 6
                )) {
                    return bean.voiceType;
                }
                if (commentSwitch && (bean.voiceType == 7)) {
                    return bean.voiceType;
                }
                if (afterSaleSwitch && (bean.voiceType == 8
                    || bean.voiceType == 9)) {
                    return bean.voiceType;
                }
                if (merchantSwitch && (bean.voiceType == 10)) {
                    return bean.voiceType;
                }
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * At most one stream is allowed, so only one voice clip plays at a time; the music stream type
     * is set on both construction paths.
     */
    private void initSoundPool() {
        // android5.0以上使用SoundPoolBuilder构造soundpool
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder spb = new SoundPool.Builder().setMaxStreams(1);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC);
            spb.setAudioAttributes(attrBuilder.build());
            soundPool = spb.build();
        } else {
            // 使用旧版的构造器
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // The flag is set on the first successful load of any sample, so a play can be tried
        // before the requested sample itself has loaded.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {
                    soundLoaded = true;
                }
            }
        });
        // Ten samples are loaded, and their ids line up with voice types 1 to 10 in playSound's
        // switch.
        phoneClueSoundId = soundPool.load(appContext, R.raw.msg_type_phone_clue, 1);
        formClueSoundId = soundPool.load(appContext, R.raw.msg_type_form_clue, 1);
        couponClueSoundId = soundPool.load(appContext, R.raw.msg_type_coupon_clue, 1);
        orderDeliverySoundId = soundPool.load(appContext, R.raw.msg_type_order_delivery, 1);
        orderConfirmSoundId = soundPool.load(appContext, R.raw.msg_type_order_confirm, 1);
        orderDelaySoundId = soundPool.load(appContext, R.raw.msg_type_order_delay, 1);
        evaluateViewSoundId = soundPool.load(appContext, R.raw.msg_type_evaluate_view, 1);
        afterSaleSoundId = soundPool.load(appContext, R.raw.msg_type_after_sale, 1);
        workFlowSoundId = soundPool.load(appContext, R.raw.msg_type_work_flow, 1);
        shopCheckSoundId = soundPool.load(appContext, R.raw.msg_type_shop_check, 1);
    }

    /**
     * Plays at most one clip per four seconds. Example: a clip at 10000 ms blocks a call at 13500
     * ms because the gap of 3500 is within 4000, and a call at 14001 ms plays. Calls are ignored
     * until a sample has loaded.
     */
    private void playSound(int voiceType) {
        // 避免重复播放：4s以内只播一次
        long currentElapsedTime = SystemClock.elapsedRealtime();
        if (!soundLoaded || currentElapsedTime - lastSoundTime <= 4000) {
            return;
        }
        int soundId = 0;
        switch (voiceType) {
            case 1:
                soundId = phoneClueSoundId;
                break;
            case 2:
                soundId = formClueSoundId;
                break;
            case 3:
                soundId = couponClueSoundId;
                break;
            case 4:
                soundId = orderDeliverySoundId;
                break;
            case 5:
                soundId = orderConfirmSoundId;
                break;
            case 6:
                soundId = orderDelaySoundId;
                break;
            case 7:
                soundId = evaluateViewSoundId;
                break;
            case 8:
                soundId = afterSaleSoundId;
                break;
            case 9:
                soundId = workFlowSoundId;
                break;
            case 10:
                soundId = shopCheckSoundId;
                break;
            default:
                break;
        }
        // Voice type 0 or any unknown type maps to no sound, and returns before the timestamp is
        // updated, so these calls do not restart the window.
        if (soundId == 0) {
            return;
        }
        try {
            // The timestamp is recorded before play, so even a play that throws starts a new
            // four-second window.
            lastSoundTime = currentElapsedTime;
            soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        } catch (Exception e) {
            LogUtil.E(logTag, "handleNotificationMessageArrived " + e);
        }
    }

    /**
     * Opens the welcome screen for a clicked notification, passing the content and the
     * notification texts as extras.
     */
    private void startWelcomeActivity(Context context, String title, String description,
                                      String customContent) {
        if (context == null) {
            context = DataManager.getInstance().getContext();
        }
        if (context == null) {
            return;
        }
        // The shared flag is set before launching so the started screen can tell it came from a
        // push.
        DataManager.getInstance().startFromPush = true;
        Intent intent = new Intent(context, WelcomeActivity.class);
        // NEW_TASK lets a non-activity context start the screen; CLEAR_TOP reuses an existing
        // welcome screen in the task and removes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PushCustomContentBean bean = parseCustomContent(customContent);
        if (bean != null && !TextUtils.isEmpty(bean.url)) {
            String url = bean.url;
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            // 添加语音播报类型参数
            uriBuilder.appendQueryParameter("voiceType", String.valueOf(bean.voiceType));
            intent.setData(uriBuilder.build());
        }
        intent.putExtra("push_call", true);
        // The click path passes only the custom content as push_msg, while handleOnMessage passes
        // the whole raw message.
        intent.putExtra("push_msg", customContent);
        intent.putExtra("notify_title", title);
        intent.putExtra("notify_desc", description);
        context.startActivity(intent);
    }

    /**
     * The message is JSON with custom_content, title and description. optString gives an empty
     * string for missing keys, so missing content produces no bean and nothing is shown.
     */
    public void handleOnMessage(Context context, String message) {
        try {
            JSONObject messageJson = new JSONObject(message);
            String content = messageJson.optString("custom_content");
            String title = messageJson.optString("title");
            String description = messageJson.optString("description");
            Gson gson = new Gson();
            PushCustomContentBean bean = gson.fromJson(content,
                    PushCustomContentBean.class);
            LogUtil.D(logTag, "handleOnMessage title:" + title + " description:" + description + bean);
            if (bean != null) {
                //msgShowType 1 状态栏
                if (bean.msgShowType == 1) {
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(description)) {
                        Intent intent = new Intent(context, WelcomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The intent data comes from getUrl, so a missing url yields an empty uri
                        // rather than an error.
                        Uri uri = Uri.parse(getUrl(content));
                        intent.setData(uri);
                        intent.putExtra("push_call", true);
                        intent.putExtra("push_msg", message);
                        intent.putExtra("notify_title", title);
                        intent.putExtra("notify_desc", description);
                        NotificationUtils notificationUtils = new NotificationUtils(context);
                        notificationUtils.showNotification(title, description, intent);
                        // A notification shown from here does not go through
                        // onNotificationArrived, so the sound is triggered directly.
                        handleNotificationArrived(context, content);
                    }
                }
            }
        } catch (Throwable throwable) {
            LogUtil.E(logTag, "handleOnMessage :" + throwable);
        }
    }

    /**
     * Asks the server to mark one message read. A redirect error shows a login-expired toast, any
     * other error with a message shows that message, and all other callbacks do nothing.
     */
    @Deprecated
    private static void markMessageRead(final long messageId) {
        MessageRepository messageRepository = new MessageRepository();
        messageRepository.setShopMessageRead(
                messageId, new ApiCallbacks.ResponseCallback<SetSingleMessageReadResponseBean>() {
                    @Override
                    public void onHairuoError(BaseHairuoErrorBean errorBean) {
                        if (errorBean != null) {
                            if (errorBean.redirect) {
                                Utils.showToast(appContext, "登录失效");
                            } else if (!TextUtils.isEmpty(errorBean.getErrorMessage())) {
                                Utils.showToast(appContext,
                                        errorBean.getErrorMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(SetSingleMessageReadResponseBean responseBean) {
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onFailure(String code) {

                    }

                    @Override
                    public void onProgress(int progress, long contentLength) {

                    }

                    @Override
                    public void onLoading(String code) {

                    }
                });
    }
}
