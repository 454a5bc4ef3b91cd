/*
 * Retrofit callback for a PubNative fetch that turns a JSON body into ads for the listener, and
 * reports any failure as no ads. Unlike the Glispa path, nothing is posted to a handler, so the
 * listener runs on whichever thread Retrofit calls back on.
 */
package com.garvinex.sdk.adscore.engine;

import java.util.List;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import com.garvinex.sdk.adscore.model.AdItem;
import com.garvinex.sdk.adscore.model.parser.CpaAdParser;

class PubNativeCallback implements Callback {
    final AdsEngine engine;
    final AdsCallback listener;

    PubNativeCallback(AdsEngine engine, AdsCallback listener) {
        this.engine = engine;
        this.listener = listener;
    }

    public void handleResponse(final JSONObject json, Response response) {
        List<AdItem> ads = CpaAdParser.parseAds(json);
        // Ads whose app installTracker has seen installed are removed. An empty result after this
        // counts as no ads.
        ads = engine.installTracker.withoutInstalled(ads);

        if (ads.size() == 0) {
            listener.onNoAds();
        } else {
            listener.onAdsLoaded(ads);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        listener.onNoAds();
    }

    @Override
    public void success(Object object, Response response) {
        // The response body is expected to be a JSONObject; the cast throws otherwise.
        handleResponse((JSONObject) object, response);
    }
}
