/*
 * Posts every count change to the shared event bus as an IntHolder carrying the new key; the
 * stored activity reference is never read here.
 */
package com.garvinex.suite.wallpaper.activity;

import com.garvinex.suite.wallpaper.download.KeyCountListener;
import com.garvinex.suite.wallpaper.bus.BusProvider;
import com.garvinex.suite.wallpaper.bus.events.IntHolder;

class BusCountListener implements KeyCountListener {

    final WallpaperActivity activity;

    BusCountListener(WallpaperActivity wallpaperactivity) {
        activity = wallpaperactivity;
    }

    @Override
    public void onCountChanged(final int key) {
        BusProvider.getBus().post(new IntHolder(key));
    }
}
