/*
 * Opens a tapped wallpaper from the Mine grid. It finds the item's position in the adapter, posts
 * a GridHideEvent with that position on the shared bus, and records two analytics events.
 */
package com.garvinex.suite.wallpaper.daily;

import com.garvinex.suite.wallpaper.adapter.OnItemClickListener;
import com.garvinex.suite.wallpaper.bus.BusProvider;
import com.garvinex.suite.wallpaper.bus.events.GridHideEvent;
import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.HashMap;
import java.util.List;

class MineWallpaperClickListener implements OnItemClickListener<WallpaperModel> {

    final MineWallpaperFragment fragment;

    MineWallpaperClickListener(MineWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(WallpaperModel item) {
        List<WallpaperModel> list = fragment.adapter.getItems();
        if (list != null) {
            int size = list.size();
            int index;
            // Linear search by wallpaper id; when nothing matches, index ends equal to size and
            // nothing is posted.
            for (index = 0; index < size; index++) {
                if (list.get(index).getWallpaperId() == item.getWallpaperId())
                    break;
            }
            if (index < size) {
                // The third argument is 2 here, where the daily grid passes 0; takeLoadingFlags
                // clears the fragment's flags as it reads them.
                BusProvider.getBus().post(new GridHideEvent(true, index, 2, fragment.takeLoadingFlags()));


                Analytics.sendEvent(fragment.getAppContext(), "GridViewExitViaClickWallpaper");
                HashMap<String, String> param = new HashMap<String, String>();
                param.put("WallpaperId", item.getWallpaperId() + "");
                // The second event carries the wallpaper id as a string.
                Analytics.sendEvent(fragment.getAppContext(), "GridViewToMineExitViaClickWallpaper", param);
            }

        }
    }
}
