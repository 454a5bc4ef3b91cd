/*
 * Wrapper that CacheInvocationHandler puts in place of the caller's callback. All methods forward
 * to the wrapped callback except success, which, for a PERSISTENT call, compares the new answer's
 * text with the text stored before the request, overwrites the stored entry and then reports the
 * result.
 */
package com.garvinex.common.requestcache;

import android.content.SharedPreferences;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Stands in for the caller's callback: stores a PERSISTENT answer (key not null) and tells the
 * callback whether it equals the stored one.
 */
class CacheStoreCallback extends CacheCallback<Object> {
    final CacheCallback callback;
    final SharedPreferences prefs;
    final String key;
    final String stored;

    CacheStoreCallback(CacheCallback callback, SharedPreferences prefs, String key, String stored) {
        this.callback = callback;
        this.prefs = prefs;
        this.key = key;
        this.stored = stored;
    }

    @Override
    public CacheMode getCacheMode() {
        return callback.getCacheMode();
    }

    @Override
    public void onCacheLoaded(Object cached) {
        callback.onCacheLoaded(cached);
    }

    @Override
    public void onSuccess(Object result, Response response, boolean cached) {
        callback.onSuccess(result, response, cached);
    }

    @Override
    public void success(Object result, Response response) {
        boolean cached = false;
        if (key != null) {
            // The answer is compared and stored as text; a null result becomes the string "null".
            String text = String.valueOf(result);
            cached = text.equals(stored);
            // The entry is rewritten even when it matches, so it holds the latest answer.
            prefs.edit().putString(key, text).apply();
        }
        onSuccess(result, response, cached);
    }

    @Override
    public void failure(RetrofitError error) {
        callback.failure(error);
    }
}
