/*
 * Runs on the fragment's executor after addItems. It collects, as strings, the ids of the given
 * items that carry no ad data. Every element is cast to RecommendedAppModel.
 */
package com.garvinex.common.recommendation;

import java.util.ArrayList;
import java.util.List;

class SilentItemLogTask implements Runnable {
    final RecommendationFragment fragment;
    final List items;

    SilentItemLogTask(RecommendationFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i ++) {
            if (((RecommendedAppModel)items.get(i)).getAdData() == null) {
                ids.add(""+((RecommendedAppModel)items.get(i)).getId());
            }
        }
    }
}
