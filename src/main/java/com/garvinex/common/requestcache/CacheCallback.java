package com.garvinex.common.requestcache;

import retrofit.Callback;
import retrofit.client.Response;

/**
 * Callback of a request made through CachedServiceFactory. With PERSISTENT, onCacheLoaded gets the
 * stored answer (null if none) before the request goes out; onSuccess then gets the network answer,
 * with cached true when it equals the stored one.
 */
public abstract class CacheCallback<T> implements Callback<T> {

    public abstract CacheMode getCacheMode();

    public abstract void onCacheLoaded(T cached);

    public abstract void onSuccess(T result, Response response, boolean cached);

    @Override
    public void success(T result, Response response) {
        onSuccess(result, response, false);
    }
}
