/*
 * Forwards a tap to the owner's appsText, so the click listener set on appsText runs as if it were
 * tapped.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

class AppsTextClickListener implements View.OnClickListener {
    final WallpaperGridView owner;

    AppsTextClickListener(final WallpaperGridView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.appsText.performClick();
    }
}
