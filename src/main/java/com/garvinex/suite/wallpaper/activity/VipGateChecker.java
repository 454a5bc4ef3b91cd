/*
 * Reports the VIP gate as enabled exactly when the wrapped activity is finishing; nothing else
 * feeds the answer.
 */
package com.garvinex.suite.wallpaper.activity;

import com.garvinex.suite.wallpaper.download.VipFeatureGate;

class VipGateChecker implements VipFeatureGate {

    final WallpaperActivity activity;

    VipGateChecker(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isEnabled() {
        return activity.isFinishing();
    }
}
