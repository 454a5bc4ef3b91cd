/*
 * Builds the retrofit adapter for the recommendation server, reading answers through JsonConverter
 * as JSONObject, the body type the request cache stores.
 */
package com.garvinex.common.recommendation.api;

import android.content.Context;

import com.garvinex.library.f.JsonConverter;
import com.garvinex.suite.wallpaper.international.R;

import retrofit.RestAdapter;

public class RestAdapterFactory {

    /**
     * The server address is the recommendation_server_url setting.
     */
    public static RestAdapter create(Context context) {
        // No request interceptor is set, so unlike ApiClient no device headers go out.
        return new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.recommendation_server_url))
                .setConverter(new JsonConverter())
                .build();
    }
}
