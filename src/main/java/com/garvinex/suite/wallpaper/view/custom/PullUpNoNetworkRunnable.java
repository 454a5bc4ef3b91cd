/*
 * Ends the owner's pull-refresh view state through the listener's owner, calling onRefreshComplete
 * and nothing else.
 */
package com.garvinex.suite.wallpaper.view.custom;

class PullUpNoNetworkRunnable implements Runnable {

    final PullRefreshListener listener;

    PullUpNoNetworkRunnable(PullRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.pullRefreshView.onRefreshComplete();
    }
}
