package com.garvinex.sdk.analytics.payload;

import android.content.Context;

import com.garvinex.suite.utils.app.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one event as JSON: what happened (action, env, metric), when, and in which app version.
 */
public class PayloadBuilder {

    /**
     * Null when the event cannot be built, so that nothing is sent.
     */
    public static String build(Context context, String action, String env, String metric) {
        try {
            return event(context, action, env, metric).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    static JSONObject event(Context context, String action, String env, String metric) throws JSONException {
        JSONObject event = new JSONObject();
        event.put("action", action);
        event.put("env", env);
        event.put("metric", metric);
        event.put("time", System.currentTimeMillis());
        event.put("package", context.getPackageName());
        event.put("version_code", AppInfo.getVersionCode(context));
        return event;
    }
}
