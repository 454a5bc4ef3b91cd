package com.garvinex.suite.utils.device;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The screen-size checks of ScreenUtils for callers without a context: they read the system
 * configuration.
 */
public class LayoutUtils {

    public static boolean isTablet() {
        return screenSize() >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLargeScreen() {
        return screenSize() >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    private static int screenSize() {
        return Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }
}
