package com.garvinex.suite.wallpaper.download;

import android.content.Context;

import com.garvinex.sdk.adscore.engine.AdNetwork;

/**
 * Which ad network fills each page. This build has no remote ad configuration: fetching keeps the
 * default, and every page gets PubNative.
 */
public class AdSourceManager {

    public static void fetchAdSourceConfig(Context context) {
    }

    public static AdNetwork getAdNetwork(Context context, String page) {
        return AdNetwork.PubNative;
    }
}
