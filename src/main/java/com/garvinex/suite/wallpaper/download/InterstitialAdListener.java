package com.garvinex.suite.wallpaper.download;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the launch interstitial as soon as it has loaded; a failed load shows nothing.
 */
class InterstitialAdListener extends AdListener {

    final InterstitialAd interstitialAd;

    InterstitialAdListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        interstitialAd.show();
    }
}
