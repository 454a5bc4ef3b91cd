package com.garvinex.sdk.adscore.tracking;

import com.garvinex.library.f.JsonConverter;
import com.garvinex.sdk.adscore.engine.AdsEngine;
import com.garvinex.sdk.adscore.http.HttpUtil;
import com.garvinex.sdk.adscore.model.DeviceInfo;
import com.garvinex.suite.wallpaper.international.R;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit.RestAdapter;

/**
 * Asks the ad networks for ads, with the engine's tokens and device details. The server addresses
 * are the adscore_pubnative_url and adscore_glispa_url settings.
 */
public class AdFetcher {

    /**
     * PubNative: a GET through retrofit, answered with a JSONObject on the main thread.
     */
    public static void fetchAds(int amount, retrofit.Callback callback) {
        AdsEngine engine = AdsEngine.getInstance();
        DeviceInfo device = engine.getDeviceInfo();
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(device.context.getString(R.string.adscore_pubnative_url))
                .setConverter(new JsonConverter())
                .build();
        restAdapter.create(PubNativeService.class).getAds(engine.getPubNativeToken().getText(), amount,
                "android", device.osVersion, device.deviceModel, device.locale, device.bundleId, callback);
    }

    /**
     * Glispa: a JSON POST through okhttp, answered on a background thread.
     */
    public static void fetchAds(int amount, com.squareup.okhttp.Callback callback) {
        AdsEngine engine = AdsEngine.getInstance();
        DeviceInfo device = engine.getDeviceInfo();
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", engine.getGlispaToken().getValue());
        params.put("count", amount);
        params.put("os", "android");
        params.put("os_version", device.osVersion);
        params.put("device_model", device.deviceModel);
        params.put("locale", device.locale);
        params.put("bundle_id", device.bundleId);
        HttpUtil.post(device.context.getString(R.string.adscore_glispa_url) + "/glispa/native",
                new JSONObject(params).toString(), HttpUtil.JSON_MEDIA_TYPE, callback);
    }
}
