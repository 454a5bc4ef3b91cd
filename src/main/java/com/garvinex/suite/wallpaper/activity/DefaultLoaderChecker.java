/*
 * Answers the loader's allowed check by asking whether the wrapped activity is finishing, so it is
 * true only once finishing has begun.
 */
package com.garvinex.suite.wallpaper.activity;

import com.garvinex.suite.wallpaper.download.AllowedChecker;

class DefaultLoaderChecker implements AllowedChecker {

    final WallpaperActivity activity;

    DefaultLoaderChecker(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isAllowed() {
        return activity.isFinishing();
    }
}
