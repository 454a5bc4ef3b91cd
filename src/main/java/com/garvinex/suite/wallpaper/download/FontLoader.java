package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The thin typefaces kept in the assets' fonts folder, each read once and then reused. A font
 * that cannot be read gives null, and callers keep their default face.
 */
public class FontLoader {
    private static final String THIN_FONT = "fonts/thin.ttf";
    private static final String THIN_EXTENDED_FONT = "fonts/thin_extended.ttf";

    private static Typeface thinFont;
    private static Typeface thinExtendedFont;

    public static synchronized Typeface getThinFont(Context context) {
        if (thinFont == null) {
            thinFont = loadFont(context, THIN_FONT);
        }
        return thinFont;
    }

    public static synchronized Typeface getThinExtendedFont(Context context) {
        if (thinExtendedFont == null) {
            thinExtendedFont = loadFont(context, THIN_EXTENDED_FONT);
        }
        return thinExtendedFont;
    }

    private static Typeface loadFont(Context context, String path) {
        try {
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (Throwable e) {
            return null;
        }
    }
}
