/*
 * Performs process-wide setup when the application is created and exposes the live instance
 * through a static getter. Image loading, the ad providers and the remote ad source config are
 * started first. The analytics tracker is then built and handed to the crash reporter, and
 * ActiveAndroid is initialised last.
 */
package com.garvinex.suite.wallpaper.application;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.google.android.gms.analytics.Tracker;
import com.garvinex.common.ad.provider.AdProviderManager;
import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.download.AdSourceManager;
import com.garvinex.suite.wallpaper.download.ImageLoaderInit;

public class ZUIWallpaperApplication extends Application {

    private static ZUIWallpaperApplication instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate, so getInstance returns null only before the application is
        // created.
        instance = this;
        ImageLoaderInit.initImageLoader(getApplicationContext());
        AdProviderManager.init(getApplicationContext());
        AdSourceManager.fetchAdSourceConfig(getApplicationContext());

        final Tracker tracker = Analytics.getTracker(getApplicationContext());
        CrashReporter.getInstance().install(getApplicationContext(), tracker);

        ActiveAndroid.initialize(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static ZUIWallpaperApplication getInstance() {
        return instance;
    }

}
