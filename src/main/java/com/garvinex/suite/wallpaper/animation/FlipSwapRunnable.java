/*
 * Runs the second half of a flip: it swaps which text view is shown, writes the stored text into
 * both views, and turns the container back from a quarter turn to flat over 300 ms with
 * deceleration. Its listeners move the seek back from 1 to 0 and clear the switcher's animating
 * flag at the end.
 */
package com.garvinex.suite.wallpaper.animation;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class FlipSwapRunnable implements Runnable {

    final FlipTextSwitcher switcher;

    FlipSwapRunnable(FlipTextSwitcher switcher) {
        this.switcher = switcher;
    }

    public void run() {
        // The pivot is computed again here, so a container resized since flipTo still turns about
        // its current centre.
        float cx = switcher.container.getWidth() / 2.0F;
        float cy = switcher.container.getHeight() / 2.0F;
        // The hidden view and the shown view trade places; if neither view is GONE, visibility
        // stays the same.
        if (switcher.frontView.getVisibility() == View.GONE) {
            switcher.frontView.setVisibility(View.VISIBLE);
            switcher.backView.setVisibility(View.GONE);
        } else if (switcher.backView.getVisibility() == View.GONE) {
            switcher.frontView.setVisibility(View.GONE);
            switcher.backView.setVisibility(View.VISIBLE);
        }
        switcher.frontView.setText(switcher.currentText);
        switcher.backView.setText(switcher.currentText);
        // The start angle continues flipTo's direction: an unflipped turn ends at 90 and resumes
        // from -90, while a flipped turn ends at -90 and resumes from 90.
        if (!switcher.isFlipped) {
            switcher.currentAnimation = new FlipAnimation(-90F, 0.0F, cx, cy, 0.0F,
                    true);
        } else {
            switcher.currentAnimation = new FlipAnimation(90F, 0.0F, cx, cy, 0.0F,
                    true);
        }
        switcher.currentAnimation.setDuration(300L);
        switcher.currentAnimation.setFillAfter(true);
        switcher.currentAnimation.setInterpolator(new DecelerateInterpolator());
        switcher.currentAnimation
                .setAnimationListener(new FlipSwapAnimationListener(this));
        switcher.currentAnimation.setListener(new FlipSwapSeekListener(this));
        switcher.container.startAnimation(switcher.currentAnimation);
    }
}
