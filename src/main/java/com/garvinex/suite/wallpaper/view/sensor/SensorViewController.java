package com.garvinex.suite.wallpaper.view.sensor;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds an image wider than the screen and pans across it horizontally, driven by the
 * accelerometer. scrollX stays within 0 and extraWidth, the part of the image past the screen.
 */
public class SensorViewController extends FrameLayout {
    /**
     * Pixels panned per 1 m/s^2 of sideways acceleration, over one 500 ms sensor step.
     */
    private static final int PIXELS_PER_UNIT = 40;

    private ObjectAnimator panAnimator;
    private int extraWidth;

    public SensorViewController(Context context) {
        super(context);
    }

    public SensorViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SensorViewController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Takes the extra width that can be panned (the image is laid out imageWidth wide by its own
     * params) and jumps to scrollX.
     */
    public void updateData(int imageWidth, int extraWidth, int scrollX) {
        this.extraWidth = extraWidth;
        sensorScrollTo(scrollX);
    }

    /**
     * Jumps to x at once, stopping any pan in progress.
     */
    public void sensorScrollTo(int x) {
        forceFinished();
        scrollTo(clamp(x), 0);
    }

    /**
     * A positive reading (device tilted to the left) pans toward the image's left edge, a negative
     * one toward its right edge, over 500 ms.
     */
    public void scrollBySenser(float acceleration) {
        forceFinished();
        panAnimator = ObjectAnimator.ofInt(this, "scrollX", clamp(getScrollX() - (int) (acceleration * PIXELS_PER_UNIT)));
        panAnimator.setDuration(500);
        panAnimator.start();
    }

    public void forceFinished() {
        if (panAnimator != null) {
            panAnimator.cancel();
        }
    }

    /**
     * Children are measured without a width limit, so the image keeps its full width past the
     * screen edge.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height);
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightMeasureSpec);
    }

    private int clamp(int x) {
        return Math.max(0, Math.min(x, extraWidth));
    }
}
