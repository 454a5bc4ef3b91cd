/*
 * Answers a POST by finding app_id and count anywhere in the body with regular expressions, so key
 * order and other fields don't matter. Every ad's icon and banner are empty strings.
 */
package com.garvinex.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in endpoint /glispa/native: Glispa-like native ads for the ad engine (com.garvinex.sdk.adscore,
 * NativeAdParser). Request: a JSON POST with app_id and count (1..50). Answer: up to count ads of
 * sdk2/ads.txt for that app id, each with an impression and a click tracking url.
 */
class GlispaHandler implements HttpHandler {

    private static final Pattern APP_ID = Pattern.compile("\"app_id\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern COUNT = Pattern.compile("\"count\"\\s*:\\s*(\\d+)");

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher appId = APP_ID.matcher(body);
        Matcher count = COUNT.matcher(body);
        if (!"POST".equals(ex.getRequestMethod()) || !appId.find() || appId.group(1).isEmpty() || !count.find()
                || Integer.parseInt(count.group(1)) < 1 || Integer.parseInt(count.group(1)) > 50) {
            LocalServer.sendError(ex, "a JSON POST with app_id and count 1..50 is needed");
            return;
        }
        List<String[]> rows = AdRows.forToken(appId.group(1), Integer.parseInt(count.group(1)));
        StringBuilder json = new StringBuilder("{\"result\":1,\"reason\":\"\",\"ads\":[");
        for (int i = 0; i < rows.size(); i++) {
            String[] row = rows.get(i);
            json.append(i == 0 ? "" : ",").append("{\"package_name\":").append(LocalServer.quote(row[1]))
                    .append(",\"title\":").append(LocalServer.quote(row[2]))
                    .append(",\"short_description\":").append(LocalServer.quote(row[3]))
                    .append(",\"description\":").append(LocalServer.quote(row[4]))
                    .append(",\"icon\":\"\",\"banner\":\"\"")
                    .append(",\"click_url\":").append(LocalServer.quote(AdRows.clickUrl(row[1])))
                    .append(",\"impression_url\":").append(LocalServer.quote(AdRows.trackUrl(ex, "impression", row[1])))
                    .append(",\"click_tracking_url\":").append(LocalServer.quote(AdRows.trackUrl(ex, "click", row[1])))
                    .append('}');
        }
        LocalServer.send(ex, 200, "application/json; charset=utf-8",
                json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }
}
