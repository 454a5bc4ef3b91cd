/*
 * Logs an analytics event through the adapter's context when the native ad is clicked; errors and
 * load events are ignored.
 */
package com.garvinex.suite.wallpaper.adapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.umeng.analytics.MobclickAgent;

class FacebookAdListener implements AdListener {
    final DailyGridAdapter adapter;

    FacebookAdListener(DailyGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
        MobclickAgent.onEvent(adapter.context, "DailyPageFacebookAdClicked");
    }
}
