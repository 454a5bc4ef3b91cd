/*
 * Ends the owner's pull-to-refresh state, then sets the wallpaper loader's loading flag to false,
 * in that order.
 */
package com.garvinex.suite.wallpaper.view.custom;

class RefreshCompleteAndLoadRunnable implements Runnable {

    final PullRefreshListener listener;

    RefreshCompleteAndLoadRunnable(PullRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.pullRefreshView.onRefreshComplete();
        listener.owner.wallpaperLoader.setLoading(false);
    }
}
