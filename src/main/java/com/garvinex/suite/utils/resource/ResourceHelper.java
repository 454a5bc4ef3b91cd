/*
 * Singleton holding the application context. Lookups go through Resources.getIdentifier with type
 * dimen or drawable, e.g. getDrawableId("icon") returns R.drawable.icon's value.
 */
package com.garvinex.suite.utils.resource;

import android.content.Context;

/**
 * Looks resources up by name in the app's own package; 0 when there is none.
 */
public class ResourceHelper {

    private static ResourceHelper instance;
    private final Context context;

    private ResourceHelper(Context context) {
        this.context = context;
    }

    public static synchronized ResourceHelper getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to an activity.
            instance = new ResourceHelper(context.getApplicationContext());
        }
        return instance;
    }

    public int getDimenId(String name) {
        return getId(name, "dimen");
    }

    public int getDrawableId(String name) {
        return getId(name, "drawable");
    }

    private int getId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
