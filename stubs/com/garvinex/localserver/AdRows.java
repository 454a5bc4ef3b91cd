package com.garvinex.localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The ads of sdk2/ads.txt for one app token, shared by the PubNative and Glispa stand-ins: each
 * row is package, title, subtitle, description. Tracking goes to /ads/track; a click leads to the
 * app's store page with a referrer.
 */
final class AdRows {

    private AdRows() {
    }

    static List<String[]> forToken(String token, int count) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        for (String[] row : LocalServer.table("sdk2", "ads.txt")) {
            if (row[0].equals(token) && rows.size() < count) {
                rows.add(row);
            }
        }
        return rows;
    }

    static String trackUrl(HttpExchange ex, String event, String packageName) throws IOException {
        return LocalServer.baseUrl(ex) + "/ads/track?event=" + event + "&app=" + URLEncoder.encode(packageName, "UTF-8");
    }

    static String clickUrl(String packageName) throws IOException {
        return "https://play.google.com/store/apps/details?id=" + URLEncoder.encode(packageName, "UTF-8")
                + "&referrer=utm_source%3Dzui_ads";
    }
}
