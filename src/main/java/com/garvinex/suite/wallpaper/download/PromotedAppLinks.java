/*
 * Builds a new map from an app package name to its app store listing link on each call, so callers
 * can change the result without affecting later calls.
 */
package com.garvinex.suite.wallpaper.download;

import java.util.LinkedHashMap;
import java.util.Map;

public class PromotedAppLinks {

    public static Map<String, String> getAppStoreLinks() {
        // LinkedHashMap keeps insertion order, so iteration yields the entries in the order they
        // are put below.
        Map<String, String> infos = new LinkedHashMap<>();

        infos.put("com.garvinex.suite.days", "https://play.google.com/store/apps/details?id=com.garvinex.suite.days&referrer=utm_source%3Dzuilocker_vip");
        infos.put("com.drarivo.suite.magiclocker", "https://play.google.com/store/apps/details?id=com.drarivo.suite.magiclocker&referrer=utm_source%3Dzuilocker_vip");
        infos.put("com.garvinex.suite.touchlock", "https://play.google.com/store/apps/details?id=com.garvinex.suite.touchlock&referrer=utm_source%3Dzuilocker_vip");

        return infos;
    }
}
