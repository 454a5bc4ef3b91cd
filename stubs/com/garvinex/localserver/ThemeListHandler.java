package com.garvinex.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoint /wallpaper/themes: the lock-screen theme list in MoreDataParser's shape.
 * Request: size (1..100) and page (0-based, absent = 0). Rows: wallpaper/themes.txt (name,
 * package name, sample image file).
 */
class ThemeListHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = LocalServer.params(ex);
        int page;
        int size;
        try {
            page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 0;
            size = Integer.parseInt(params.get("size"));
        } catch (NumberFormatException e) {
            LocalServer.sendError(ex, "page and size must be numbers");
            return;
        }
        if (page < 0 || size < 1 || size > 100) {
            LocalServer.sendError(ex, "page must be >= 0 and size 1..100");
            return;
        }
        List<String[]> rows = LocalServer.table("wallpaper", "themes.txt");
        String imageBase = LocalServer.baseUrl(ex) + "/wallpaper/images/";
        StringBuilder themes = new StringBuilder();
        for (int i = page * size; i < Math.min(rows.size(), (page + 1) * size); i++) {
            String[] row = rows.get(i);
            themes.append(themes.length() == 0 ? "" : ",").append("{\"name\":").append(LocalServer.quote(row[0]))
                    .append(",\"package_name\":").append(LocalServer.quote(row[1]))
                    .append(",\"sample_image\":").append(LocalServer.quote(imageBase + row[2])).append('}');
        }
        LocalServer.sendData(ex, "{\"has_next\":" + (rows.size() > (page + 1) * size ? 1 : 0)
                + ",\"themes\":[" + themes + "]}");
    }
}
