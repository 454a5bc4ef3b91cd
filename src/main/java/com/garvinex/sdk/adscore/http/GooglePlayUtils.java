/*
 * Checks whether the Play Store package is installed, using the application context held in
 * AdsEngine's DeviceInfo.
 */
package com.garvinex.sdk.adscore.http;

import android.content.pm.PackageManager;

import com.garvinex.sdk.adscore.engine.AdsEngine;

public class GooglePlayUtils {

    /**
     * True when the Play Store app is installed.
     */
    public static boolean isAvailable() {
        try {
            // Flag 0 asks for the basic package entry only; presence alone matters.
            AdsEngine.getInstance().getDeviceInfo().context.getPackageManager()
                    .getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
