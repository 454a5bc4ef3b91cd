/*
 * Scroll listener that loads the next page when the user stops scrolling near the end of the list.
 * onScroll records in the fragment's shared loading flag whether the list is close to its end.
 * onScrollStateChanged acts on that flag only once scrolling goes idle. It uses the same guards as
 * the load-more button, apart from the network check.
 */
package com.garvinex.suite.wallpaper.daily;

import android.widget.AbsListView;

import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.List;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final WallpaperListFragment fragment;

    LoadMoreScrollListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && fragment.loading) {
            if (fragment.wallpaperLoader != null && fragment.wallpaperLoader.hasNext()) {
                // a load is already running
                if (fragment.wallpaperLoader.isLoading()) {
                    return;
                }
                List<WallpaperModel> wallpapers = fragment.adapter.getItems();
                if (wallpapers == null || wallpapers.isEmpty()) {
                    return;
                }

                if (fragment.footerText != null) {
                    fragment.footerText.setText(fragment.loadingText);
                }

                fragment.wallpaperLoader.requestPage(WallpaperListFragment.TAG, false, ExecuteType.MORE);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when fewer than two items lie below the visible ones. For example, first 10 and
        // visible 8 with total 19 give 20 > 19, which is true; with total 20 the result is false.
        fragment.loading = 2 + firstVisibleItem + visibleItemCount > totalItemCount;
    }
}
