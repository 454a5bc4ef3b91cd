/*
 * Receives Facebook native ads for the daily fragment. It converts each one into a
 * RecommendedAppModel in the fragment's adItems. It then either hands the list to the grid adapter
 * or asks the ads SDK to fill the remaining slots.
 */
package com.garvinex.suite.wallpaper.daily;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager.Listener;
import com.garvinex.common.recommendation.RecommendedAppModel;
import com.garvinex.suite.wallpaper.adapter.DailyGridAdapter;

class NativeAdsLoadListener implements Listener {

    final DailyWallpaperFragment fragment;

    NativeAdsLoadListener(DailyWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdError(AdError error) {

        // Any Facebook error switches entirely to the SDK, which may then fill all 5 slots because
        // adItems is still empty.
        fragment.initSdkAds();
    }

    @Override
    public void onAdsLoaded() {

        // Each unique ad becomes one model with its position as id, no package name and the
        // ads_click priority.
        int count = fragment.nativeAdsManager.getUniqueNativeAdCount();
        for (int i = 0; i < count; i++) {
            NativeAd ad = fragment.nativeAdsManager.nextNativeAd();
            RecommendedAppModel appModel = new RecommendedAppModel();
            appModel.setId(i);
            appModel.setAdData(ad);
            appModel.setDesc(ad.getAdSubtitle());
            appModel.setDescExtended(ad.getAdBody());
            appModel.setCoverUrl(ad.getAdCoverImage().getUrl());
            appModel.setPackageName("");
            appModel.setIconUrl(ad.getAdIcon().getUrl());
            appModel.setTitle(ad.getAdTitle());
            appModel.setDownloadPriority("ads_click");
            fragment.adItems.add(appModel);

        }
        // fewer than 5 Facebook ads: fill up from the ads SDK
        if(count<5){
            fragment.initSdkAds();
        }else{
            // refresh ad data
            ((DailyGridAdapter) fragment.adapter).setRecommendations(fragment.adItems);
        }
    }

}
