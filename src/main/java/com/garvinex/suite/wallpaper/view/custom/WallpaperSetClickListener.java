/*
 * Logs an analytics event and shows a new WallpaperTargetDialog on the owner's activity. Each
 * click builds a fresh dialog, and no rate limit is checked.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

import com.garvinex.suite.wallpaper.analytics.Analytics;

class  WallpaperSetClickListener implements View.OnClickListener {
    final FeedbackPullDownView owner;

    WallpaperSetClickListener(final FeedbackPullDownView owner) {
        this.owner = owner;
    }

    public void onClick(final View v) {
        Analytics.sendEvent(owner.getContext(), "SettingsSetWallpaperDesktopOrLockScreen");
        new WallpaperTargetDialog(owner.getActivity()).show();
    }
}
