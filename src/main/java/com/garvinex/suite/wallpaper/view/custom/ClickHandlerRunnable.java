/*
 * Runnable for a single tap on the wallpaper detail view that toggles its share panel. It reads
 * the parent's subToolViews, current model and image type, and either closes the panel or records
 * the tap and asks the panel to show.
 */
package com.garvinex.suite.wallpaper.view.custom;

import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.analytics.Analytics;

import java.util.HashMap;

/**
 * Single-tap handler. If the overlay panel is showing, the tap only hides it. Otherwise the click
 * is logged and the panel is shown.
 */
class ClickHandlerRunnable implements Runnable {

    final WallpaperDetailDateView parent;

    ClickHandlerRunnable(WallpaperDetailDateView parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.subToolViews != null && parent.subToolViews.isVisible()) {
            parent.subToolViews.closeView();
        } else {
            final WallpaperModel model = parent.getCurrModel();
            if (model != null) {
                HashMap<String, String> data = new HashMap<String, String>();
                // The id is turned into a string by concatenation; when no model is current, the
                // event is sent without the id and time map.
                data.put("imageId", "" + model.getWallpaperId());
                data.put("imageTime", model.getPubTime());
                Analytics.sendEvent(parent.getApplicationContext(), "WallpaperSingleClick", data);
            } else {
                Analytics.sendEvent(parent.getApplicationContext(), "WallpaperSingleClick");
            }

            if (parent.subToolViews != null) {
                // showShareViews returns at once for a null model, so with no current model the
                // panel stays hidden.
                parent.subToolViews.showShareViews(null, parent.getCurrModel(), parent.getCurrImageType(), null);
            }
        }
    }
}
