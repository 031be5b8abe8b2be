/*
 * Applies a JSON server-info response. When error_code is 0, it parses the data string with
 * ServerInfoParser, installs the result as the task manager config's serverInfo, and stamps the
 * request time in preferences. a() ignores the event.
 */
package com.baidu.down.request.taskmanager;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.down.loopj.android.b.b;
import com.baidu.down.server.ServerInfo;
import com.baidu.down.server.ServerInfoParser;
import com.baidu.down.utils.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  数据回流回调类
 */
final class DataResponseCallback implements b {

    final Context context;

    DataResponseCallback(Context context) {
        this.context = context;
    }

    @Override
    public void a(String content) {
        // Null or empty content is ignored, and the time is not stamped.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(content);
            // optInt yields 0 when error_code is absent, so such a response is treated as success.
            int errorCode = json.optInt("error_code");
            // The request time below is written for every zero code, even when data is empty or
            // parses to null.
            if (errorCode == 0) {
                if (!TextUtils.isEmpty(json.optString("data", ""))) {
                    ServerInfo info = ServerInfoParser.parse(context,
                            json.optString("data", ""));
                    // A null parse result keeps the previous serverInfo.
                    if (info != null) {
                        DownloadManager.getInstance(null)
                                .getTaskManager().getConfig().serverInfo = info;
                    }
                }

                // 更新获取serverinfo的时间
                PrefsHelper.putLong(context,
                        PrefsHelper.KEY_CONFIG_REQUEST_TIME,
                        System.currentTimeMillis());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a() {

    }
}
