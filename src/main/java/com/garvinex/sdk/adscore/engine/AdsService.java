package com.garvinex.sdk.adscore.engine;

/**
 * Marker interface for the ads services.
 */
public interface AdsService {
}
