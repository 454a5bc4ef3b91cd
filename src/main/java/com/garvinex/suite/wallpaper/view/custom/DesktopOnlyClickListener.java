/*
 * Selects desktop only as the wallpaper target in WallpaperTargetDialog. It marks only the desktop
 * option as selected, stores 1 in AppSettings and cancels the dialog 300 ms later.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.util.ThrottleGuard;

class  DesktopOnlyClickListener implements View.OnClickListener {
    final WallpaperTargetDialog owner;

    DesktopOnlyClickListener(final WallpaperTargetDialog owner) {
        this.owner = owner;
    }

    public void onClick(final View v) {
        // A click that ThrottleGuard rate-limits with argument 500 is ignored entirely, including
        // the settings write.
        if (!ThrottleGuard.isRateLimited(500)) {
            Analytics.sendEvent(owner.getContext(), "SettingsSetWallpaperOnlyDesktop");
            owner.desktopOnlyView.setSelected(true);
            owner.lockOnlyView.setSelected(false);
            owner.togetherView.setSelected(false);
            AppSettings.getInstance(owner.getContext()).setSetPaperDesktopLock(1);
            // The delay keeps the new selection visible briefly before DesktopOnlyDismissRunnable
            // cancels the dialog.
            owner.handler.postDelayed(new DesktopOnlyDismissRunnable(this), 300L);
        }
    }
}
