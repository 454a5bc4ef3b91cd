package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

class ThirdActionClickListener implements View.OnClickListener {
    final WallpaperGridView owner;

    ThirdActionClickListener(final WallpaperGridView owner) {
        this.owner = owner;
    }

    /**
     * Forwards the tap to appsText so its click listener runs.
     */
    @Override
    public void onClick(View view) {
        owner.appsText.performClick();
    }
}
