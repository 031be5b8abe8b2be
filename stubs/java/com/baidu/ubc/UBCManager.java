package com.baidu.ubc;

import android.util.Log;

import com.baidu.common.config.d_2;
import com.baidu.common.param.g_2;
import com.baidu.pyramid.runtime.service.ServiceReference;
import com.baidu.pyramid.runtime.service.e_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the vendor UBC statistics service. Nothing is uploaded: each event is written to the
 * log, stamped with the app name and CUID from
 * the app's common-param services. An event is dropped while the user has not agreed to the privacy
 * terms (x_2) or when the disabled config (w_2) turns it off.
 */
public class UBCManager {
    public static final ServiceReference SERVICE_REFERENCE = new ServiceReference("ubc", "UBC");
    private static final String TAG = "UBCManager";

    public void onEvent(String eventId, JSONObject content) {
        x_2 agreeChecker = (x_2) e_2.a(x_2.SERVICE_REFERENCE);
        if (agreeChecker != null && !agreeChecker.a()) {
            Log.d(TAG, "dropped (no privacy agreement): " + eventId);
            return;
        }
        w_2 disabledConfig = (w_2) e_2.a(w_2.SERVICE_REFERENCE);
        if (disabledConfig != null && (disabledConfig.a() || disabledConfig.b(eventId)
                || (disabledConfig.d() != null && disabledConfig.d().contains(eventId)))) {
            Log.d(TAG, "dropped (disabled): " + eventId);
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("id", eventId);
            event.put("timestamp", System.currentTimeMillis());
            event.put("content", content);
            d_2 config = (d_2) e_2.a(d_2.SERVICE_REFERENCE);
            if (config != null) {
                event.put("appname", config.a());
            }
            g_2 params = (g_2) e_2.a(g_2.SERVICE_REFERENCE);
            if (params != null) {
                event.put("cuid", params.i());
            }
        } catch (JSONException e) {
            Log.e(TAG, "onEvent: " + e.getMessage());
            return;
        }
        Log.d(TAG, "onEvent: " + event);
    }
}
