package com.garvinex.common.recommendation;

import com.dorlelor.adsdk.a.a_2;
import com.dorlelor.adsdk.b_2;

import java.util.ArrayList;

class AdsLoadListener implements b_2 {

    final RecommendationFragment fragment;

    AdsLoadListener(RecommendationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ArrayList items) {
        // A null result is ignored, so the earlier PingStart items stay.
        if (items != null) {
            // Each successful load replaces the previous items instead of adding to them.
            fragment.pingStartItems.clear();
            for (int i = 0; i < items.size(); i++) {
                a_2 ad = (a_2) items.get(i);
                RecommendedAppModel item = new RecommendedAppModel();
                // Ids are list positions starting at 0.
                item.setId(i);
                item.setAdData(ad);
                item.setDesc("");
                item.setDescExtended(ad.b());
                item.setCoverUrl("");
                item.setIconUrl(ad.c());
                item.setTitle(ad.a());
                item.setDownloadUrl("fake_download_url_" + i);
                item.setDownloadPriority("ads_click");
                fragment.pingStartItems.add(item);
            }

            // The view update is posted through the fragment's handler instead of running inside
            // this callback.
            fragment.handler.post(new WidgetsUpdateRunnable(this));
        }
    }

    @Override
    public void a() {
        // Load failures are ignored.
    }
}
