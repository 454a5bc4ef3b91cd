/*
 * Retrofit declaration of the PubNative request: each argument becomes a query parameter of a GET
 * to /pubnative/native under the adapter's endpoint.
 */
package com.garvinex.sdk.adscore.tracking;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

interface PubNativeService {

    @GET("/pubnative/native")
    void getAds(@Query("app_token") String appToken, @Query("ad_count") int adCount, @Query("os") String os,
            @Query("os_version") String osVersion, @Query("device_model") String deviceModel,
            @Query("locale") String locale, @Query("bundle_id") String bundleId, Callback<JSONObject> callback);
}
