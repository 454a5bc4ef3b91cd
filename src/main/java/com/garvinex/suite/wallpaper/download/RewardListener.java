package com.garvinex.suite.wallpaper.download;

/**
 * Outcomes of AdRewardHelper.fetchAds. onAdLoaded and onStoreUrl name the advertised app's
 * package; onStateChanged gives the guide to show: 0 or 1 the download guide, 2 the share guide.
 */
public interface RewardListener {
    void onAdFinished();

    void onAdLoaded(String pkg);

    void onStoreUrl(String pkg);

    void onStateChanged(int state);
}
