/*
 * Completes the daily fragment's ad list from the ads SDK. It adds SDK ads to adItems until there
 * are 5 entries, then passes the list to the DailyGridAdapter.
 */
package com.garvinex.suite.wallpaper.daily;

import com.garvinex.common.recommendation.RecommendedAppModel;
import com.garvinex.sdk.adscore.model.AdItem;
import com.garvinex.sdk.adscore.engine.AdsCallback;
import com.garvinex.suite.wallpaper.adapter.DailyGridAdapter;

import java.util.List;

class RecommendedAdCallback implements AdsCallback {

    final DailyWallpaperFragment fragment;

    RecommendedAdCallback(DailyWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoAds() {
        // refresh ad data
        ((DailyGridAdapter) fragment.adapter).setRecommendations(fragment.adItems);

    }

    @Override
    public void onAdsLoaded(List<AdItem> ads) {
        // This counts the free slots rather than loaded ads. For example, 3 existing items and 4
        // SDK ads take 2, with ids 3 and 4, because each id is the list size at insert time. A
        // full list gives 0 or less, so the loop adds nothing.
        int loadedCount = 5 - fragment.adItems.size();
        for (int i = 0; i < Math.min(loadedCount, ads.size()); i++) {
            AdItem item = ads.get(i);
            RecommendedAppModel appModel = new RecommendedAppModel();
            appModel.setId(fragment.adItems.size());
            appModel.setAdData(item);
            appModel.setDesc(item.subtitle);
            appModel.setDescExtended(item.description);
            appModel.setCoverUrl(item.bannerUrl);
            appModel.setPackageName(item.appId);
            appModel.setIconUrl(item.iconUrl);
            appModel.setTitle(item.title);


            appModel.setDownloadPriority("ads_click");
            fragment.adItems.add(appModel);
        }
        // refresh ad data
        ((DailyGridAdapter) fragment.adapter).setRecommendations(fragment.adItems);
    }
}
