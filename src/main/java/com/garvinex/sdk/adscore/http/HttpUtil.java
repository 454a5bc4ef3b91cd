/*
 * Sends HTTP requests asynchronously through one shared OkHttp client with a 15-second connect
 * timeout: get() fires a GET and discards the outcome through EmptyCallback, while post() sends
 * the given string as the body with the given media type and hands the result to the caller's
 * callback.
 */
package com.garvinex.sdk.adscore.http;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.concurrent.TimeUnit;

public class HttpUtil {
    private static final OkHttpClient client = new OkHttpClient();
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    static {
        client.setConnectTimeout(15, TimeUnit.SECONDS);
    }

    private static Request buildGetRequest(String url) {
        return new Request.Builder().url(url).build();
    }

    private static Request buildPostRequest(String url, String params, MediaType type) {
        // The params string is the whole request body, encoded with the charset named in type,
        // such as UTF-8 for JSON_MEDIA_TYPE.
        RequestBody body = RequestBody.create(type, params);
        return new Request.Builder().url(url).post(body).build();
    }

    private static void enqueueDefault(Request request) {
        client.newCall(request).enqueue(new EmptyCallback());
    }

    private static void enqueue(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }

    public static void get(String url) {
        enqueueDefault(buildGetRequest(url));
    }

    public static void post(String url, String params, MediaType type, Callback callback) {
        enqueue(buildPostRequest(url, params, type), callback);
    }

}
