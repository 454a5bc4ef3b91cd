/*
 * Chooses the unlock button's action by comparing its title text with HTML-rendered string
 * resources. In the locked state it either shows an out-of-date toast or spends a key, unlocks,
 * toasts success and logs the unlock. In the no-keys state it requests a VIP ad and logs that
 * click. Any other title makes the click do nothing.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.text.Html;
import android.view.View;

import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

class UnlockButtonClickListener implements android.view.View.OnClickListener {

    final VipWallpaperPageView owner;

    UnlockButtonClickListener(VipWallpaperPageView wallpaperpageview) {
        owner = wallpaperpageview;
    }

    @Override
    public void onClick(View view) {
        // Html.fromHtml(...).toString() drops markup so the plain title can be compared. The match
        // works only while the title text equals the rendered resource exactly.
        if (owner.unlockTitleText.getText().toString().equals(Html.fromHtml(owner.getContext().getString(R.string.vip_wallpaper_unlock_locked)).toString()))
        {
            if (owner.checkWallpaperTimeUp())
            {
                ToastUtils.showCenteredToast(owner.getApplicationContext(), R.string.vip_wallpaper_out_of_date_tips);
            } else
            {
                // Spends a key first, then unlocks and reports success; without a provider the
                // wallpaper is still unlocked.
                if (owner.wallpaperProvider != null)
                {
                    owner.wallpaperProvider.revokeKey(null);
                }
                owner.unlockWithKey();
                ToastUtils.showToast(owner.getApplicationContext(), R.string.vip_wallpaper_unlock_successful);
                Map map = new HashMap();
                // Uses "null" as the id when there is no current model, so the key is always
                // present.
                map.put("WallpaperId", owner.getCurrModel() != null ? "" + owner.getCurrModel().getWallpaperId() : "null");
                Analytics.sendEvent(owner.getApplicationContext(), "ClickUnlockAndApplyVipWallpaper", map);
            }
        } else if (owner.unlockTitleText.getText().toString().equals(Html.fromHtml(owner.getContext().getString(R.string.vip_wallpaper_unlock_no_keys)).toString()))
        {
            if (owner.wallpaperProvider != null)
            {
                owner.wallpaperProvider.loadVipAd();
            }
            // Logs the same event name and payload as OpenAdButtonClickListener, so both entry
            // points count together.
            Map map = new HashMap();
            map.put("WallpaperId", owner.getCurrModel() != null ? "" + owner.getCurrModel().getWallpaperId() : "null");
            Analytics.sendEvent(owner.getApplicationContext(), "ClickUnlockWallpaperToOpenAd", map);
        }
    }
}
