/*
 * Runs 700 ms after a single click that began shrinking the page. If the share tools are already
 * visible it closes them; otherwise it sends a WallpaperSingleClick analytics event and asks the
 * tools to show share views for the current model and image type.
 */
package com.garvinex.suite.wallpaper.view.custom;

import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.HashMap;

class PreviewSingleClickRunnable implements Runnable {

    final WallpaperPreviewFragment owner;

    PreviewSingleClickRunnable(WallpaperPreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        if (owner.subToolViews != null && owner.subToolViews.isVisible()) {
            owner.subToolViews.closeView();
        } else {
            WallpaperModel model = owner.getCurrModel();
            if (model != null) {
                HashMap map = new HashMap<>();
                // The id is concatenated to an empty string so the map holds text; with no current
                // model the event goes out without parameters.
                map.put("imageId", "" + model.getWallpaperId());
                map.put("imageTime", model.getPubTime());
                Analytics.sendEvent(owner.getApplicationContext(), "WallpaperSingleClick", map);
            } else {
                Analytics.sendEvent(owner.getApplicationContext(), "WallpaperSingleClick");
            }

            if (owner.subToolViews != null) {
                owner.subToolViews.showShareViews(null, owner.getCurrModel(), owner.getCurrImageType(), null);
            }
        }
    }
}
