/*
 * Connects the set-wallpaper callbacks to the home activity: setting the wallpaper delegates to
 * its setWallpaper, and the check reads device and stored settings again on each call.
 */
package com.garvinex.suite.wallpaper.activity;

import com.garvinex.suite.wallpaper.lockscreen.LockWallpaperSamsung;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.view.custom.OnSetWallpaperListener;

class HomeSetWallpaperListener implements OnSetWallpaperListener {

    final HomeActivity activity;

    HomeSetWallpaperListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetWallpaper() {
        activity.setWallpaper();
    }

    @Override
    public boolean canSetWallpaper() {
        // True only on a Samsung device whose stored desktop-lock setting is not 1; on any other
        // device it is always false.
        return LockWallpaperSamsung.isSamsung(activity.getApplicationContext())
                && AppSettings.getInstance(activity.getApplicationContext()).getSetPaperDesktopLock() != 1;
    }
}
