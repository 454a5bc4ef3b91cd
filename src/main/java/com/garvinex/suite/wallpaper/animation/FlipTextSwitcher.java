/*
 * Changes the text shown in a pair of stacked text views with a two-step card flip of their
 * container. flipTo turns the container a quarter turn away, and FlipStartListener then posts
 * FlipSwapRunnable, which swaps the visible view, writes the stored text and turns back.
 * FlipSwapAnimationListener clears isAnimating at the end. The package-private fields hold the
 * state that these helpers read and write, while setTextImmediately drops any flip and shows the
 * text at once.
 */
package com.garvinex.suite.wallpaper.animation;

import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.garvinex.suite.wallpaper.view.widget.AlphaTextView;

public class FlipTextSwitcher {

    private final int animationDuration;
    /**
     * isFlipped sets the turn direction for both halves, and currentText is what the swap step
     * writes into the views.
     */
    boolean isFlipped;
    String currentText;
    boolean isAnimating;
    FlipAnimation currentAnimation;
    ViewGroup container;
    AlphaTextView frontView;
    AlphaTextView backView;
    private final float initialRotation;

    public FlipTextSwitcher(ViewGroup container, AlphaTextView frontView, AlphaTextView backView) {
        animationDuration = 300;
        initialRotation = 0.0F;
        currentAnimation = null;
        this.container = container;
        // PERSISTENT_ANIMATION_CACHE keeps the drawing cache across animations.
        container.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
        this.frontView = frontView;
        this.backView = backView;
    }

    /**
     * Null text is ignored. Otherwise any flip is cancelled, without its end listener, and both
     * views get the text at once; isAnimating is left unchanged.
     */
    public void setTextImmediately(String txt) {
        if (txt != null) {
            if (currentAnimation != null) {
                currentAnimation.setAnimationListener(null);
            }
            container.clearAnimation();
            if (currentAnimation != null) {
                currentAnimation.cancel();
            }
            frontView.setSeek(0.0F);
            backView.setSeek(0.0F);
            frontView.setText(txt);
            backView.setText(txt);
        }
    }

    public void flipTo(boolean flipTag, String txt) {
        isFlipped = flipTag;
        currentText = txt;
        // The tags take the new text at once, while the visible text changes only in the swap
        // step.
        frontView.setTag(txt);
        backView.setTag(txt);
        float cx = container.getWidth() / 2.0F;
        float cy = container.getHeight() / 2.0F;
        // A flip in progress is cancelled, without its end listener, and both seeks are reset,
        // then a new flip starts from 0 degrees.
        if (isAnimating) {
            if (currentAnimation != null) {
                currentAnimation.setAnimationListener(null);
            }
            container.clearAnimation();
            if (currentAnimation != null) {
                currentAnimation.cancel();
            }
            frontView.setSeek(0.0F);
            backView.setSeek(0.0F);
        }
        // Set before starting, so a call made while a turn runs cancels it first; only the swap
        // step's end listener clears it.
        isAnimating = true;
        if (!flipTag) {
            currentAnimation = new FlipAnimation(0.0F, 90F, cx, cy, 0.0F, true);
        } else {
            currentAnimation = new FlipAnimation(0.0F, -90F, cx, cy, 0.0F, true);
        }
        currentAnimation.setDuration(300L);
        currentAnimation.setFillAfter(true);
        currentAnimation.setInterpolator(new AccelerateInterpolator());
        currentAnimation.setAnimationListener(new FlipStartListener(this));
        currentAnimation.setListener(new FlipSeekListener(this));
        container.startAnimation(currentAnimation);
    }
}
