/*
 * Pull-to-refresh listener for the wallpaper list. A pull down reloads the first page through the
 * fragment's loader, and a pull up only ends the gesture. Ending the gesture goes through the
 * fragment's handler as a delayed message, not as a direct call on the list view.
 */
package com.garvinex.suite.wallpaper.daily;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.garvinex.suite.utils.net.NetworkUtils;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.util.ToastUtils;

import java.util.List;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final WallpaperListFragment fragment;

    PullRefreshListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every early exit posts -1 after 100 ms, so the pull-to-refresh header is always completed.
     * On success the reload uses true with SILENT, the same call as RetryLoadClickListener.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Neither a null loader nor a load in progress leads to a request, so no second load is
        // started from here while the loader reports one running.
        if (fragment.wallpaperLoader == null || fragment.wallpaperLoader.isLoading()) {
            fragment.handler.sendEmptyMessageDelayed(-1, 100);
            return;
        }

        List<WallpaperModel> wallpapers = fragment.adapter.getItems();
        // An empty adapter ends the gesture silently, without telling the user.
        if (wallpapers == null || wallpapers.isEmpty()) {
            fragment.handler.sendEmptyMessageDelayed(-1, 100);
            return;
        }

        // Unlike the empty-list case, a missing network is shown to the user in a toast before the
        // gesture is ended.
        if (!NetworkUtils.isNetworkAvailable(fragment.getAppContext())) {
            ToastUtils.showToast(fragment.getAppContext(), R.string.no_network);
            fragment.handler.sendEmptyMessageDelayed(-1, 100);
            return;
        }
        fragment.wallpaperLoader.requestPage(WallpaperListFragment.TAG, true, ExecuteType.SILENT);

        // No -1 message is posted on this path, so the header is still refreshing when this method
        // returns.
        fragment.setLoadingMore(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull up never loads anything; it only schedules the same completion so the gesture
        // does not stay open.
        fragment.handler.sendEmptyMessageDelayed(-1, 100);
    }
}
