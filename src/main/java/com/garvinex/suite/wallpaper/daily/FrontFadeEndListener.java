/*
 * Runs when the fade back to the front image in animateToBlur ends, restoring the starting seek
 * values of 1 for the front image and 0 for the back.
 */
package com.garvinex.suite.wallpaper.daily;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FrontFadeEndListener extends AnimatorListenerAdapter {

    final SingleWallpaperFragment owner;

    FrontFadeEndListener(SingleWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.frontImage.setSeek(1f);
        owner.backImage.setSeek(0f);
    }
}
