/*
 * Detail-screen twin of the home touch listener. Each dispatched touch sets the activity's lock to
 * whether a finger is down, which canScrollWallpaper reads. It then resets the current page's
 * sensor scroll to 0 with ScrollMode.NONE, and failures of the page lookup are swallowed.
 */
package com.garvinex.suite.wallpaper.activity;

import com.garvinex.suite.wallpaper.daily.ScrollMode;
import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.view.custom.OnDispatchTouchListener;

class WallpaperDetailTouchListener implements OnDispatchTouchListener {

    final WallpaperDetailActivity activity;

    WallpaperDetailTouchListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDispatchTouch(boolean isTouchDown) {
        activity.setLocked(isTouchDown);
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
