/*
 * Connects the pull-to-refresh list's gestures to RecommendationFragment. Pulling up requests the
 * next feed page through the same loadNextPage call the scroll listener uses.
 */
package com.garvinex.common.recommendation;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Only onPullUpToRefresh acts, and it loads the next page; onPullDownToRefresh does nothing.
 */
class RecommendationRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final RecommendationFragment fragment;

    RecommendationRefreshListener(RecommendationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshBase) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshBase) {
        // Each pull-up sends a request; no check for one already in flight is made here.
        fragment.loadNextPage();
    }
}
