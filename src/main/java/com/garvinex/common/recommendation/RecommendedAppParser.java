/*
 * Turns server JSON into RecommendedAppModel and AppStoreItem objects, reading each key with opt*
 * calls so a missing key gives a default instead of an exception. parseApps also drops apps that
 * need a newer Android version than the device runs.
 */
package com.garvinex.common.recommendation;

import android.os.Build;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendedAppParser {
    public static RecommendedAppModel parseApp(JSONObject json) {
        RecommendedAppModel model = new RecommendedAppModel();
        model.setId(json.optInt("id"));
        model.setAppId(json.optInt("app_id"));
        model.setMinSdkVersion(json.optInt("min_sdk_version"));

        model.setPackageName(json.optString("package_name"));
        model.setTitle(json.optString("title"));
        model.setDesc(json.optString("desc"));
        model.setDescExtended(json.optString("desc_extended"));
        model.setIconUrl(json.optString("icon_url"));
        model.setCoverUrl(json.optString("cover_url"));
        model.setLinkUrl(json.optString("link_url"));
        model.setDownloadUrl(json.optString("download_url"));
        model.setDownloadPriority(json.optString("download_priority"));

        return model;
    }

    public static ArrayList<RecommendedAppModel> parseApps(JSONArray json) {
        ArrayList<RecommendedAppModel> models = new ArrayList<RecommendedAppModel>();
        // json must be non-null and each entry must be a JSON object, since length() and parseApp
        // use them directly.
        for (int i = 0; i < json.length(); ++i) {
            RecommendedAppModel model = RecommendedAppParser.parseApp(json.optJSONObject(i));
            // Keeps a model only if the device's SDK_INT is at least its minSdkVersion. With
            // min_sdk_version 21, a device on 19 drops the app and one on 21 keeps it. A missing
            // key reads as 0 through optInt and always passes.
            if (Build.VERSION.SDK_INT >= model.getMinSdkVersion())
                models.add(model);
        }
        return models;
    }

    public static AppStoreItem parseAppStoreItem(JSONObject json) {
        AppStoreItem model = new AppStoreItem();
        model.setName(json.optString("name"));
        model.setVerboseName(json.optString("verbose_name"));
        model.setPackageName(json.optString("package_name"));
        return model;
    }

    public static ArrayList<AppStoreItem> parseAppStoreItems(JSONArray json) {
        ArrayList<AppStoreItem> models = new ArrayList<AppStoreItem>();
        // Unlike parseApps, this drops no entries, so the result has one item per array entry.
        for (int i = 0; i < json.length(); ++i) {
            models.add(RecommendedAppParser.parseAppStoreItem(json.optJSONObject(i)));
        }
        return models;
    }
}
