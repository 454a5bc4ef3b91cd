package com.garvinex.suite.wallpaper.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.garvinex.suite.wallpaper.international.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests to the wallpaper server, whose address is the wallpaper_server_url setting.
 */
public class WallpaperApi extends HttpRequestHelper {

    /**
     * One page of daily wallpapers, newest first: pubTime is a cursor in epoch seconds (0 = the
     * newest; otherwise those published before it), size the page size.
     */
    public static void loadCategoryWallpapers(Context context, long pubTime, int size,
            AsyncHttpClient client, JsonResponseHandler handler) {
        loadPage(context, "/wallpaper/daily", "pub_time", pubTime, size, client, handler);
    }

    /**
     * One page of VIP wallpapers, paged as loadCategoryWallpapers.
     */
    public static void loadVipWallpapers(Context context, long pubTime, int size,
            AsyncHttpClient client, JsonResponseHandler handler) {
        loadPage(context, "/wallpaper/vip", "pub_time", pubTime, size, client, handler);
    }

    /**
     * Page number page (from 0) of the lock screen themes, size themes a page.
     */
    public static void loadLockScreenThemes(Context context, int page, int size,
            AsyncHttpClient client, JsonResponseHandler handler) {
        loadPage(context, "/wallpaper/themes", "page", page, size, client, handler);
    }

    private static void loadPage(Context context, String path, String cursorName, long cursor,
            int size, AsyncHttpClient client, JsonResponseHandler handler) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(cursorName, "" + cursor);
        paramMap.put("size", "" + size);
        sendRequest(context, context.getString(R.string.wallpaper_server_url) + path,
                client, buildParams(context, paramMap), handler);
    }
}
