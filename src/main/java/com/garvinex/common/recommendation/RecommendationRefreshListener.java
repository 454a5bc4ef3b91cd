package com.garvinex.common.recommendation;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.q;

/**
 * Only b acts, and it loads the next page; a does nothing.
 */
class RecommendationRefreshListener implements q<ListView> {
    final RecommendationFragment fragment;

    RecommendationRefreshListener(RecommendationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g<ListView> refreshBase) {
    }

    @Override
    public void b(g<ListView> refreshBase) {
        fragment.loadNextPage();
    }
}
