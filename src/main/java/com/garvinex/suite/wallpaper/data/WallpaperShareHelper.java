/*
 * Supplies the share text for a wallpaper; it returns an empty string for any context and
 * wallpaper.
 */
package com.garvinex.suite.wallpaper.data;

import android.content.Context;

import com.garvinex.suite.wallpaper.model.WallpaperModel;

public class WallpaperShareHelper {

    public static String getShareText(Context context, WallpaperModel wallpaper) {
        return "";
    }
}
