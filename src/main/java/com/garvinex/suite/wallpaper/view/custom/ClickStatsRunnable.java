/*
 * Runnable that records a single tap on the wallpaper detail view, then asks its share panel to
 * show for the current model and image type.
 */
package com.garvinex.suite.wallpaper.view.custom;

import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.analytics.Analytics;

import java.util.HashMap;

/**
 * Logs a single click and shows the overlay panel. Unlike ClickHandlerRunnable, it does not
 * first hide a showing panel.
 */
class ClickStatsRunnable implements Runnable {

    final WallpaperDetailDateView parent;

    ClickStatsRunnable(WallpaperDetailDateView parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        final WallpaperModel model = parent.getCurrModel();
        if (model != null) {
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("imageId", "" + model.getWallpaperId());
            data.put("imageTime", model.getPubTime());
            Analytics.sendEvent(parent.getApplicationContext(), "WallpaperSingleClick", data);
        } else {
            Analytics.sendEvent(parent.getApplicationContext(), "WallpaperSingleClick");
        }

        if (parent.subToolViews != null) {
            // showShareViews ignores a null model, and on a panel that is already visible it
            // replays the slide-in rather than closing.
            parent.subToolViews.showShareViews(null, parent.getCurrModel(), parent.getCurrImageType(), null);
        }
    }
}
