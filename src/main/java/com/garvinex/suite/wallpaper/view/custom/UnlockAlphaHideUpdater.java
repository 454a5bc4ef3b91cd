/*
 * Update listener for the unlock box fade-out. It copies each animated value, going from 1 down to
 * 0 over 100 ms, to the box's alpha; the cast needs a float animator.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.ValueAnimator;

class UnlockAlphaHideUpdater implements ValueAnimator.AnimatorUpdateListener {
    final VipWallpaperPageView owner;

    UnlockAlphaHideUpdater(VipWallpaperPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        owner.unlockBox.setAlpha((Float) animator.getAnimatedValue());
    }
}
