/*
 * Forwards a tap to the owner's vipText, so the click listener set on vipText runs.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

class VipTextClickListener implements View.OnClickListener {
    final WallpaperGridView owner;

    VipTextClickListener(final WallpaperGridView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.vipText.performClick();
    }
}
