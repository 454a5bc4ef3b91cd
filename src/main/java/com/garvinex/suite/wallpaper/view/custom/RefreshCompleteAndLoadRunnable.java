package com.garvinex.suite.wallpaper.view.custom;

/**
 * Ends the pull refresh first, then clears the wallpaper loader's loading flag.
 */
class RefreshCompleteAndLoadRunnable implements Runnable {

    final PullRefreshListener listener;

    RefreshCompleteAndLoadRunnable(PullRefreshListener pullrefreshlistener) {
        listener = pullrefreshlistener;
    }

    @Override
    public void run() {
        listener.owner.pullRefreshView.onRefreshComplete();
        listener.owner.wallpaperLoader.setLoading(false);
    }
}
