/*
 * Spinner image that draws its background drawable stretched to a fixed size. When there is no
 * background, it falls back to the startup_logo resource. startAnimation spins it about its
 * center, stop clears the spin, and hide clears the spin and removes the view from layout.
 */
package com.garvinex.suite.wallpaper.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.garvinex.suite.utils.resource.ResourceHelper;

public class LoadProgressBar extends ImageView {
    private Paint paint = null;
    private Drawable drawable = null;
    /**
     * Zero means unset. onDraw then fills width and height from the view's size on the first draw
     * and keeps those values afterwards, so they are not updated if the view is later resized.
     */
    private int width = 0;
    private int height = 0;
    private ResourceHelper resourceHelper = null;
    private RotateAnimation rotateAnimation;

    public LoadProgressBar(Context context) {
        super(context);
        init();
    }

    public LoadProgressBar(Context context, boolean useDefaultSize) {
        super(context);
        // init must run first because it creates resourceHelper, which the dimension lookups below
        // depend on.
        init();
        width = getResources().getDimensionPixelSize(resourceHelper.getDimenId("default_progress_bar_width"));
        height = getResources().getDimensionPixelSize(resourceHelper.getDimenId("default_progress_bar_height"));
    }

    public LoadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        resourceHelper = ResourceHelper.getInstance(getContext());
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.setFocusable(true);
    }

    public void hide() {
        clearAnimation();
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // Reads the background on every draw, so a background changed at runtime is used on the
        // next frame.
        drawable = getBackground();
        if (drawable == null) {
            drawable = getResources().getDrawable(resourceHelper.getDrawableId("startup_logo"));
        }

        if (width == 0) {
            width = this.getWidth();
        }
        if (height == 0) {
            height = this.getHeight();
        }
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void startAnimation() {
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With repeat count 1000, the animation runs 1001 turns of 20 s each, about 5.6 hours in
        // all. setFillAfter holds the final angle once it ends.
        rotateAnimation.setRepeatCount(1000);
        rotateAnimation.setDuration(20 * 1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
        // Calls View.startAnimation(Animation), not this no-argument overload, so it does not
        // recurse.
        this.startAnimation(rotateAnimation);
    }

    public void stop() {
        clearAnimation();
    }
}
