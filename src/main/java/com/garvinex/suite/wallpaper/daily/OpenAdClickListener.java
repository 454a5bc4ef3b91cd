/*
 * Click handler for the VIP limit tips. It schedules the unlock animation on the fragment's
 * handler 600 ms later, asks the key manager, if set, to load its VIP ad, and logs an analytics
 * event.
 */
package com.garvinex.suite.wallpaper.daily;

import android.view.View;

import com.garvinex.suite.wallpaper.analytics.Analytics;

class OpenAdClickListener implements View.OnClickListener {
    final WallpaperListFragment fragment;

    OpenAdClickListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.handler.postDelayed(new UnlockAnimationRunnable(this), 600L);

        if (fragment.keyManager != null) {
            fragment.keyManager.loadVipAd();

        }
        Analytics.sendEvent(fragment.getAppContext(), "ClickVipLimitTipsToOpenAd");
    }
}
