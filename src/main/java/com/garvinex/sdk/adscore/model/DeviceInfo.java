/*
 * Snapshot of device details taken once at construction: package name, OS release, model and
 * language code.
 */
package com.garvinex.sdk.adscore.model;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * The device details that go with every ad request.
 */
public class DeviceInfo {
    public final Context context;
    public final String bundleId;
    public final String osVersion;
    public final String deviceModel;
    public final String locale;

    public DeviceInfo(Context context) {
        // The application context is kept rather than the given one, so holding it does not keep
        // an activity alive.
        this.context = context.getApplicationContext();
        bundleId = context.getPackageName();
        osVersion = Build.VERSION.RELEASE;
        deviceModel = Build.MODEL;
        locale = Locale.getDefault().getLanguage();
    }
}
