/*
 * Runs on the fragment's single-thread executor after showItems. It collects, as strings, the ids
 * of the given items that carry no ad data.
 */
package com.garvinex.common.recommendation;

import java.util.ArrayList;
import java.util.List;

class ItemLogTask implements Runnable {

    final RecommendationFragment fragment;
    final List items;

    ItemLogTask(RecommendationFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i ++) {
            // Items with ad data set, such as those built by AdsLoadListener and
            // FacebookAdsListener, are skipped. Every element is cast, so the list must hold only
            // RecommendedAppModel.
            if (((RecommendedAppModel)items.get(i)).getAdData() == null) {
                ids.add(""+((RecommendedAppModel)items.get(i)).getId());
            }
        }

        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
        }
    }
}
