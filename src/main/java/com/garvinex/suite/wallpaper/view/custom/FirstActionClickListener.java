package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {
    final WallpaperGridView owner;

    FirstActionClickListener(final WallpaperGridView owner) {
        this.owner = owner;
    }

    /**
     * Forwards the tap to vipText so its click listener runs.
     */
    @Override
    public void onClick(View view) {
        owner.vipText.performClick();
    }
}
