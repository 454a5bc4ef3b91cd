/*
 * Turns a PubNative JSON answer into AdItem objects, one per element of the ads array, in order.
 * Each ad's app_details supply the package and category, its top-level fields supply texts and
 * URLs, and its beacons are sorted by type into impression and click URL lists.
 */
package com.garvinex.sdk.adscore.model.parser;

import com.garvinex.sdk.adscore.model.AdItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a PubNative answer: "ads", each with its app_details and its impression and click beacons.
 * An answer without ads gives an empty list.
 */
public class CpaAdParser {

    public static List<AdItem> parseAds(JSONObject json) {
        List<AdItem> ads = new ArrayList<>();
        // A null answer is handled like a missing array: the loop never runs and the list stays
        // empty.
        JSONArray array = json == null ? null : json.optJSONArray("ads");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject ad = array.optJSONObject(i);
            JSONObject details = ad.optJSONObject("app_details");
            AdItem item = new AdItem();
            // optString returns "" for a missing key, so absent fields become empty strings, not
            // null; missing app_details likewise leaves appId and subtitle empty.
            item.appId = details == null ? "" : details.optString("store_id");
            item.subtitle = details == null ? "" : details.optString("category");
            item.title = ad.optString("title");
            item.description = ad.optString("description");
            item.iconUrl = ad.optString("icon_url");
            item.bannerUrl = ad.optString("banner_url");
            item.clickUrl = ad.optString("click_url");
            JSONArray beacons = ad.optJSONArray("beacons");
            for (int j = 0; beacons != null && j < beacons.length(); j++) {
                JSONObject beacon = beacons.optJSONObject(j);
                // Beacons of other types are dropped; several impression or click beacons are all
                // kept.
                if ("impression".equals(beacon.optString("type"))) {
                    item.impressionUrls.add(beacon.optString("url"));
                } else if ("click".equals(beacon.optString("type"))) {
                    item.clickTrackingUrls.add(beacon.optString("url"));
                }
            }
            ads.add(item);
        }
        return ads;
    }
}
