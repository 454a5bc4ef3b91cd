package com.garvinex.suite.wallpaper.util;

/**
 * Drops repeated taps: one window shared by every caller.
 */
public class ThrottleGuard {

    private static long lastTime;

    public static boolean isRateLimited() {
        return isRateLimited(800);
    }

    /**
     * True when the last accepted call was less than interval ms ago; otherwise this call is
     * accepted and starts a new window.
     */
    public static synchronized boolean isRateLimited(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastTime < interval) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
