/*
 * Update listener for the unlock box fade-in. It copies each animated value, going from 0 up to 1
 * over 100 ms, to the box's alpha; the cast needs a float animator.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.ValueAnimator;

class UnlockAlphaShowUpdater implements ValueAnimator.AnimatorUpdateListener {
    final VipWallpaperPageView owner;

    UnlockAlphaShowUpdater(VipWallpaperPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        owner.unlockBox.setAlpha((Float) animator.getAnimatedValue());
    }
}
