/*
 * Drives the owner page's unlock box alpha from a float animator, and leaves the alpha alone once
 * it has reached 1.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.ValueAnimator;

class AlphaUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {

    final VipWallpaperPageView owner;

    AlphaUpdateListener(VipWallpaperPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Fades the unlock box in until it is fully opaque
        if (!(owner.unlockBox.getAlpha() >= 1.0F))
        {
            // Assumes the animated values are Floats; any other type throws ClassCastException.
            owner.unlockBox.setAlpha(((Float)animator.getAnimatedValue()).floatValue());
        }
    }
}
