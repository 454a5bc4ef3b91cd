/*
 * Adds the device model, SDK level and language code to PayloadBuilder's base event before
 * serialising it. A JSONException from either step gives null.
 */
package com.garvinex.sdk.analytics.payload;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The same event as PayloadBuilder, with the device described as well.
 */
public class AltPayloadBuilder {

    public static String build(Context context, String action, String env, String metric) {
        try {
            JSONObject event = PayloadBuilder.event(context, action, env, metric);
            event.put("model", Build.MODEL);
            // The SDK level is sent as a number, e.g. 23, not the release string.
            event.put("os", Build.VERSION.SDK_INT);
            event.put("lang", Locale.getDefault().getLanguage());
            return event.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
