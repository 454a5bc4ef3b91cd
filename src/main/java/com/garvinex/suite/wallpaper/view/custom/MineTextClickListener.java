/*
 * Forwards a tap to the owner's mineText, so the click listener set on mineText runs.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

class MineTextClickListener implements View.OnClickListener {
    final WallpaperGridView owner;

    MineTextClickListener(final WallpaperGridView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.mineText.performClick();
    }
}
