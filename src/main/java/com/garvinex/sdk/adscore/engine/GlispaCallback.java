/*
 * Receives the OkHttp result of a Glispa fetch and passes the outcome to the listener through
 * mainHandler, so it reaches the main thread. A failure is posted as FailureTask and a response as
 * ListDeliveryTask.
 */
package com.garvinex.sdk.adscore.engine;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

import com.garvinex.sdk.adscore.model.AdItem;
import com.garvinex.sdk.adscore.model.parser.NativeAdParser;

class GlispaCallback implements Callback {
    final AdsEngine engine;
    final AdsCallback listener;

    GlispaCallback(AdsEngine engine, AdsCallback listener) {
        this.engine = engine;
        this.listener = listener;
    }

    @Override
    public void onFailure(Request request, IOException exception) {
        engine.mainHandler.post(new FailureTask(this));
    }

    @Override
    public void onResponse(Response response) {
        List<AdItem> ads = NativeAdParser.parseAds(response);
        // Ads for apps the install tracker knows are installed are dropped before delivery.
        ads = engine.installTracker.withoutInstalled(ads);

        engine.mainHandler.post(new ListDeliveryTask(this, ads));
    }
}
