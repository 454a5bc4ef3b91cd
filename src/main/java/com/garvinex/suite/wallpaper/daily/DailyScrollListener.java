/*
 * Triggers automatic paging of the daily list. onScroll records in fragment.loading whether the
 * view is near the end, and onScrollStateChanged starts a MORE load once scrolling goes idle. The
 * fragment wraps this listener in a PauseOnScrollListener, which forwards both calls.
 */
package com.garvinex.suite.wallpaper.daily;

import android.widget.AbsListView;

import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.util.DateUtils;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.List;

class DailyScrollListener implements AbsListView.OnScrollListener {

    final DailyWallpaperFragment fragment;

    DailyScrollListener(DailyWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the visible range passes totalItemCount - 2. With 20 items, first 15 and 5
        // visible gives 20 > 18, so true; with first 12 it gives 17, so false.
        fragment.loading = firstVisibleItem + visibleItemCount > totalItemCount - 2;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Paging waits until scrolling stops near the end. The loader, empty-list and cursor rules
        // match the footer click.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && fragment.loading) {
            // Unlike the footer click, this path has no network check and leaves the footer alone
            // when there is no next page.
            if (fragment.wallpaperLoader == null || !fragment.wallpaperLoader.hasNext() || fragment.wallpaperLoader.isLoading()) {

                return;
            }
            List<WallpaperModel> wallpaperModels = fragment.adapter.getItems();
            if (wallpaperModels == null || wallpaperModels.isEmpty()) {

                return;
            }
            if (fragment.footerText != null) {
                fragment.footerText.setText(fragment.loadingText);
            }

            // Same cursor as the footer click: the last item's publish time in epoch seconds,
            // appended with reset=false.
            String pubTimeStr = wallpaperModels.get(wallpaperModels.size() - 1).getPubTime();

            long pubTime = DateUtils.parseDateToEpochSeconds(pubTimeStr);
            fragment.wallpaperLoader.loadWallpapers(DailyWallpaperFragment.TAG, false, ExecuteType.MORE, pubTime);

        }
    }
}
