package com.garvinex.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * Stand-in endpoint /common/analytics/upload/ of com.garvinex.sdk.analytics. POST: form field data,
 * a JSON array of events; each needs an action, else nothing is kept and the answer is result 0.
 * The kept events (metric decoded from Base64) are answered to GET as data, oldest first.
 */
class AnalyticsUploadHandler implements HttpHandler {

    private final JSONArray kept = new JSONArray();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = LocalServer.params(ex);
        synchronized (kept) {
            if ("GET".equals(ex.getRequestMethod())) {
                LocalServer.sendData(ex, kept.toString());
                return;
            }
            if (params.get("data") == null) {
                LocalServer.sendError(ex, "data is missing");
                return;
            }
            try {
                JSONArray events = new JSONArray(params.get("data"));
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.getJSONObject(i);
                    if (event.optString("action").isEmpty()) {
                        LocalServer.sendError(ex, "event " + i + " has no action");
                        return;
                    }
                    if (event.has("metric")) {
                        event.put("metric", new String(Base64.getDecoder().decode(event.getString("metric")), StandardCharsets.UTF_8));
                    }
                }
                for (int i = 0; i < events.length(); i++) {
                    kept.put(events.get(i));
                }
                LocalServer.sendData(ex, "{\"kept\":" + events.length() + "}");
            } catch (JSONException | IllegalArgumentException e) {
                LocalServer.sendError(ex, "data must be a JSON array of events: " + e.getMessage());
            }
        }
    }
}
