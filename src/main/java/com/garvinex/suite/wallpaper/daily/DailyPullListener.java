/*
 * Handles pull gestures on the daily list. Every path that does not start a load posts message -1
 * to the fragment's refreshHandler after 100 ms, which ends the refresh animation and clears the
 * loader's loading flag. A load that does start is finished by the loader's callbacks to the
 * fragment instead.
 */
package com.garvinex.suite.wallpaper.daily;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.garvinex.suite.utils.net.NetworkUtils;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.DateUtils;
import com.garvinex.suite.wallpaper.util.ToastUtils;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.List;

class DailyPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final DailyWallpaperFragment fragment;

    DailyPullListener(DailyWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    // pull down to refresh
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A missing or busy loader cannot take a new request, so the gesture is only closed.
        if (fragment.wallpaperLoader == null || fragment.wallpaperLoader.isLoading()) {
            fragment.refreshHandler.sendEmptyMessageDelayed(-1, 100);

            return;
        }
        List<WallpaperModel> wallpaperModels = fragment.adapter.getItems();
        // Nothing newer can exist when the first item is already from today, so no request is
        // sent.
        if (wallpaperModels == null || wallpaperModels.isEmpty()
                || DateUtils.isToday(wallpaperModels.get(0).
                getPubTime())) {
            fragment.refreshHandler.sendEmptyMessageDelayed(-1, 100);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(fragment.getAppContext())) {
            ToastUtils.showToast(fragment.getAppContext(), R.string.no_network);
            fragment.refreshHandler.sendEmptyMessageDelayed(-1, 100);
            return;
        }

        // Reloads from the top: reset=true replaces the items, the SILENT type is used and the
        // cursor is 0. loadMoreRequested pairs with the refreshRequested flag that a successful
        // SILENT load sets, which takeLoadingFlags reads later.
        fragment.wallpaperLoader.loadWallpapers(DailyWallpaperFragment.TAG, true, ExecuteType.SILENT, 0);
        fragment.setLoadMoreRequested(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.refreshHandler.sendEmptyMessageDelayed(-1, 100);
    }
}
