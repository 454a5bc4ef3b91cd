package com.garvinex.suite.wallpaper.activity;

import com.garvinex.suite.wallpaper.download.AllowedChecker;

/**
 * isAllowed returns true only once the activity is finishing.
 */
class PhotoLoaderChecker implements AllowedChecker {

    final WallpaperActivity activity;

    PhotoLoaderChecker(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isAllowed() {
        return activity.isFinishing();
    }
}
