package com.garvinex.suite.wallpaper.view.custom;

/**
 * Runnable that only ends the pull refresh on the listener owner's view.
 */
class RefreshCompleteRunnable3 implements Runnable {

    final PullRefreshListener listener;

    RefreshCompleteRunnable3(PullRefreshListener pullrefreshlistener) {
        listener = pullrefreshlistener;
    }

    @Override
    public void run() {
        listener.owner.pullRefreshView.onRefreshComplete();
    }
}
