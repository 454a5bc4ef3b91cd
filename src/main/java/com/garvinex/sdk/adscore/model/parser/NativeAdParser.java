/*
 * Parses an ad-server HTTP response into AdItem objects. The body is read once and parsed as a
 * JSON object. Each entry of its "ads" array becomes one item with text fields, image URLs, a
 * click URL and at most one impression and one click-tracking URL.
 */
package com.garvinex.sdk.adscore.model.parser;

import com.garvinex.sdk.adscore.model.AdItem;
import com.squareup.okhttp.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a Glispa answer: "ads", each with an impression and a click tracking URL. A failed or
 * unreadable answer gives an empty list.
 */
public class NativeAdParser {

    public static List<AdItem> parseAds(Response response) {
        List<AdItem> ads = new ArrayList<>();
        try {
            // A non-2xx status returns before the body is read.
            if (!response.isSuccessful()) {
                return ads;
            }
            // optJSONArray gives null when "ads" is absent or not an array, and the loop condition
            // then stops before the first pass.
            JSONArray array = new JSONObject(response.body().string()).optJSONArray("ads");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject ad = array.optJSONObject(i);
                AdItem item = new AdItem();
                // optString yields "" for a missing key.
                item.appId = ad.optString("package_name");
                item.title = ad.optString("title");
                item.subtitle = ad.optString("short_description");
                item.description = ad.optString("description");
                item.iconUrl = ad.optString("icon");
                item.bannerUrl = ad.optString("banner");
                item.clickUrl = ad.optString("click_url");
                // has() keeps an absent key from adding an empty string to the list.
                if (ad.has("impression_url")) {
                    item.impressionUrls.add(ad.optString("impression_url"));
                }
                if (ad.has("click_tracking_url")) {
                    item.clickTrackingUrls.add(ad.optString("click_tracking_url"));
                }
                ads.add(item);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ads;
    }
}
