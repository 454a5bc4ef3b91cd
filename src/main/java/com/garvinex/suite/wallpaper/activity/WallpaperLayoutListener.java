/*
 * After each global layout pass, hands the root layout's current height to the pager; it runs on
 * every pass while it stays registered.
 */
package com.garvinex.suite.wallpaper.activity;

import android.view.ViewTreeObserver;

class WallpaperLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final WallpaperDetailActivity activity;

    WallpaperLayoutListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        final int height = activity.rootLayout.getHeight();
        activity.wallpaperPager.updateHeight(height);
    }

}
