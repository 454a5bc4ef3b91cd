package com.garvinex.common.recommendation.api;

import com.garvinex.common.requestcache.CacheCallback;

import org.json.JSONObject;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The recommendation server's app list: one page of apps with the app stores to open them in.
 */
public interface RecommendationService {

    @GET("/recommendation/apps")
    void getAppList(@Query("key") String key, @Query("channel") String channel, @Query("page") int page,
            @Query("size") int size, CacheCallback<JSONObject> callback);
}
