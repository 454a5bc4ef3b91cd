/*
 * Passes each reported scroll progress value unchanged to the home activity's wallpaper pager
 * through pullDownScroll, with no scaling or clamping.
 */
package com.garvinex.suite.wallpaper.activity;

import com.garvinex.suite.wallpaper.view.custom.ScrollProgressListener;

class HomeScrollProgressListener implements ScrollProgressListener {

    final HomeActivity activity;

    HomeScrollProgressListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollProgress(float scrollProgress) {
        activity.wallpaperPager.pullDownScroll(scrollProgress);
    }
}
