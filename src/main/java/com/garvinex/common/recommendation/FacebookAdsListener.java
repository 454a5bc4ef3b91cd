/*
 * Receives Facebook native-ad results for RecommendationFragment. An error becomes a Umeng event
 * carrying the error message, sent only while the fragment has an Activity. On success it builds
 * one RecommendedAppModel per ad into facebookItems and redraws the list through showItems, which
 * puts those ads first and then empties facebookItems.
 */
package com.garvinex.common.recommendation;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FacebookAdsListener implements NativeAdsManager.Listener {
    final RecommendationFragment fragment;

    FacebookAdsListener(RecommendationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdError(AdError adError) {
        if (fragment.getActivity() != null) {
            Map<String, String> map = new HashMap<>();
            // A null error is still reported, with "Unknown" as the message.
            map.put("ErrorMsg", adError == null ? "Unknown" : adError.getErrorMessage());
            MobclickAgent.onEvent(fragment.getActivity(), "RecommendationFacebookAdError", map);
        }
    }

    @Override
    public void onAdsLoaded() {
        fragment.facebookItems.clear();
        int count = fragment.facebookAdsManager.getUniqueNativeAdCount();
        // The count is capped at the requested number only when that request is 3 or less. For
        // example, 5 unique ads with a request of 3 give 3, while with a request of 10 all 5 are
        // used.
        if (count >= fragment.facebookAdRequestCount && fragment.facebookAdRequestCount <= 3) {
            count = fragment.facebookAdRequestCount;
        }
        for (int i = 0; i < count; i++) {
            NativeAd ad = fragment.facebookAdsManager.nextNativeAd();
            RecommendedAppModel item = new RecommendedAppModel();
            item.setId(i);
            item.setAdData(ad);
            item.setDesc(ad.getAdSubtitle());
            item.setDescExtended(ad.getAdBody());
            item.setCoverUrl(ad.getAdCoverImage().getUrl());
            item.setIconUrl(ad.getAdIcon().getUrl());
            item.setTitle(ad.getAdTitle());
            item.setDownloadPriority("ads_click");
            fragment.facebookItems.add(item);
        }
        List<RecommendedAppModel> list = new ArrayList<>();
        // A copy is passed because showItems clears displayItems before adding the list. Passing
        // displayItems itself would leave only the Facebook ads on screen.
        list.addAll(fragment.displayItems);
        fragment.showItems(list);
    }
}
