/*
 * Handler that finishes the list fragment's refresh states. The message's what code picks the
 * action: -1 and 0 both complete the pull-to-refresh view but differ in what follows, and any
 * other code is ignored.
 */
package com.garvinex.suite.wallpaper.daily;

import android.os.Handler;
import android.os.Message;

import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ToastUtils;

/**
 * Uses the no-argument Handler constructor, so it runs on the looper of the thread that creates
 * it. handleMessage touches views, so that thread must be the main thread.
 */
class RefreshHandler extends Handler {
    final WallpaperListFragment fragment;

    RefreshHandler(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // -1 completes the pull-to-refresh and clears the loader's loading flag.
            // PullRefreshListener posts it after 100 ms.
            case -1: {
                fragment.pullListView.onRefreshComplete();

                if (fragment.wallpaperLoader != null) {
                    fragment.wallpaperLoader.setLoading(false);
                }
            }
            break;
            // 0 completes the refresh and shows a toast saying there are no more pictures. It
            // leaves the loader's loading flag as it is.
            case 0: {
                fragment.pullListView.onRefreshComplete();

                ToastUtils.showToast(fragment.getAppContext(), fragment.getStringOrEmpty(R.string.no_more_pic));
            }
            break;
            default: {

            }
        }
    }
}
