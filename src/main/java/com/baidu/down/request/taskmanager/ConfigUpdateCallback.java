/*
 * Applies a JSON configuration response to stored preferences. a(String) parses the body and acts
 * only when errno is 0 and a data entry is present. It then checks both URL prefixes and the
 * frequency, and writes each recognised field through PrefsHelper. A failed check or any exception
 * calls ConfigManager.resetConfig instead. Both a(String) and a() clear the shared
 * ConfigManager.requesting flag, so another config request can start afterwards.
 */
package com.baidu.down.request.taskmanager;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.down.loopj.android.b.b;
import com.baidu.down.utils.PrefsHelper;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

/**
 *  配置回流回调类
 */
final class ConfigUpdateCallback implements b {

    /**
     * Context used for every PrefsHelper write and for each resetConfig call.
     */
    final Context context;

    ConfigUpdateCallback(Context context) {
        this.context = context;
    }

    @Override
    public void a(String content) {
        // Cleared before any check, so the flag is reset on every path, including null content,
        // rejected data and exceptions.
        ConfigManager.requesting = false;

        if (content == null) {
            return;
        }

        try {
            JSONObject json = new JSONObject(content);

            // optInt would return 0 for a missing key, so the has check keeps a response without
            // errno from being applied. Such a response, or one without data, changes nothing and
            // does not reset config.
            if (json.has("errno") && json.optInt("errno") == 0) {
                if (json.has("data")) {
                    JSONObject data = json.optJSONObject("data");
                    // optString returns an empty string for a missing key, and an empty value then
                    // fails new URL below.
                    String logHost = data.optString("logUrlPrefix");
                    String downloadHost = data.optString("infoUrlPrefix");

                    // Becomes true only when both prefixes parse as URLs and both have a non-empty
                    // host; a value such as "log/path" throws MalformedURLException and leaves it
                    // false.
                    boolean scheme = false;
                    try {
                        URL logUrl = new URL(logHost);
                        URL downloadUrl = new URL(downloadHost);

                        String logUrlHost = logUrl.getHost();
                        String downloadUrlHost = downloadUrl.getHost();
                        if (!(TextUtils.isEmpty(downloadUrlHost) || TextUtils.isEmpty(logUrlHost))) {
                            scheme = true;
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    // An invalid prefix discards the whole response and resets config; no
                    // preference has been written yet at this point.
                    if (!scheme) {
                        ConfigManager.resetConfig(context);
                        return;
                    }

                    // 请求时间间隔 frequency
                    if (!(data.has("frequency") && !TextUtils.isEmpty(data.optString("frequency")))) {
                        // A missing or empty frequency also rejects the whole response before
                        // anything is stored.
                        ConfigManager.resetConfig(context);
                        return;
                    }

                    // A non-numeric frequency throws NumberFormatException, which the outer catch
                    // turns into resetConfig. The value is capped at 604800, so 900000 is stored
                    // as 604800, while 3600 is stored unchanged.
                    long frequency =
                            Long.parseLong(data.optString("frequency"));
                    if (frequency > 604800L) {
                        frequency = 604800L;
                        PrefsHelper.putLong(
                                context,
                                "pref_config_request_interval",
                                frequency);
                    } else {
                        PrefsHelper.putLong(
                                context,
                                "pref_config_request_interval",
                                frequency);
                    }

                    // Both hosts are non-empty here, because an empty string would have failed new
                    // URL above.
                    if (!TextUtils.isEmpty(logHost)) {
                        PrefsHelper.putString(context,
                                "pref_log_host", logHost);
                    }
                    if (!TextUtils.isEmpty(downloadHost)) {
                        PrefsHelper.putString(context,
                                "pref_download_info_host", downloadHost);
                    }

                    // 更新请求config的时间
                    PrefsHelper.putLong(context,
                            "pref_config_request_time",
                            System.currentTimeMillis());


                    // 日志上传开关 isUploadLog
                    String tuc = data.optString("isUploadLog");
                    // Each remaining field is optional: an empty or absent value leaves the stored
                    // preference untouched rather than clearing it.
                    if (!TextUtils.isEmpty(tuc)) {
                        PrefsHelper.putString(context,
                                "pref_config_is_upload_log",
                                tuc);
                    }

                    // 测速开关偏移offset  onSpeedOffsetMin
                    String onSpeedOffsetMin = data.optString("onSpeedOffsetMin");
                    if (!TextUtils.isEmpty(onSpeedOffsetMin)) {
                        // A bad number in any of these numeric fields aborts the remaining writes
                        // and lands in the outer catch; the fields written before it are not
                        // rolled back here.
                        PrefsHelper.putLong(context,
                                "pref_config_download_speed_offset_min",
                                Long.parseLong(onSpeedOffsetMin));
                    }
                    String onSpeedOffsetMax = data.optString("onSpeedOffsetMax");
                    if (!TextUtils.isEmpty(onSpeedOffsetMax)) {
                        PrefsHelper.putLong(context,
                                "pref_config_download_speed_offset_max",
                                Long.parseLong(onSpeedOffsetMax));
                    }

                    String cdnUrlTimeout = data.optString("cdnUrlTimeout");
                    if (!TextUtils.isEmpty(cdnUrlTimeout)) {
                        PrefsHelper.putLong(context,
                                "pref_config_cdn_url_timeout",
                                Long.parseLong(cdnUrlTimeout));
                    }
                    String infoUrlTimeout = data.optString("infoUrlTimeout");
                    if (!TextUtils.isEmpty(infoUrlTimeout)) {
                        PrefsHelper.putLong(context,
                                "pref_config_downinfo_url_timeout",
                                Long.parseLong(infoUrlTimeout));
                    }

                    String testSpeedDuration = data.optString("testSpeedDuration");
                    if (!TextUtils.isEmpty(testSpeedDuration)) {
                        PrefsHelper.putLong(context,
                                "pref_config_test_speed_duration",
                                Long.parseLong(testSpeedDuration));
                    }

                    String testSpeedDataSize = data.optString("testSpeedDataSize");
                    if (!TextUtils.isEmpty(testSpeedDataSize)) {
                        PrefsHelper.putLong(context,
                                "pref_config_test_speed_data_size",
                                Long.parseLong(testSpeedDataSize));
                    }
                    String testSpeedIpNum = data.optString("testSpeedIpNum");
                    if (!TextUtils.isEmpty(testSpeedIpNum)) {
                        // Stored with putInt, while the other numeric fields are stored as longs.
                        PrefsHelper.putInt(context,
                                "pref_config_test_speed_ip_num",
                                Integer.parseInt(testSpeedIpNum));
                    }
                    String testSpeedThreshold = data.optString("testSpeedThreshold");
                    if (!TextUtils.isEmpty(testSpeedThreshold)) {
                        PrefsHelper.putLong(context,
                                "pref_config_test_speed_threshold",
                                Long.parseLong(testSpeedThreshold));
                    }

                    String infoType = data.optString("infoType");
                    if (!TextUtils.isEmpty(infoType)) {
                        PrefsHelper.putString(context,
                                "pref_config_info_type", infoType);

                        // The task manager is notified only when a non-empty infoType arrives, and
                        // only after it has been written to preferences.
                        DownloadManager.getInstance(null).getTaskManager().onInfoTypeChanged(context);
                    }

                    String hostType = data.optString("hostType");
                    if (!TextUtils.isEmpty(hostType)) {
                        PrefsHelper.putString(context,
                                "pref_config_host_type", hostType);
                    }

                    String httpLibType = data.optString("httpLibType");
                    if (!TextUtils.isEmpty(httpLibType)) {
                        PrefsHelper.putString(context,
                                "pref_config_http_lib_type", httpLibType);
                    }
                }
            }
        } catch (Exception e) {
            // Covers JSON errors, number parse errors and any other failure; each one resets
            // config.
            e.printStackTrace();
            ConfigManager.resetConfig(context);
        }
    }

    @Override
    public void a() {
        // Clears the requesting flag without touching the stored config.
        ConfigManager.requesting = false;
    }

}
