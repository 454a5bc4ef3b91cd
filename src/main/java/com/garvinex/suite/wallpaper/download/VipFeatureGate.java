package com.garvinex.suite.wallpaper.download;

/**
 * When enabled, VipUnlockManager skips key granting and ad loading.
 */
public interface VipFeatureGate {
    boolean isEnabled();
}
