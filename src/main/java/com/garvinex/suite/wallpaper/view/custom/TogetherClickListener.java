/*
 * Selects both desktop and lock screen as the wallpaper target in WallpaperTargetDialog. It marks
 * only the together option as selected, stores 0 in AppSettings and cancels the dialog 300 ms
 * later.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.util.ThrottleGuard;

class  TogetherClickListener implements View.OnClickListener {
    final WallpaperTargetDialog owner;

    TogetherClickListener(final WallpaperTargetDialog owner) {
        this.owner = owner;
    }

    public void onClick(final View v) {
        // A click that ThrottleGuard rate-limits with argument 500 is ignored, so neither the
        // selection nor the stored value changes.
        if (!ThrottleGuard.isRateLimited(500)) {
            Analytics.sendEvent(owner.getContext(), "SettingsSetWallpaperDesktopLockScreen");
            owner.desktopOnlyView.setSelected(false);
            owner.lockOnlyView.setSelected(false);
            owner.togetherView.setSelected(true);
            AppSettings.getInstance(owner.getContext()).setSetPaperDesktopLock(0);
            // The delay keeps the new selection visible briefly before TogetherDismissRunnable
            // cancels the dialog.
            owner.handler.postDelayed(new TogetherDismissRunnable(this), 300L);
        }
    }
}
