package com.garvinex.sdk.analytics.store;

import android.content.Context;

import com.garvinex.suite.wallpaper.international.R;

/**
 * When the last upload started, and how long to wait before the next one.
 */
public class SendTimeStore {

    private static final String PREFS_NAME = "garvinex_analytics";
    private static final String KEY_LAST_SEND_TIME = "last_send_time";

    public static long getLastSendTime(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(KEY_LAST_SEND_TIME, 0);
    }

    public static void setLastSendTime(Context context, long time) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_SEND_TIME, time).commit();
    }

    /**
     * The setting garvinex_analytics_send_interval, in milliseconds.
     */
    public static long getSendInterval(Context context) {
        return context.getResources().getInteger(R.integer.garvinex_analytics_send_interval);
    }
}
