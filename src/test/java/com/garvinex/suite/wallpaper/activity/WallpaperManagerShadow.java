package com.garvinex.suite.wallpaper.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Host fix: Robolectric's own WallpaperManager shadow needs an API 36 class that the SDK 35 runtime
 * lacks, so WallpaperManager can't load with it. This one keeps each wallpaper set, by flag, for
 * the whole run: tests clear it.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {

    static final Map<Integer, Bitmap> WALLPAPERS = new HashMap<>();

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        for (int flag : new int[] {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
            if ((which & flag) != 0) {
                WALLPAPERS.put(flag, fullImage);
            }
        }
        return 1;
    }
}
