/*
 * Remembers one app version code the user chose to skip, stored as an int under a single Prefs
 * key; reading it before any write returns -1.
 */
package com.garvinex.library.a;

import android.content.Context;

public class IgnoredVersionStore {

    private static IgnoredVersionStore instance;

    private final String key = "ignore_version_code";
    private Context context;

    private IgnoredVersionStore(Context context){
        this.context = context;
    }

    /**
     * The first caller's context is kept for the life of the process, and later contexts are not
     * used.
     */
    public static IgnoredVersionStore getInstance(Context context) {
        if (instance == null) {
            instance = new IgnoredVersionStore(context);
        }
        return instance;
    }

    public int getIgnoredVersion(){
        return Prefs.create(context).getInt(key, -1);
    }

    public void setIgnoredVersion(int versionCode){
        Prefs.create(context).putInt(key, versionCode);
    }

}
