/*
 * Handles a tap on a non-NativeAd recommendation: it reports the click to the ad item, asks
 * AdsEngine to show it and logs an analytics event.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.garvinex.common.recommendation.RecommendedAppModel;
import com.garvinex.sdk.adscore.engine.AdsEngine;
import com.garvinex.sdk.adscore.model.AdItem;

class ZuiAdClickListener implements View.OnClickListener {
    final DailyGridAdapter adapter;
    final RecommendedAppModel model;

    ZuiAdClickListener(DailyGridAdapter adapter, RecommendedAppModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        ((AdItem) model.getAdData()).reportClicks();
        // DailyGridAdapter attaches this listener only after casting the same ad data to AdItem
        // for its impression.
        AdsEngine.getInstance().showAd((AdItem) model.getAdData());
        MobclickAgent.onEvent(adapter.context, "DailyPageZuiAdClicked");
    }
}
