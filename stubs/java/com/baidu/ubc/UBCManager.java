package com.baidu.ubc;

import android.util.Log;

import com.baidu.common.config.d_2;
import com.baidu.common.param.g_2;
import com.baidu.pyramid.runtime.service.ServiceReference;
import com.baidu.pyramid.runtime.service.e_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the vendor UBC statistics service. Nothing is uploaded: each event is kept on the
 * device (the latest MAX_EVENTS in memory, and a log line), stamped with the app name and CUID from
 * the app's common-param services. An event is dropped while the user has not agreed to the privacy
 * terms (x_2) or when the disabled config (w_2) turns it off.
 */
public class UBCManager {
    public static final ServiceReference SERVICE_REFERENCE = new ServiceReference("ubc", "UBC");
    private static final String TAG = "UBCManager";
    private static final int MAX_EVENTS = 500;

    private final List<JSONObject> events = new ArrayList<>();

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
        synchronized (events) {
            if (events.size() == MAX_EVENTS) {
                events.remove(0);
            }
            events.add(event);
        }
        Log.d(TAG, "onEvent: " + event);
    }

    /**
     * The events kept so far, oldest first.
     */
    public List<JSONObject> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
