/*
 * Proxy handler behind CachedServiceFactory: every service call passes through invoke, which swaps
 * a trailing CacheCallback for a CacheStoreCallback before forwarding the call to the real
 * retrofit service. For PERSISTENT calls the key is the method name and each other argument joined
 * by '|', e.g. key "k", channel "c", page 1, size 20 gives getAppList|k|c|1|20, and the stored
 * text travels with the wrapper for comparison.
 */
package com.garvinex.common.requestcache;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * For PERSISTENT calls the stored answer, keyed by method and arguments, goes to onCacheLoaded
 * right away, before the request is sent.
 */
class CacheInvocationHandler implements InvocationHandler {
    final Object target;
    final SharedPreferences prefs;

    CacheInvocationHandler(Object target, SharedPreferences prefs) {
        this.target = target;
        this.prefs = prefs;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // A call with no arguments, or whose last argument is not a CacheCallback, is forwarded
        // unchanged.
        Object last = args == null || args.length == 0 ? null : args[args.length - 1];
        if (last instanceof CacheCallback) {
            CacheCallback callback = (CacheCallback) last;
            String key = null;
            String stored = null;
            if (callback.getCacheMode() == CacheMode.PERSISTENT) {
                StringBuilder builder = new StringBuilder(method.getName());
                for (int i = 0; i < args.length - 1; i++) {
                    builder.append('|').append(args[i]);
                }
                key = builder.toString();
                stored = prefs.getString(key, null);
                callback.onCacheLoaded(parse(stored));
            }
            // NONE calls are wrapped too, with a null key, so they are never stored and cached
            // stays false.
            args[args.length - 1] = new CacheStoreCallback(callback, prefs, key, stored);
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers see the service's own exception.
            throw e.getCause();
        }
    }

    /**
     * Missing or unparseable stored text gives null, which onCacheLoaded receives as no cache.
     */
    private static JSONObject parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
