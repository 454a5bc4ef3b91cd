/*
 * Synchronized, lazily created singleton that keeps three JSON strings in the data preferences
 * store under separate keys. The first string falls back to a bundled asset when nothing is
 * stored, and it saves that asset's content so later reads come from preferences. The VIP and
 * theme strings fall back to an empty string.
 */
package com.garvinex.suite.wallpaper.data;

import android.content.Context;
import android.text.TextUtils;

import com.garvinex.suite.utils.io.IoUtils;
import com.garvinex.suite.utils.prefs.PrefUtils;

import java.io.IOException;
import java.io.InputStream;

public class JsonStrCache {

    private static JsonStrCache instance;

    /**
     * Synchronized, so concurrent first calls create one instance; the context from the first call
     * is kept.
     */
    public static synchronized JsonStrCache getInstance(Context applicationContext) {
        if (instance == null) {
            instance = new JsonStrCache(applicationContext);
        }

        return instance;
    }

    private Context context;

    private JsonStrCache(Context applicationContext) {
        context = applicationContext;
    }

    private final String jsonKey = "jsonStr";

    public synchronized String getJsonStr() {
        // With an empty default, an empty stored value and a missing key are treated alike.
        String jsonStr = PrefUtils.getDataPrefs(context).getString(jsonKey, "");

        if (TextUtils.isEmpty(jsonStr)) {
            // fall back to the bundled default data and cache it
            try {
                InputStream inputStream = context.getAssets().open("default_daily_infos.txt");
                String defaultJsonStr = IoUtils.readToString(inputStream, "utf-8");

                if (!TextUtils.isEmpty(defaultJsonStr)) {
                    // getInstance returns this same object. The nested synchronized call succeeds
                    // because Java monitors are reentrant for the thread that already holds them.
                    JsonStrCache.getInstance(context).setJsonStr(defaultJsonStr);
                    return defaultJsonStr;
                }
            } catch (IOException e) {
                // On a read failure the stack trace is printed and the empty stored value is
                // returned. An empty asset also ends with that empty value.
                e.printStackTrace();
            }
        }

        return jsonStr;
    }

    public synchronized void setJsonStr(String jsonStr) {
        PrefUtils.getDataPrefs(context).putString(jsonKey, jsonStr);
    }

    private final String vipJsonKey = "VipJsonStr";

    public synchronized String getVipJsonStr() {
        return PrefUtils.getDataPrefs(context).getString(vipJsonKey, "");
    }

    public synchronized void setVipJsonStr(String jsonStr) {
        PrefUtils.getDataPrefs(context).putString(vipJsonKey, jsonStr);
    }

    private final String themeJsonKey = "ThemeJsonStr";

    public synchronized String getThemeJsonStr() {
        return PrefUtils.getDataPrefs(context).getString(themeJsonKey, "");
    }

    public synchronized void setThemeJsonStr(String jsonStr) {
        PrefUtils.getDataPrefs(context).putString(themeJsonKey, jsonStr);
    }
}
