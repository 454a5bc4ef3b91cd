/*
 * Lets the detail screen's set-wallpaper control run the shared setWallpaper flow. canSetWallpaper
 * is true only on devices LockWallpaperSamsung identifies, and only when the desktop/lock setting
 * is not 1, that is, when the lock screen is a target.
 */
package com.garvinex.suite.wallpaper.activity;

import android.content.Context;

import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.lockscreen.LockWallpaperSamsung;
import com.garvinex.suite.wallpaper.view.custom.OnSetWallpaperListener;

class WallpaperDetailSetWallpaperListener implements OnSetWallpaperListener {

    final WallpaperDetailActivity activity;

    WallpaperDetailSetWallpaperListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canSetWallpaper() {
        final Context context = activity.getApplicationContext();
        return LockWallpaperSamsung.isSamsung(context)
                && AppSettings.getInstance(context).getSetPaperDesktopLock() != 1;
    }

    @Override
    public void onSetWallpaper() {
        activity.setWallpaper();
    }

}
