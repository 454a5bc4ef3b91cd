package com.garvinex.common.requestcache;

import android.content.Context;

import java.lang.reflect.Proxy;

import retrofit.RestAdapter;

/**
 * Wraps a retrofit service so that calls ending in a CacheCallback go through the on-device cache.
 * Cached answers are JSON text, so the RestAdapter must convert bodies to JSONObject.
 */
public class CachedServiceFactory {

    @SuppressWarnings("unchecked")
    public <T> T create(Context context, RestAdapter restAdapter, Class<T> service) {
        T target = restAdapter.create(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new CacheInvocationHandler(target,
                        context.getSharedPreferences("request_cache", Context.MODE_PRIVATE)));
    }
}
