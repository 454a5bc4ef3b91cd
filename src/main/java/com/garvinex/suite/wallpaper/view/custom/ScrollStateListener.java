package com.garvinex.suite.wallpaper.view.custom;

/**
 * Single-method callback. Implementations receive the new state plus the flags supplied by the
 * caller.
 */
public interface ScrollStateListener {
    void onStateChanged(int state, boolean screenOnOff, int scrollDuration, boolean forceNoLoadMore);
}
