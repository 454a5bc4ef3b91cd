/*
 * Handles a single tap on the wallpaper as a toggle for the share tools. An open sub-tool panel is
 * closed. Otherwise a WallpaperSingleClick analytics event is sent, with the image id and publish
 * time when a current model exists, and the share views are shown.
 */
package com.garvinex.suite.wallpaper.view.custom;

import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.analytics.Analytics;

import java.util.HashMap;

class SingleClickRunnable implements Runnable
{
    final DateDescViewController owner;

    SingleClickRunnable(DateDescViewController owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.subToolViews != null && owner.subToolViews.isVisible()) {
            owner.subToolViews.closeView();
        } else {
            WallpaperModel model = owner.getCurrModel();
            if (model != null) {
                HashMap<String, String> attributes = new HashMap<String, String>();
                // The empty-string concatenation turns the id into a String for the map.
                attributes.put("imageId", "" + model.getWallpaperId());
                attributes.put("imageTime", model.getPubTime());
                Analytics.sendEvent(owner.getApplicationContext(),
                        "WallpaperSingleClick", attributes);
            } else {
                Analytics.sendEvent(owner.getApplicationContext(), "WallpaperSingleClick");
            }
            // getCurrModel is read again here, so a null model is passed on as null.
            if (owner.subToolViews != null)
                owner.subToolViews.showShareViews(null, owner.getCurrModel(), owner.getCurrImageType(), null);
        }
    }
}
