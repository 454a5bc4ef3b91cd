package com.garvinex.suite.wallpaper.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A package added may be an ad app that grants a key; new counts go on the bus.
 */
class PackageReceiver extends BroadcastReceiver {

    final WallpaperActivity activity;

    PackageReceiver(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.getTabLoader().onPackageAdded(intent, new PackageCountListener(this));
    }
}
