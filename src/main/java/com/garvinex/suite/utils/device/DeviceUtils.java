package com.garvinex.suite.utils.device;

import android.content.Context;
import android.os.Build;

public class DeviceUtils {

    /**
     * Maker, model and Android version for analytics, e.g. "samsung,SM-G900F,6.0.1".
     */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + "," + Build.MODEL + "," + Build.VERSION.RELEASE;
    }
}
