/*
 * Ends the owner's pull-to-refresh state and, when a wallpaper loader exists, clears its loading
 * flag.
 */
package com.garvinex.suite.wallpaper.view.custom;

class RefreshCompleteAndNotifyRunnable implements Runnable {

    final PullRefreshListener listener;

    RefreshCompleteAndNotifyRunnable(PullRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.pullRefreshView.onRefreshComplete();
        // With a null loader, only the refresh completion happens.
        if (listener.owner.wallpaperLoader != null)
        {
            listener.owner.wallpaperLoader.setLoading(false);
        }
    }
}
