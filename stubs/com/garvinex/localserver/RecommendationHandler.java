package com.garvinex.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoint /recommendation/apps: the recommended-apps list of
 * com.garvinex.common.recommendation (RecommendationService.getAppList). Request: key (a list in
 * sdk2/apps.txt), channel, page (from 1) and size (1..100). Answer: that page's apps, the app
 * stores of sdk2/app_stores.txt and has_next.
 */
class RecommendationHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = LocalServer.params(ex);
        int page;
        int size;
        try {
            page = Integer.parseInt(params.get("page"));
            size = Integer.parseInt(params.get("size"));
        } catch (NumberFormatException e) {
            LocalServer.sendError(ex, "page and size must be numbers");
            return;
        }
        String channel = params.get("channel");
        if (page < 1 || size < 1 || size > 100 || channel == null || channel.isEmpty()) {
            LocalServer.sendError(ex, "page must be >= 1, size 1..100 and channel given");
            return;
        }
        List<String[]> rows = new ArrayList<String[]>();
        for (String[] row : LocalServer.table("sdk2", "apps.txt")) {
            if (row[0].equals(params.get("key"))) {
                rows.add(row);
            }
        }
        if (rows.isEmpty()) {
            LocalServer.sendError(ex, "unknown key: " + params.get("key"));
            return;
        }
        StringBuilder json = new StringBuilder("{\"result\":1,\"reason\":\"\",\"has_next\":")
                .append(rows.size() > page * size ? 1 : 0).append(",\"app_store\":[");
        List<String[]> stores = LocalServer.table("sdk2", "app_stores.txt");
        for (int i = 0; i < stores.size(); i++) {
            json.append(i == 0 ? "" : ",").append("{\"name\":").append(LocalServer.quote(stores.get(i)[0]))
                    .append(",\"verbose_name\":").append(LocalServer.quote(stores.get(i)[1]))
                    .append(",\"package_name\":").append(LocalServer.quote(stores.get(i)[2])).append('}');
        }
        json.append("],\"apps\":[");
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            String[] row = rows.get(i);
            json.append(i == (page - 1) * size ? "" : ",").append("{\"id\":").append(Integer.parseInt(row[1]))
                    .append(",\"package_name\":").append(LocalServer.quote(row[2]))
                    .append(",\"title\":").append(LocalServer.quote(row[3]))
                    .append(",\"desc\":").append(LocalServer.quote(row[4]))
                    .append(",\"desc_extended\":").append(LocalServer.quote(row[5]))
                    .append(",\"download_priority\":").append(LocalServer.quote(row[6]))
                    .append(",\"link_url\":").append(LocalServer.quote(url(ex, row[7])))
                    .append(",\"download_url\":").append(LocalServer.quote(url(ex, row[8]))).append('}');
        }
        LocalServer.send(ex, 200, "application/json; charset=utf-8",
                json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** "-" is no url; a path gets this server's address. */
    private static String url(HttpExchange ex, String value) {
        return value.equals("-") ? "" : value.startsWith("/") ? LocalServer.baseUrl(ex) + value : value;
    }
}
