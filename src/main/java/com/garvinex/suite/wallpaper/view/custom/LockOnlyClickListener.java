/*
 * Selects lock screen only as the wallpaper target in WallpaperTargetDialog. It marks only the
 * lock option as selected, stores 2 in AppSettings and cancels the dialog 300 ms later.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.util.ThrottleGuard;

class  LockOnlyClickListener implements View.OnClickListener {
    final WallpaperTargetDialog owner;

    LockOnlyClickListener(final WallpaperTargetDialog owner) {
        this.owner = owner;
    }

    public void onClick(final View v) {
        // A click that ThrottleGuard rate-limits with argument 500 is ignored, so neither the
        // selection nor the stored value changes.
        if (!ThrottleGuard.isRateLimited(500)) {
            Analytics.sendEvent(owner.getContext(), "SettingsSetWallpaperOnlyLockScreen");
            owner.desktopOnlyView.setSelected(false);
            owner.lockOnlyView.setSelected(true);
            owner.togetherView.setSelected(false);
            AppSettings.getInstance(owner.getContext()).setSetPaperDesktopLock(2);
            // The delay keeps the new selection visible briefly before LockOnlyDismissRunnable
            // cancels the dialog.
            owner.handler.postDelayed(new LockOnlyDismissRunnable(this), 300L);
        }
    }
}
