/*
 * Sends each named event both to Google Analytics, through a single tracker stored in a static
 * field, and to Umeng's MobclickAgent. The tracker is built on the first call with exception
 * reporting, advertising id collection and automatic activity tracking turned on.
 */
package com.garvinex.suite.wallpaper.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class Analytics {
    private static Tracker tracker;

    public static Tracker getTracker(final Context context) {
        if (tracker == null) {
            synchronized (Analytics.class) {
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
                tracker = analytics.newTracker("YOUR_GA_TRACKING_ID");
                tracker.enableExceptionReporting(true);
                tracker.enableAdvertisingIdCollection(true);
                tracker.enableAutoActivityTracking(true);
            }
        }
        return tracker;
    }

    public static void sendEvent(Context context, String eventId) {
        getTracker(context).send(new HitBuilders.EventBuilder()
                .setCategory("DefaultCategory").setAction(eventId).build());
        MobclickAgent.onEvent(context, eventId);
    }

    public static void sendEvent(Context context, String eventId,
                                 Map<String, String> map) {
        getTracker(context).send(new HitBuilders.EventBuilder()
                .setCategory("DefaultCategory").setAction(eventId).setAll(map).build());
        MobclickAgent.onEvent(context, eventId, map);
    }
}
