/*
 * Wraps its child in a layout that paints an expanding, fading circle over it when a touch gesture
 * is detected, and can zoom the whole view. onTouchEvent sets the ripple's centre and maximum
 * radius and turns on animating. draw then paints one frame and reposts invalidateTask, so it runs
 * again every frameRate milliseconds until the ripple's duration has passed. Type 1 ripples also
 * reveal a growing circular crop of a drawing cache captured at the first ripple. Every touch is
 * intercepted here and then forwarded to the last added child.
 */
package com.garvinex.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.garvinex.suite.wallpaper.international.R;

public class RippleView extends RelativeLayout {
    private View child;

    /**
     * Delay in milliseconds between frames; frameCount * frameRate is the elapsed ripple time.
     */
    private int frameRate = 10;
    private int rippleDuration = 400;
    private int rippleAlpha = 90;
    private int rippleColor;
    private float maxRadius = 0F;
    private Paint paint;
    private boolean animating = false;
    private Boolean zoomEnabled;
    private ScaleAnimation zoomAnimation;
    private int zoomDuration;
    private float zoomScale;
    private int ripplePadding;
    private Integer rippleType;
    private Bitmap drawingCache;
    private int frameCount = 0;
    private int bitmapFrame = 0;
    private Boolean centered;
    /**
     * -1 means unset; during a type 1 ripple it holds the milliseconds left when the bitmap reveal
     * began.
     */
    private int bitmapTotal = -1;
    private float centerX = -1;
    private float centerY = -1;
    private Handler handler;
    private GestureDetector gestureDetector;
    private int viewWidth;
    private int viewHeight;

    private Runnable invalidateTask = new RippleInvalidator(this);

    public RippleView(final Context context) {
        super(context);
        readAttributes(context, null);
    }

    public RippleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RippleView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Builds a transparent bitmap the size of the cache and paints an opaque circle at the ripple
     * centre. It then draws the cache with SRC_IN, so only the part inside the circle is kept. The
     * square around the circle is both source and destination, so the crop stays in place. The
     * caller recycles the result.
     */
    private Bitmap createRippleBitmap(final int radius) {
        Bitmap bitmap = Bitmap.createBitmap(drawingCache.getWidth(), drawingCache.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Paint paint = new Paint();
        Rect rect = new Rect((int) (centerX - radius), (int) (centerY - radius), (int) (centerX + radius), (int) (centerY + radius));
        paint.setAntiAlias(true);
        c.drawARGB(0, 0, 0, 0);
        c.drawCircle(centerX, centerY, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(drawingCache, rect, rect, paint);

        return bitmap;
    }

    /**
     * Outside edit mode, reads the styled attributes with defaults: white, type 0, 400 ms, 10 ms
     * frames, alpha 90, and zoom 1.03 over 200 ms. In edit mode, paint, handler and
     * gestureDetector stay null.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleView);

            rippleColor = a.getColor(R.styleable.RippleView_rv_color, Color.WHITE);
            rippleType = a.getInt(R.styleable.RippleView_rv_type, 0);
            zoomEnabled = a.getBoolean(R.styleable.RippleView_rv_zoom, false);
            centered = a.getBoolean(R.styleable.RippleView_rv_centered, false);
            rippleDuration = a.getInteger(R.styleable.RippleView_rv_rippleDuration, rippleDuration);
            frameRate = a.getInteger(R.styleable.RippleView_rv_framerate, frameRate);
            rippleAlpha = a.getInteger(R.styleable.RippleView_rv_alpha, rippleAlpha);
            ripplePadding = a.getDimensionPixelSize(R.styleable.RippleView_rv_ripplePadding, 0);
            handler = new Handler();
            zoomScale = a.getFloat(R.styleable.RippleView_rv_zoomScale, 1.03f);
            zoomDuration = a.getInt(R.styleable.RippleView_rv_zoomDuration, 200);
            a.recycle();
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(rippleColor);
            paint.setAlpha(rippleAlpha);
            // Lets draw run for this layout, which would otherwise skip its own drawing.
            setWillNotDraw(false);
            gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
            // Lets getDrawingCache supply the image that type 1 ripples reveal.
            setDrawingCacheEnabled(true);
        }
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        // Only the most recently added child is kept, and touch events are forwarded to it.
        this.child = child;
        super.addView(child, index, params);
    }

    @Override
    public void draw(final Canvas canvas) {
        super.draw(canvas);
        if (animating) {
            // With defaults, 400 <= frameCount * 10 ends the ripple at frame 40; the counters
            // reset and one more invalidate redraws without the circle.
            if (rippleDuration <= frameCount * frameRate) {
                animating = false;
                frameCount = 0;
                bitmapFrame = 0;
                bitmapTotal = -1;

                invalidate();

                return;
            } else {
                // Schedules the next frame, so each draw keeps the animation going.
                handler.postDelayed(invalidateTask, frameRate);
            }

            // The radius grows linearly with elapsed time: at frame 20 of 40 it is half of
            // maxRadius.
            canvas.drawCircle(centerX, centerY, maxRadius * (((float) frameCount * frameRate / rippleDuration)), paint);
            paint.setColor(getResources().getColor(android.R.color.holo_red_light));

            // type 1: past 40% of the ripple, also draw a growing circular cut-out of the cached drawing
            if (rippleType == 1 && drawingCache != null && ((float) frameCount * frameRate / rippleDuration) > 0.4f) {
                // Set once, at the first frame past 40%: with defaults that is frame 17, leaving
                // 400 - 170 = 230 ms, so the cut-out reaches maxRadius as the ripple ends.
                if (bitmapTotal == -1) {
                    bitmapTotal = (rippleDuration - frameCount * frameRate);
                }

                bitmapFrame++;

                Bitmap bitmap = createRippleBitmap((int) (maxRadius * (((float) bitmapFrame * frameRate / bitmapTotal))));

                canvas.drawBitmap(bitmap, 0, 0, paint);

                bitmap.recycle();
            }

            paint.setColor(rippleColor);

            // The alpha set here applies to the circle in the next frame. Type 1 keeps full alpha
            // until 60%, then fades by the reveal's progress. Other types fade linearly, e.g. 90 -
            // 45 = 45 at frame 20.
            if (rippleType == 1) {
                if (((float) frameCount * frameRate / rippleDuration) > 0.6f) {
                    paint.setAlpha((int) (rippleAlpha - (rippleAlpha * (((float) bitmapFrame * frameRate / bitmapTotal)))));
                } else {
                    paint.setAlpha(rippleAlpha);
                }
            } else {
                paint.setAlpha((int) (rippleAlpha - (rippleAlpha * (((float) frameCount * frameRate / rippleDuration)))));
            }

            frameCount++;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // Every touch goes to this view's onTouchEvent instead of straight to the children.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Scales about the centre to zoomScale and back, since one reversed repeat follows the
        // first pass.
        zoomAnimation = new ScaleAnimation(1.0f, zoomScale, 1.0f, zoomScale, w / 2, h / 2);
        zoomAnimation.setDuration(zoomDuration);
        zoomAnimation.setRepeatMode(Animation.REVERSE);
        zoomAnimation.setRepeatCount(1);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            // A new ripple starts only once the previous one has ended.
            if (!animating) {
                if (zoomEnabled) {
                    startAnimation(zoomAnimation);
                }

                // Type 2 covers the larger side; other types use half of it. For 300x200 with 10
                // px padding, type 0 gives 150 - 10 = 140.
                maxRadius = Math.max(viewWidth, viewHeight);

                if (rippleType != 2) {
                    maxRadius /= 2;
                }

                maxRadius -= ripplePadding;

                // Centred and type 1 ripples start at the middle; others start at the touch point.
                if ((centered || rippleType == 1)) {
                    centerX = getMeasuredWidth() / 2;
                    centerY = getMeasuredHeight() / 2;
                } else {
                    centerX = event.getX();
                    centerY = event.getY();
                }

                animating = true;

                // The cache is captured at the first type 1 ripple and reused for later ones.
                if (rippleType == 1 && drawingCache == null) {
                    drawingCache = getDrawingCache(true);
                }

                invalidate();

                performClick();
            }
        }

        // Every event, consumed or not, is passed to the child and reported as handled.
        child.onTouchEvent(event);

        return true;
    }
}
