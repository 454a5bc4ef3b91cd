package com.garvinex.sdk.adscore.engine;

/**
 * Ad networks that ads can be loaded from.
 */
public enum AdNetwork {
    /**
     * Picks which callback class loadAds uses for the fetch.
     */
    PubNative,
    Glispa
}
