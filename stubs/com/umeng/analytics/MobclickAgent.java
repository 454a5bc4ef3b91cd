// Stand-in for Umeng analytics (the served 6.0.1 jar lacks online config). Nothing is sent anywhere: the
// agent keeps the event ids and error reports it is given, in order, for a test to read (getEvents,
// getErrors). The online config is empty; updateOnlineConfig "loads" it on the main thread and then
// tells the listener set at that time.
package com.umeng.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    private static final List<String> events = new CopyOnWriteArrayList<String>();
    private static final List<String> errors = new CopyOnWriteArrayList<String>();
    private static UmengOnlineConfigureListener onlineConfigListener;

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        events.add(eventId);
    }

    public static void reportError(Context context, String error) {
        errors.add(error);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
        onlineConfigListener = listener;
    }

    public static void updateOnlineConfig(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onlineConfigListener != null) {
                onlineConfigListener.onDataReceived(new JSONObject());
            }
        });
    }

    public static List<String> getEvents() {
        return events;
    }

    public static List<String> getErrors() {
        return errors;
    }
}
