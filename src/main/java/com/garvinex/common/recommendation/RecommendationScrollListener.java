/*
 * Forwards every scroll event to the fragment's optional scrollListener. It also requests the next
 * page once scrolling nears the end of displayItems, while more pages exist, nothing is refreshing
 * and the network is up.
 */
package com.garvinex.common.recommendation;

import android.widget.AbsListView;

import com.garvinex.suite.utils.net.NetworkUtils;

class RecommendationScrollListener implements AbsListView.OnScrollListener {
    final RecommendationFragment fragment;

    RecommendationScrollListener(RecommendationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.scrollListener != null) {
            fragment.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // For example, a first visible row of 12 with one header gives (12 - 1) * 2 = 22.
        int index =  (firstVisibleItem - fragment.listView.getRefreshableView().getHeaderViewsCount()) * 2;
        if (index < 0) {
            index = 0;
        }
        // Start loading the next page shortly before the end of the list is reached
        if (fragment.hasMore && fragment.displayItems.size() > 0) {
            // With 30 items, index must be 21 to 23, which in practice is 22 because index is
            // even. With 6 items or fewer, this never fires.
            if (index > fragment.displayItems.size() - 10 && index < fragment.displayItems.size() - 6 && !fragment.listView.isRefreshing() && NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                fragment.listView.setRefreshing(false);
                // setRefreshing only shows the footer; this version of the list calls no listener for it.
                fragment.loadNextPage();
            }
        }
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (fragment.scrollListener != null) {
            fragment.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
