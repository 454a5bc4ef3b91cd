/*
 * Turns each native ad the ad SDK delivers into a RecommendedAppModel in the fragment's
 * pingStartItems, replacing the previous batch. It then posts WidgetsUpdateRunnable to the
 * fragment's handler. A null list leaves pingStartItems alone and posts nothing.
 */
package com.garvinex.common.recommendation;

import com.dorlelor.adsdk.a.NativeAdItem;
import com.dorlelor.adsdk.NativeAdsListener;

import java.util.ArrayList;

class AdsLoadListener implements NativeAdsListener {

    final RecommendationFragment fragment;

    AdsLoadListener(RecommendationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdsLoaded(ArrayList items) {
        if (items != null) {
            // The old batch is dropped first, so ids, which restart at 0, are unique only within
            // one batch.
            fragment.pingStartItems.clear();
            for (int i = 0; i < items.size(); i++) {
                NativeAdItem ad = (NativeAdItem) items.get(i);
                RecommendedAppModel item = new RecommendedAppModel();
                item.setId(i);
                item.setAdData(ad);
                item.setDesc("");
                item.setDescExtended(ad.getDescription());
                item.setCoverUrl("");
                item.setIconUrl(ad.getIconUrl());
                item.setTitle(ad.getTitle());
                // The index keeps each ad's download URL distinct within the batch.
                item.setDownloadUrl("fake_download_url_" + i);
                // This is the same priority tag FacebookAdsListener gives its ads.
                item.setDownloadPriority("ads_click");
                fragment.pingStartItems.add(item);
            }

            fragment.handler.post(new WidgetsUpdateRunnable(this));
        }
    }

    @Override
    public void onAdsFailed() {
        // Load failures are ignored.
    }
}
