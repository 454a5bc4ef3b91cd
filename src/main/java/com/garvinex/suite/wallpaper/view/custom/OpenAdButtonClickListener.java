/*
 * Handles a click by asking the owner's wallpaper provider, when there is one, to load a VIP ad,
 * then logs the click with the current wallpaper id.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

import com.garvinex.suite.wallpaper.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

class OpenAdButtonClickListener implements android.view.View.OnClickListener {

    final VipWallpaperPageView owner;

    OpenAdButtonClickListener(VipWallpaperPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.wallpaperProvider != null)
        {
            owner.wallpaperProvider.loadVipAd();
        }
        Map map = new HashMap();
        // Without a current model the value is the literal "null", so the event always carries the
        // key.
        map.put("WallpaperId", owner.getCurrModel() != null ? "" + owner.getCurrModel().getWallpaperId() : "null");
        Analytics.sendEvent(owner.getApplicationContext(), "ClickUnlockWallpaperToOpenAd", map);
    }
}
