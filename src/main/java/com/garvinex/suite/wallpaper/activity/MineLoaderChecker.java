/*
 * Answers the mine loader's allowed check by asking whether the wrapped activity is finishing, so
 * it is true only after finishing begins.
 */
package com.garvinex.suite.wallpaper.activity;

import com.garvinex.suite.wallpaper.download.AllowedChecker;

class MineLoaderChecker implements AllowedChecker {

    final WallpaperActivity activity;

    MineLoaderChecker(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isAllowed() {
        return activity.isFinishing();
    }
}
