/*
 * Retrofit interface for the update check: a GET to /common/app/update/ with package_name as a
 * query parameter, answered asynchronously through the callback.
 */
package com.garvinex.library.f;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface UpdateApi {
    @GET("/common/app/update/")
    void checkUpdate(@Query("package_name") String packageName, Callback<JSONObject> callback);
}
