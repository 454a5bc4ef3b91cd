/*
 * When the first quarter turn ends, resets both seeks to 0 and posts the swap step to the
 * container, so the second turn starts on a later pass of the message loop and not inside this
 * callback.
 */
package com.garvinex.suite.wallpaper.animation;

import android.view.animation.Animation;

final class FlipStartListener implements Animation.AnimationListener {

    final FlipTextSwitcher switcher;

    FlipStartListener(FlipTextSwitcher switcher) {
        this.switcher = switcher;
    }

    public void onAnimationEnd(Animation animation) {
        switcher.frontView.setSeek(0.0F);
        switcher.backView.setSeek(0.0F);
        switcher.container.post(new FlipSwapRunnable(switcher));
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
