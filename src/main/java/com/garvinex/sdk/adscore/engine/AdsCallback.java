package com.garvinex.sdk.adscore.engine;

import java.util.List;

import com.garvinex.sdk.adscore.model.AdItem;

/**
 * Listener class for Ads
 * success or failure.
 */
public interface AdsCallback {

    /**
     * Indicated that there were no ads available
     * from the network.
     */
    void onNoAds();

    /**
     * Some Ads have been loaded from the network.
     *
     * @param ads The list of ads loaded.
     */
    void onAdsLoaded(List<AdItem> ads);
}
