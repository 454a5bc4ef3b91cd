/*
 * Handles both pull directions of the pull-to-refresh pager. A pull-down reloads from the top only
 * when the list is empty or its first item is not from today; otherwise it just resets the pager
 * to the current list. A pull-up loads the page after the last item. Paths that fetch nothing end
 * the pull indicator, most through a task posted 30 ms later on the owner's handler, and show a
 * toast when there is no network or no more data.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.support.v4.view.ViewPager;

import com.garvinex.suite.utils.net.NetworkUtils;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.util.DateUtils;
import com.garvinex.suite.wallpaper.util.ToastUtils;

import java.util.List;

class RefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ViewPager>
{
    final DateDescViewController owner;

    RefreshListener(DateDescViewController owner)
    {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ViewPager> refreshView)
    {
        if (owner.dataProvider == null || owner.dataProvider.isLoading()) {
            owner.getZMHandler().postDelayed(new DelayedRefreshLoadMoreTask(this), 30);
        } else {
            List<WallpaperModel> imageList = owner.wallpaperAdapter.getWallpaperList();
            if (!NetworkUtils.isNetworkAvailable(owner.getApplicationContext())) {
                ToastUtils.showToast(owner.getApplicationContext(), R.string.no_network);
                owner.getZMHandler().postDelayed(new DelayedRefreshCompleteTask(this), 30);
            } else {
                // A fetch is needed when there is no data or the newest item at index 0 is not
                // dated today; a first pubTime from yesterday triggers a REFRESH with start time
                // 0.
                boolean isNeedFetch = imageList == null || imageList.isEmpty() ||
                        !DateUtils.isToday(imageList.get(0).getPubTime());
                if (isNeedFetch) {
                    owner.dataProvider.loadWallpapers(DateDescViewController.TAG, true,
                            ExecuteType.REFRESH, 0L);
                } else {
                    // With today's data already in place, re-setting the adapter rebuilds the
                    // pages when the current fragment has no source bitmap; otherwise the pager
                    // just jumps back to the first item.
                    if (owner.wallpaperAdapter != null && owner.getCurrImageFragment() != null && !owner.getCurrImageFragment().hasSourceBitmap()) {
                        owner.viewPager.setAdapter(owner.wallpaperAdapter);
                    } else if (owner.wallpaperAdapter != null) {
                        owner.viewPager.setCurrentItem(0);
                    }
                    owner.getZMHandler().postDelayed(new DelayedRefreshAdapterTask(this), 30);
                }
            }
        }
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ViewPager> refreshView)
    {
        // Loading is skipped in three cases: no provider, no further pages, or a load already
        // running.
        if (owner.dataProvider == null || !owner.dataProvider.hasNext() || owner.dataProvider.isLoading()) {
            // Only the no-more-pages case (a provider with hasNext false) ends the pull at once
            // and tells the user. A missing or busy provider ends it through the posted empty
            // task.
            if (owner.dataProvider == null || owner.dataProvider.hasNext()) {
                owner.getZMHandler().postDelayed(new DelayedRefreshEmptyTask(this), 30);
            } else {
                owner.pullRefreshView.onRefreshComplete();
                ToastUtils.showToast(owner.getApplicationContext(), owner.getResources()
                        .getString(R.string.no_more_pic));
            }
        } else {
            if (!NetworkUtils.isNetworkAvailable(owner.getApplicationContext())) {
                ToastUtils.showToast(owner.getApplicationContext(), R.string.no_network);
                owner.getZMHandler().postDelayed(new DelayedRefreshNoNetworkTask(this), 30);
            } else {
                List<WallpaperModel> imageList = owner.wallpaperAdapter.getWallpaperList();
                // The next page is keyed by the last item's publish time in epoch seconds. With an
                // empty list nothing is requested and the pull just ends.
                if (imageList != null && !imageList.isEmpty()) {
                    String lastPubTime = imageList.get(imageList.size() - 1).getPubTime();
                    owner.dataProvider.loadWallpapers(DateDescViewController.TAG, false, ExecuteType.MORE,
                            DateUtils.parseDateToEpochSeconds(lastPubTime));
                } else {
                    owner.pullRefreshView.onRefreshComplete();
                }
            }
        }
    }
}
