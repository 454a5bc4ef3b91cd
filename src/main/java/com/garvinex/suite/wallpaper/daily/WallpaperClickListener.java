package com.garvinex.suite.wallpaper.daily;

import android.view.View;

import com.garvinex.suite.wallpaper.util.ThrottleGuard;
import com.garvinex.suite.wallpaper.bus.BusProvider;
import com.garvinex.suite.wallpaper.bus.events.ValueEvent;

/**
 * Posts a ValueEvent with the image type only for a real tap. Fast repeats and moved touches
 * (touchMoved) are dropped.
 */
class WallpaperClickListener implements View.OnClickListener {

    final SingleWallpaperFragment owner;

    WallpaperClickListener(SingleWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if ( ThrottleGuard.isRateLimited() ) { return; }
        if ( !owner.touchMoved ) {
            BusProvider.getBus().post(new ValueEvent(owner.imageType));
        }
    }
}
