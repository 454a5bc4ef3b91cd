/*
 * Posted to the main handler to give the filtered Glispa ad list to the listener, reporting an
 * empty list as no ads.
 */
package com.garvinex.sdk.adscore.engine;

import java.util.List;

class ListDeliveryTask implements Runnable {
    final GlispaCallback callback;
    final List ads;

    ListDeliveryTask(GlispaCallback callback, List ads) {
        this.callback = callback;
        this.ads = ads;
    }

    @Override
    public void run() {
        if (ads.size() == 0) {
            callback.listener.onNoAds();
        } else {
            callback.listener.onAdsLoaded(ads);
        }
    }
}
