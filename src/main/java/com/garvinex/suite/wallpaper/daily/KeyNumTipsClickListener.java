/*
 * Click handler for the key-number tips. It asks the fragment's key manager, when one is set, to
 * load its VIP ad, and it logs an analytics event even when no key manager is set.
 */
package com.garvinex.suite.wallpaper.daily;

import android.view.View;

import com.garvinex.suite.wallpaper.analytics.Analytics;

class KeyNumTipsClickListener implements View.OnClickListener {
    final WallpaperListFragment fragment;

    KeyNumTipsClickListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.keyManager != null) {
            fragment.keyManager.loadVipAd();
        }
        Analytics.sendEvent(fragment.getAppContext(), "ClickKeyNumTipsGetKeyToOpenAd");
    }
}
