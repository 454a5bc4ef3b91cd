package com.garvinex.suite.wallpaper.activity;

import com.garvinex.suite.wallpaper.download.AllowedChecker;

/**
 * isAllowed returns true only once the activity is finishing.
 */
class CategoryLoaderChecker implements AllowedChecker {

    final WallpaperActivity activity;

    CategoryLoaderChecker(WallpaperActivity wallpaperactivity) {
        activity = wallpaperactivity;
    }

    @Override
    public boolean isAllowed() {
        return activity.isFinishing();
    }
}
