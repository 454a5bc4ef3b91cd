/*
 * Serves one page of wallpapers, newest first. Rows are sorted by pub_time in descending order,
 * and rows at or after a positive cursor are skipped. Finding one row beyond size sets has_next.
 * Subclasses change the table and add fields through the three hooks. Each image's width and
 * height come from reading its file.
 */
package com.garvinex.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in endpoint /wallpaper/daily: the daily wallpaper list (WallpaperListParser's shape),
 * newest first. Request: size (1..100) and pub_time, a cursor in epoch seconds (0 or absent =
 * newest): only wallpapers published before it. Rows: wallpaper/daily.txt (id, pub_time, image file).
 */
class DailyListHandler implements HttpHandler {

    protected String tableName() {
        return "daily.txt";
    }

    /** Fields of an item after the common ones, each with a leading comma. */
    protected String extraItemFields(String[] row) {
        return "";
    }

    /** Fields of data after the common ones, each with a leading comma. */
    protected String extraDataFields() throws IOException {
        return "";
    }

    static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad time in the data: " + time);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = LocalServer.params(ex);
        long cursor;
        int size;
        try {
            cursor = params.containsKey("pub_time") ? Long.parseLong(params.get("pub_time")) : 0;
            size = Integer.parseInt(params.get("size"));
        } catch (NumberFormatException e) {
            LocalServer.sendError(ex, "pub_time and size must be numbers");
            return;
        }
        if (cursor < 0 || size < 1 || size > 100) {
            LocalServer.sendError(ex, "pub_time must be >= 0 and size 1..100");
            return;
        }
        List<String[]> rows = LocalServer.table("wallpaper", tableName());
        Collections.sort(rows, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return Long.compare(seconds(b[1]), seconds(a[1]));
            }
        });
        StringBuilder images = new StringBuilder();
        boolean hasNext = false;
        int count = 0;
        for (String[] row : rows) {
            if (cursor > 0 && seconds(row[1]) >= cursor) {
                continue;
            }
            if (count == size) {
                hasNext = true;
                break;
            }
            String file = row[row.length - 1];
            BufferedImage image = ImageIO.read(new File(LocalServer.dataDir("wallpaper"), "images/" + file));
            images.append(count++ == 0 ? "" : ",").append("{\"id\":").append(Long.parseLong(row[0]))
                    .append(",\"image_url\":").append(LocalServer.quote(file))
                    .append(",\"width\":").append(image.getWidth())
                    .append(",\"height\":").append(image.getHeight())
                    .append(",\"pub_time\":").append(LocalServer.quote(row[1]))
                    .append(extraItemFields(row)).append('}');
        }
        LocalServer.sendData(ex, "{\"base_url\":" + LocalServer.quote(LocalServer.baseUrl(ex) + "/wallpaper/images/")
                + ",\"has_next\":" + hasNext + extraDataFields() + ",\"images\":[" + images + "]}");
    }
}
