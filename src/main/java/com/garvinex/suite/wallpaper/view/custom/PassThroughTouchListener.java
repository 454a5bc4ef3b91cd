/*
 * Touch listener for WallpaperPagerController that always returns false. Every touch event stays
 * unconsumed and goes on to the view's normal handling.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.MotionEvent;
import android.view.View;

class  PassThroughTouchListener implements View.OnTouchListener {
    final WallpaperPagerController owner;

    PassThroughTouchListener(final WallpaperPagerController owner) {
        this.owner = owner;
    }

    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}
