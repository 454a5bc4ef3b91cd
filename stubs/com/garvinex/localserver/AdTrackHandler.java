package com.garvinex.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in endpoint /ads/track: the ad networks' tracking. Request: app (a package) and, to record
 * one, event (impression or click). Answer: the counts recorded for that app since the server
 * started.
 */
class AdTrackHandler implements HttpHandler {

    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<String, AtomicInteger>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = LocalServer.params(ex);
        String app = params.get("app");
        String event = params.get("event");
        if (app == null || app.isEmpty() || (event != null && !event.equals("impression") && !event.equals("click"))) {
            LocalServer.sendError(ex, "app must be given and event impression or click");
            return;
        }
        if (event != null) {
            count(app + "|" + event).incrementAndGet();
        }
        LocalServer.send(ex, 200, "application/json; charset=utf-8",
                ("{\"result\":1,\"reason\":\"\",\"impression\":" + count(app + "|impression").get()
                        + ",\"click\":" + count(app + "|click").get() + "}").getBytes("UTF-8"));
    }

    private AtomicInteger count(String key) {
        counts.putIfAbsent(key, new AtomicInteger());
        return counts.get(key);
    }
}
