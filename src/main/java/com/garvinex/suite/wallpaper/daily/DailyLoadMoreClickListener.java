/*
 * Loads the next page of older daily wallpapers when the list footer is tapped. It reads the
 * fragment's loader, adapter and footer, and asks the loader for items published before the last
 * one shown. The results come back through DailyWallpaperFragment.onPostSuccessExecute.
 */
package com.garvinex.suite.wallpaper.daily;

import android.view.View;

import com.garvinex.suite.utils.net.NetworkUtils;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.DateUtils;
import com.garvinex.suite.wallpaper.util.ToastUtils;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.List;

class DailyLoadMoreClickListener implements View.OnClickListener {

    final DailyWallpaperFragment fragment;

    DailyLoadMoreClickListener(DailyWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When the loader reports no next page, the footer switches to the no-more text instead of
        // starting a request.
        if (fragment.wallpaperLoader != null && !fragment.wallpaperLoader.hasNext()) {
            fragment.setFooterText(fragment.noMoreText);
            return;
        }

        if (fragment.wallpaperLoader == null || !fragment.wallpaperLoader.hasNext() || fragment.wallpaperLoader.isLoading()) {
            return;
        }
        // The paging cursor comes from the last item, so an empty list cannot page.
        List<WallpaperModel> wallpaperModels = fragment.adapter.getItems();
        if (wallpaperModels == null || wallpaperModels.isEmpty()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(fragment.getAppContext())) {
            ToastUtils.showToast(fragment.getAppContext(), R.string.no_network);
            return;
        }
        if (fragment.footerText != null) {
            fragment.footerText.setText(fragment.loadingText);
        }
        // The cursor is the last item's publish time in epoch seconds. With reset=false the new
        // page is appended to the adapter rather than replacing it.
        String pubTimeStr = wallpaperModels.get(wallpaperModels.size() - 1).getPubTime();
        long pubTime = DateUtils.parseDateToEpochSeconds(pubTimeStr);
        fragment.wallpaperLoader.loadWallpapers(DailyWallpaperFragment.TAG, false, ExecuteType.MORE, pubTime);

    }
}
