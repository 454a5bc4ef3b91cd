package com.garvinex.suite.wallpaper.download;

/**
 * In the fallback path onPackageFound may fire several times before onNoData.
 */
public interface UnlockCallback {
    void onNoData();

    void onPackageFound(String packageName);
}
