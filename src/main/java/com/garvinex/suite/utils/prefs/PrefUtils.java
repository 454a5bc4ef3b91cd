/*
 * Each factory call wraps one of two named preference files in a new instance. Instances hold no
 * other state, so two wrapping the same file see the same values.
 */
package com.garvinex.suite.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's two private preference files: user settings and cached data.
 */
public class PrefUtils {

    private final SharedPreferences prefs;

    /**
     * Private so that only the two fixed files can be wrapped.
     */
    private PrefUtils(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefUtils getSettingsPrefs(Context context) {
        return new PrefUtils(context.getSharedPreferences("wallpaper_settings", Context.MODE_PRIVATE));
    }

    public static PrefUtils getDataPrefs(Context context) {
        return new PrefUtils(context.getSharedPreferences("wallpaper_data", Context.MODE_PRIVATE));
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // commit writes synchronously before returning; its success flag is dropped, as in every
        // put method.
        prefs.edit().putInt(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public String getString(String key, String defaultValue) {
        // defaultValue comes back only for an absent key. A key stored with another type makes
        // SharedPreferences throw ClassCastException, as with the other getters.
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
