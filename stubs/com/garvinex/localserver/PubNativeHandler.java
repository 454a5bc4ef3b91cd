package com.garvinex.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoint /pubnative/native: PubNative-like native ads for the ad engine
 * (com.garvinex.sdk.adscore, CpaAdParser). Request: app_token and ad_count (1..50). Answer: up to
 * ad_count ads of sdk2/ads.txt for that token, with impression and click beacons.
 */
class PubNativeHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = LocalServer.params(ex);
        int count;
        try {
            count = Integer.parseInt(params.get("ad_count"));
        } catch (NumberFormatException e) {
            LocalServer.sendError(ex, "ad_count must be a number");
            return;
        }
        String token = params.get("app_token");
        if (token == null || token.isEmpty() || count < 1 || count > 50) {
            LocalServer.sendError(ex, "app_token must be given and ad_count 1..50");
            return;
        }
        List<String[]> rows = AdRows.forToken(token, count);
        StringBuilder json = new StringBuilder("{\"result\":1,\"reason\":\"\",\"status\":\"ok\",\"ads\":[");
        for (int i = 0; i < rows.size(); i++) {
            String[] row = rows.get(i);
            json.append(i == 0 ? "" : ",").append("{\"title\":").append(LocalServer.quote(row[2]))
                    .append(",\"description\":").append(LocalServer.quote(row[4]))
                    .append(",\"icon_url\":\"\",\"banner_url\":\"\"")
                    .append(",\"click_url\":").append(LocalServer.quote(AdRows.clickUrl(row[1])))
                    .append(",\"app_details\":{\"store_id\":").append(LocalServer.quote(row[1]))
                    .append(",\"category\":").append(LocalServer.quote(row[3])).append('}')
                    .append(",\"beacons\":[{\"type\":\"impression\",\"url\":")
                    .append(LocalServer.quote(AdRows.trackUrl(ex, "impression", row[1])))
                    .append("},{\"type\":\"click\",\"url\":")
                    .append(LocalServer.quote(AdRows.trackUrl(ex, "click", row[1]))).append("}]}");
        }
        LocalServer.send(ex, 200, "application/json; charset=utf-8",
                json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }
}
