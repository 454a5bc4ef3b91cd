/*
 * Long-click handler for the root view; returning false marks the long press as not handled.
 */
package com.garvinex.suite.wallpaper.daily;

import android.view.View;

class WallpaperLongClickListener implements View.OnLongClickListener {

    final SingleWallpaperFragment owner;

    WallpaperLongClickListener(SingleWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
