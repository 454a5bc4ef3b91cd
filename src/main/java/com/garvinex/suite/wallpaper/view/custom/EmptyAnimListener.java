/*
 * Animator listener whose end callback does nothing, for animations started without any follow-up
 * work.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class EmptyAnimListener extends AnimatorListenerAdapter {

    final WallpaperDetailDateView parent;

    EmptyAnimListener(WallpaperDetailDateView parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
