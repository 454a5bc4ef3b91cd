/*
 * Toggles the owner's sub-tool panel on a single click. When the panel is visible it closes it.
 * Otherwise it logs a WallpaperSingleClick event and has the panel show share views for the
 * current model and image type.
 */
package com.garvinex.suite.wallpaper.view.custom;

import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.HashMap;

class VipSingleClickRunnable implements Runnable {

    final VipWallpaperPageView owner;

    VipSingleClickRunnable(VipWallpaperPageView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A single click hides the panel when it is shown, otherwise logs the click and shows it
        if (owner.subToolViews != null && owner.subToolViews.isVisible())
        {
            owner.subToolViews.closeView();
        } else
        {
            WallpaperModel model = owner.getCurrModel();
            if (model != null)
            {
                // With a model, the event carries its id and publish time; without one it is sent
                // with no extra data.
                HashMap map = new HashMap();
                map.put("imageId", "" + model.getWallpaperId());
                map.put("imageTime", model.getPubTime());
                Analytics.sendEvent(owner.getApplicationContext(), "WallpaperSingleClick", map);
            } else
            {
                Analytics.sendEvent(owner.getApplicationContext(), "WallpaperSingleClick");
            }
            // This is also reached when subToolViews is null, in which case only the event is
            // logged.
            if (owner.subToolViews != null)
            {
                owner.subToolViews.showShareViews(null, owner.getCurrModel(), owner.getCurrImageType(), null);
            }
        }
    }
}
