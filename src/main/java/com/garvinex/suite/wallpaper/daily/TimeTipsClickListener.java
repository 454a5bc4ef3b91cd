/*
 * Click handler for the time tips that plays the fragment's unlock animation at once, with no ad
 * or analytics step.
 */
package com.garvinex.suite.wallpaper.daily;

import android.view.View;

class TimeTipsClickListener implements View.OnClickListener {
    final WallpaperListFragment fragment;

    TimeTipsClickListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.playUnlockAnimation();
    }
}
