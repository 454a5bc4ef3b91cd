/*
 * On each dispatched touch, locks sensor scrolling while the finger is down and unlocks it
 * otherwise, then stops the current page's sensor scroll by sending offset 0 with ScrollMode.NONE.
 */
package com.garvinex.suite.wallpaper.activity;

import com.garvinex.suite.wallpaper.daily.ScrollMode;
import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.view.custom.OnDispatchTouchListener;

class HomeWallpaperListener implements OnDispatchTouchListener {

    final HomeActivity activity;

    HomeWallpaperListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDispatchTouch(boolean isTouchDown) {
        // setLocked feeds canScrollWallpaper, so SensorAccelListener ignores tilt while locked.
        activity.setLocked(isTouchDown);
        // Lookup errors are swallowed, and a missing page simply skips the reset.
        try {
            SingleWallpaperFragment singleWallpaperFragment = activity.wallpaperPager
                    .getCurrImageFragment();
            if (singleWallpaperFragment != null) {
                singleWallpaperFragment.onSensorScroll(0, ScrollMode.NONE);
            }
        } catch (Throwable th) {

        }
    }

}
