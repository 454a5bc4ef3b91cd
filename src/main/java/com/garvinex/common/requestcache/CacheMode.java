package com.garvinex.common.requestcache;

/**
 * How a request made through CachedServiceFactory uses the on-device cache.
 */
public enum CacheMode {
    /**
     * The last answer is kept on the device and handed to onCacheLoaded before the request goes out.
     */
    PERSISTENT,
    NONE
}
