/*
 * Handles both pull gestures of the owner's pull-to-refresh pager. Pulling down fetches the first
 * page again only when the list is empty or its first item was not published today; otherwise it
 * just rebuilds or rewinds the pager. Pulling up requests the next page. When a request is made,
 * the refresh indicator is ended by the owner's onPost* callbacks. Other paths either end it
 * directly or post a helper runnable after 30 ms, with a toast when there is no network or no more
 * pictures.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.support.v4.view.ViewPager;

import com.garvinex.suite.utils.net.NetworkUtils;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.util.DateUtils;
import com.garvinex.suite.wallpaper.util.ToastUtils;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.List;

class PullRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ViewPager> {
    final VipWallpaperPageView owner;


    PullRefreshListener(VipWallpaperPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ViewPager> refreshView) {
        // With no loader, or with a load already running, no new request is made and a runnable is
        // posted after 30 ms instead.
        if (owner.wallpaperLoader == null || owner.wallpaperLoader.isLoading()) {
            owner.getZMHandler().postDelayed(
                    new RefreshCompleteAndNotifyRunnable(this), 30);
        } else {
            List<WallpaperModel> wallpaperList = owner.wallpaperAdapter
                    .getWallpaperList();
            // Without a network nothing is requested: a toast is shown and a runnable is posted.
            if (!NetworkUtils.isNetworkAvailable(owner.getApplicationContext())) {
                ToastUtils.showToast(owner.getApplicationContext(), R.string.no_network);
                owner.getZMHandler().postDelayed(new PullDownNoNetworkRunnable(this),
                        30);
            } else if (wallpaperList == null || wallpaperList.isEmpty()) {
                owner.wallpaperLoader.requestPage(VipWallpaperPageView.logTag, true, ExecuteType.REFRESH);
            } else if (!DateUtils.isToday(wallpaperList.get(0)
                    .getPubTime())) {
                // A first item not published today marks the list as out of date, so a full
                // refresh with reset true is requested, the same as for an empty list.
                owner.wallpaperLoader.requestPage(VipWallpaperPageView.logTag, true, ExecuteType.REFRESH);
            } else {
                // If the current fragment's hasSourceBitmap() is false, the adapter is set
                // again so the pages are rebuilt. Otherwise the pager jumps to the first item.
                if (owner.wallpaperAdapter != null
                        && owner.getCurrImageFragment() != null
                        && !owner.getCurrImageFragment()
                        .hasSourceBitmap()) {
                    owner.viewPager.setAdapter(owner.wallpaperAdapter);
                } else {
                    if (owner.wallpaperAdapter != null) {
                        owner.viewPager.setCurrentItem(0);
                    }
                }
                // Posted on both branches, because no request was made here that would end the
                // refresh through the owner's callbacks.
                owner.getZMHandler().postDelayed(
                        new PullDownListKeptRunnable(this), 30);
            }
        }
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ViewPager> refreshView) {
        if (owner.wallpaperLoader == null || !owner.wallpaperLoader.hasNext()
                || owner.wallpaperLoader.isLoading()) {
            // This branch covers three cases: no loader, no next page, or a load already running.
            // Only a present loader with no next page ends the pull at once and shows the "no
            // more" toast. The other cases post a runnable.
            if (owner.wallpaperLoader != null && !owner.wallpaperLoader.hasNext()) {
                owner.pullRefreshView.onRefreshComplete();
                ToastUtils.showToast(
                        owner.getApplicationContext(),
                        owner.getResources().getString(
                                R.string.no_more_pic));
            } else {
                owner.getZMHandler().postDelayed(
                        new RefreshCompleteAndLoadRunnable(this), 30);
            }
        } else {
            if (!NetworkUtils.isNetworkAvailable(owner.getApplicationContext())) {
                ToastUtils.showToast(owner.getApplicationContext(), R.string.no_network);
                owner.getZMHandler().postDelayed(new PullUpNoNetworkRunnable(this),
                        30);
            } else {
                List<WallpaperModel> wallpaperList = owner.wallpaperAdapter
                        .getWallpaperList();
                boolean isListEmpty = (wallpaperList == null || wallpaperList
                        .isEmpty());
                // Only a non-empty list asks for the next page; otherwise the pull just ends.
                if (!isListEmpty) {
                    // Uses reset false with ExecuteType.MORE; pull-down uses reset true with
                    // REFRESH.
                    owner.wallpaperLoader.requestPage(
                            VipWallpaperPageView.logTag, false, ExecuteType.MORE);
                } else {
                    owner.pullRefreshView.onRefreshComplete();
                }
            }
        }
    }
}
