package com.garvinex.suite.wallpaper.view.flip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.garvinex.suite.wallpaper.animation.FlipAnimation;

/**
 * The single/grid type button. Its drawable shows the button's own icon when not selected and the
 * other type's icon when selected; toggleFlip turns the button about the Y axis from that other
 * icon to its own, swapping them when it stands edge-on.
 */
public class FlipImageView extends ImageView implements Animation.AnimationListener, Runnable {
    private FlipAnimation firstHalf;

    public FlipImageView(Context context) {
        super(context);
    }

    public FlipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlipImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the button's own icon, unturned.
     */
    public void init() {
        firstHalf = null;
        clearAnimation();
        setSelected(false);
    }

    /**
     * Makes the button visible and plays the two 150 ms halves of the turn.
     */
    public void toggleFlip() {
        setVisiable();
        setSelected(true);
        firstHalf = new FlipAnimation(0f, 90f, getWidth() / 2f, getHeight() / 2f, 0f, true);
        firstHalf.setDuration(150);
        firstHalf.setInterpolator(new AccelerateInterpolator());
        firstHalf.setAnimationListener(this);
        startAnimation(firstHalf);
    }

    public void setVisiable() {
        setVisibility(VISIBLE);
    }

    public void setInVisiable() {
        firstHalf = null;
        clearAnimation();
        setVisibility(INVISIBLE);
    }

    /**
     * The end of the first half swaps to the own icon; the second half is posted so it starts
     * after this callback returns.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == firstHalf) {
            firstHalf = null;
            setSelected(false);
            post(this);
        }
    }

    /**
     * The second half, from the opposite edge back to 0 degrees.
     */
    @Override
    public void run() {
        FlipAnimation secondHalf = new FlipAnimation(-90f, 0f, getWidth() / 2f, getHeight() / 2f, 0f, true);
        secondHalf.setDuration(150);
        secondHalf.setInterpolator(new DecelerateInterpolator());
        startAnimation(secondHalf);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
