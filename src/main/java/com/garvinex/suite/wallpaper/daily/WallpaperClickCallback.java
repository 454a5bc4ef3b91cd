/*
 * Item click callback for the wallpaper grid. It finds the clicked wallpaper's position in the
 * adapter by id, then posts a GridHideEvent with that index on the event bus. It also logs two
 * analytics events, the second carrying the wallpaper id.
 */
package com.garvinex.suite.wallpaper.daily;

import com.garvinex.suite.wallpaper.adapter.OnItemClickListener;
import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.bus.BusProvider;
import com.garvinex.suite.wallpaper.bus.events.GridHideEvent;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.HashMap;
import java.util.List;

class WallpaperClickCallback implements OnItemClickListener<WallpaperModel> {
    final WallpaperListFragment fragment;

    WallpaperClickCallback(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(WallpaperModel wallpaper) {
        List<WallpaperModel> wallpapers = fragment.adapter.getItems();
        if (wallpapers == null) {
            return;
        }

        // Matches by id rather than by object identity. The first match wins and ends the loop. If
        // the id is absent, nothing is posted or logged.
        for (int i = 0, n = wallpapers.size(); i < n; ++i) {
            WallpaperModel candidate = wallpapers.get(i);
            if (candidate.getWallpaperId() == wallpaper.getWallpaperId()) {
                // consumeRefreshState() runs only when a match is found, and only once per click.
                BusProvider.getBus().post(new GridHideEvent(true, i, 1, fragment.consumeRefreshState()));

                Analytics.sendEvent(fragment.getAppContext(), "GridViewExitViaClickWallpaper");

                HashMap<String, String> gaDataMap = new HashMap<>();
                // Prefixing an empty string turns the numeric id into its decimal text; for
                // example, 42 becomes "42".
                gaDataMap.put("WallpaperId", "" + wallpaper.getWallpaperId());

                Analytics.sendEvent(fragment.getAppContext(), "GridViewToVIPExitViaClickWallpaper", gaDataMap);

                return;
            }
        }
    }
}
