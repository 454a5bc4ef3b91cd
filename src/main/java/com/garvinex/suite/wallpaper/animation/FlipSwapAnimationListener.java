/*
 * Ends the whole flip: once the second quarter turn finishes, it clears the switcher's isAnimating
 * flag so the next flipTo skips cancelling, and it resets both seeks to 0.
 */
package com.garvinex.suite.wallpaper.animation;

import android.view.animation.Animation;

class FlipSwapAnimationListener implements Animation.AnimationListener {

    final FlipSwapRunnable swapRunnable;

    FlipSwapAnimationListener(FlipSwapRunnable swapRunnable) {
        this.swapRunnable = swapRunnable;
    }

    public void onAnimationEnd(Animation animation) {
        swapRunnable.switcher.isAnimating = false;
        swapRunnable.switcher.backView.setSeek(0.0F);
        swapRunnable.switcher.frontView.setSeek(0.0F);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
