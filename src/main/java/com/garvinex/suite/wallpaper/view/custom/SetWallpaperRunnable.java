/*
 * Delayed path of a pull-up release: calls the owner's current wallpaper listener and logs
 * WallpaperSetWallpaper, the same as the immediate path.
 */
package com.garvinex.suite.wallpaper.view.custom;

import com.garvinex.suite.wallpaper.analytics.Analytics;

class SetWallpaperRunnable implements Runnable {
    final PullScrollLayout owner;
    SetWallpaperRunnable(PullScrollLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setWallpaperListener.onSetWallpaper();
        Analytics.sendEvent(owner.getApplicationContext(),
                "WallpaperSetWallpaper");
    }
}
