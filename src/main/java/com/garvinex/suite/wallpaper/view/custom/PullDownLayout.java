/*
 * A frame layout that keeps a screen-wide panel above its own top and reveals it by scrolling its
 * contents to a negative scrollY, where 0 is closed and -pullDownHeight is fully open.
 * onInterceptTouchEvent takes a gesture from the children once it becomes a vertical drag.
 * onTouchEvent then moves the content with the finger and, on release, picks an open or closed
 * target from speed, travel and position. animateScrollBy hands that target to a Scroller, which
 * computeScroll steps frame by frame, and onTouchUp can settle the panel with an ObjectAnimator
 * instead. onScrollChanged reports progress on each scroll, and computeScroll reports the settled
 * state to the two listeners.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.ObjectAnimator;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.wallpaper.international.R;

public class PullDownLayout extends BaseBusFrameLayout {

    /**
     * Starts true and is reset to false on every DOWN seen by onInterceptTouchEvent. It turns true
     * once a move is mostly vertical and beyond touchSlop, and it is the value
     * onInterceptTouchEvent returns.
     */
    protected boolean intercepting = true;

    private ScrollProgressListener scrollListener;
    private OpenCloseListener openCloseListener;

    /**
     * pullDownView is the panel, kept above the visible area by a negative top margin until the
     * content scrolls down to it.
     */
    protected View pullDownView, emptyView;
    protected FrameLayout.LayoutParams pullDownParams;

    /**
     * The pointer recorded on DOWN; the release velocity is read for this pointer.
     */
    protected int activePointerId;
    /**
     * Finger travel in pixels, 25 dp, that a fast release must exceed before its direction decides
     * between open and close.
     */
    protected int triggerDistance;
    protected int pullDownWidth, pullDownHeight;
    /**
     * True while the scroll position is below 0 or is being animated to a point below 0. It is
     * written by scrollTo, animateScrollBy and onTouchUp.
     */
    protected boolean opened;
    protected float downX;
    /**
     * downY is where the gesture started and gives the total travel on release. lastY is the last
     * position used, so each move scrolls only by the distance since then.
     */
    protected float lastY, downY;

    protected Scroller scroller;

    /**
     * Static, so every instance shares it. It is used instead of the shorter fixed durations when
     * ScreenUtils.useShortAnimation is false.
     */
    protected static int scrollDuration = 600;
    //滚动条件
    protected int touchSlop;
    /**
     * The cap, in pixels per second, applied when the release velocity is computed.
     */
    protected int maxFlingVelocity;

    /**
     * Obtained lazily by either touch method, then recycled and cleared on release, so each
     * gesture gets a fresh tracker.
     */
    protected VelocityTracker velocityTracker;


    public PullDownLayout(FragmentActivity activity) {
        super(activity);
    }

    private void addEmptyView() {
        // onTouchEvent uses this view's top on the screen to decide whether a touch is consumed.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        addView(emptyView);
    }

    private void animateScrollBy(int dy, int duration) {
        // Clamps the target so it never ends above 0. From scrollY -300, a dy of 500 would end at
        // 200, so dy becomes 300 and the end point is 0.
        dy = (getScrollY() + dy) >= 0 ? -getScrollY() : dy;
        // opened follows the end point and is set before the animation starts, so isPullDownIng
        // reflects the destination at once.
        if (getScrollY() + dy == 0) {
            opened = false;
        } else {
            opened = true;
        }
        // The Scroller starts from the current position and moves by dy over the duration in
        // milliseconds. Nothing moves until computeScroll applies it.
        scroller.startScroll(getScrollX(), getScrollY(), getScrollX(),
                dy, duration);
        // Invalidating schedules a draw, and the draw calls computeScroll, which starts the frame
        // loop.
        invalidate();
    }

    /**
     * 添加下拉视图
     */
    private void addPullDownView() {
        pullDownView = getLayoutInflater().inflate(R.layout.view_controller_pull_down, null);
        // The view is inflated without a parent, so it usually has no layout params, and new ones
        // are built from the panel size.
        pullDownParams = (FrameLayout.LayoutParams) pullDownView.getLayoutParams();
        if (pullDownParams == null) {
            pullDownParams = new FrameLayout.LayoutParams(pullDownWidth, pullDownHeight);
        }
        pullDownParams.height = pullDownHeight;
        // A negative top margin equal to the height puts the panel just above the top edge. With a
        // height of 1920 it sits at -1920 and is fully shown when scrollY reaches -1920.
        pullDownParams.topMargin = -pullDownParams.height;
        pullDownParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        addView(pullDownView, pullDownParams);
    }

    /**
     * Drawing caches are turned on for every child while dragging. They are turned off again on
     * release and whenever the scroller is idle.
     */
    private void enableChildDrawingCache() {
        int count = getChildCount();
        View child;

        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            child.setDrawingCacheEnabled(true);
        }
    }

    private void disableChildDrawingCache() {
        int count = getChildCount();
        View child;

        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            child.setDrawingCacheEnabled(false);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the scroller still has steps, each call moves to the scroller's current point and
        // invalidates again, so the next frame repeats this.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            // scrollTo is skipped when the point hasn't moved, which avoids an extra scroll-change
            // callback.
            if (oldX != x || oldY != y) {
                scrollTo(x, y);
            }
            invalidate();
        } else {
            // This branch runs on every call made while the scroller is idle, not only once at the
            // end of an animation, so the listener can be told the same state repeatedly.
            disableChildDrawingCache();
            if (!opened) {
                if (openCloseListener != null) {
                    openCloseListener.onClosed();
                }
            } else {
                if (openCloseListener != null) {
                    openCloseListener.onOpened();
                }
            }
        }
    }

    @Override
    protected void initData() {
        scroller = new Scroller(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Uses the paging slop: the distance a finger must move before a drag counts.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // 25 dp in pixels: with density 3 this is 75.
        triggerDistance = (int) (ScreenUtils.getDensity(getApplicationContext()) * 25f);

        pullDownWidth = ScreenUtils.getScreenWidth(getApplicationContext());
        // The pull-down view starts at full screen height. updatePullDownHeight can change
        // this.
        pullDownHeight = ScreenUtils.getScreenHeight(getApplicationContext());
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initViews() {
        // The empty view is added first, so the panel, added second, is drawn above it. Both
        // methods read the sizes set in initData.
        addEmptyView();
        addPullDownView();
    }

    @Override
    protected void initWidgetActions() {

    }

    /**
     * 若已展开则关闭并返回true
     */
    public boolean closeIfOpened() {
        // Returns true only when a close was started. When the view isn't open, it returns opened,
        // which is false there.
        if (opened) {
            onClose();

            return true;
        } else {
            return opened;
        }
    }

    public boolean isPullDown() {
        // True only when fully open or beyond, for example during an overshoot past
        // -pullDownHeight.
        return Math.abs(getScrollY()) >= pullDownHeight;
    }

    public boolean isPullDownIng() {
        // Also true for any partial opening, since opened is set for every negative scroll.
        return opened;
    }

    public void onClose() {
        // Animates back to 0 in 400 ms, or in scrollDuration when short animation is off.
        if (ScreenUtils.useShortAnimation()) {
            animateScrollBy(-getScrollY(), 400);
        } else {
            animateScrollBy(-getScrollY(), scrollDuration);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The base result is discarded; interception depends only on intercepting.
        super.onInterceptTouchEvent(ev);

        final float x = ev.getX();
        final float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start values are recorded here too. When a child takes the DOWN, onTouchEvent
                // never sees it and relies on these values.
                this.downX = x;
                lastY = y;
                intercepting = false;

                activePointerId = MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev));
                downY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                // dx is measured from the DOWN point, but dy is measured from lastY, which only
                // moves on DOWN and at interception.
                final float dx = x - this.downX;
                final float dy = y - lastY;
                final float absDx = Math.abs(dx);
                final float absDy = Math.abs(dy);

                // A move takes over only when it is more vertical than horizontal and longer than
                // touchSlop. For example, 20 px down and 5 px across with a slop of 16 intercepts.
                if (absDy > absDx && absDy > touchSlop) {
                    intercepting = true;
                    // Resetting lastY here means onTouchEvent's first move scrolls from this
                    // point, not by the whole slop distance.
                    lastY = y;
                }

                break;
        }

        // Events seen before interception are added here, so the release velocity covers the whole
        // gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        return intercepting;
    }

    public void onReset() {
        // Snaps back to closed in 100 ms.
        animateScrollBy(-getScrollY(), 100);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            if (getScrollY() == 0) {
                scrollListener.onScrollProgress(0);
            } else {
                // Progress is the share of pullDownHeight scrolled: -480 of 1920 gives 0.25.
                // During an overshoot it can exceed 1.
                scrollListener.onScrollProgress(Math.abs(getScrollY() * 1f / pullDownHeight));
            }
        }
    }

    public void onScrollTo(int vpScrollY) {
        // The argument is negated, so a positive value pulls down, and a negative one becomes 0 in
        // scrollTo.
        scrollTo(getScrollX(), -vpScrollY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        final float x = ev.getX();
        final float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running animation, so the panel stays under the finger.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                lastY = y;
                activePointerId = MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev));
                downY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                enableChildDrawingCache();
                // Positive when the finger moves up. A downward move of 30 px gives -30 and
                // deepens the pull.
                float dy = lastY - y;
                lastY = y;
                float scrollY = getScrollY();
                float newY = scrollY + dy;
                final float top = 0f;
                final float bottom = -pullDownHeight;
                // While already pulled down, a further downward move is held at -pullDownHeight:
                // from -1900, a dy of -50 targets -1950, which becomes -1920. Upward moves past 0
                // are held by scrollTo.
                if (dy < 0 && scrollY < 0 ) {
                    if (newY > 0) {
                        newY = top;
                    } else if (newY < bottom) {
                        newY = bottom;
                    }
                } else if (dy > 0 && scrollY > 0) {
                    if (newY < 0) {
                        newY = top;
                    } else if (newY > -bottom) {
                        newY = -bottom;
                    }
                }
                scrollTo(getScrollX(), (int) newY);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                VelocityTracker velocity = this.velocityTracker;
                // 计算取每秒多少个像素点
                velocity.computeCurrentVelocity(1000, maxFlingVelocity);
                // Velocity in pixels per second for the pointer recorded on DOWN; it is positive
                // when moving down.
                final int initialVelocity = (int) VelocityTrackerCompat.getYVelocity(velocity, activePointerId);
                // Total travel of the gesture; a positive value means the finger moved down.
                final int deltaY = (int) (y - downY);

                int targetDy = 0;
                final int currScrollY = getScrollY();

                // A release faster than 600 px/s is treated as a fling.
                if (Math.abs(initialVelocity) > 600) {
                    // A fling that travelled more than triggerDistance follows its direction when
                    // partly open: up closes to 0, down opens fully. From -800 with a height of
                    // 1920, a downward fling gives a targetDy of -1120, ending at -1920.
                    if (Math.abs(deltaY) > triggerDistance) {
                        if (currScrollY < 0) {
                            if (deltaY < 0) {
                                targetDy = -currScrollY;
                            } else {
                                targetDy = -currScrollY - pullDownHeight;
                            }
                        } else if (currScrollY > 0) {
                            if (deltaY > 0) {
                                targetDy = -currScrollY;
                            } else {
                                targetDy = pullDownHeight - currScrollY;
                            }
                        }
                    } else {
                        // A short fling opens fully when the panel is partly open. When closed,
                        // the positive target is clamped to 0 by animateScrollBy, so the panel
                        // stays closed.
                        if (currScrollY < 0) {
                            targetDy = -currScrollY - pullDownHeight;
                        } else {
                            targetDy = pullDownHeight - currScrollY;
                        }
                    }
                } else {
                    // A slow release goes by position. With a height of 1920, under 480 closes,
                    // between 480 and 1440 follows the finger's direction, and over 1440 opens
                    // fully.
                    if (currScrollY < 0) {
                        if (Math.abs(currScrollY) < pullDownHeight / 4) {
                            targetDy = -currScrollY;
                        } else if (Math.abs(currScrollY) > pullDownHeight / 4
                                && Math.abs(currScrollY) < pullDownHeight * 3 / 4) {
                            if (deltaY > 0) {
                                targetDy = -currScrollY - pullDownHeight;
                            } else {
                                targetDy = -currScrollY;
                            }
                        } else if (Math.abs(currScrollY) > pullDownHeight * 3 / 4) {
                            targetDy = -currScrollY - pullDownHeight;
                        }
                    } else {
                        if (currScrollY <= pullDownHeight / 4) {
                            // The view isn't pulled down, so the target delta is 0 and it stays
                            // closed.
                            targetDy = -currScrollY;
                        } else if (currScrollY > pullDownHeight / 4) {
                            targetDy = pullDownHeight - currScrollY;
                        }
                    }
                }

                if (ScreenUtils.useShortAnimation()) {
                    animateScrollBy(targetDy, 400);
                } else {
                    animateScrollBy(targetDy, scrollDuration);
                }
                disableChildDrawingCache();
                // The tracker is recycled and cleared, so the next gesture obtains a new one.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        // The touch is consumed whenever it is above emptyView's top on the screen. Otherwise the
        // base result is returned.
        int[] position = new int[2];
        emptyView.getLocationOnScreen(position);
        return ev.getRawY() >= position[1] ? handled : true;
    }

    /**
     * With needReturn set, open chooses a full open with a 300 ms overshoot or a close.
     * Otherwise the view settles by position: under a quarter of pullDownHeight closes, over a
     * quarter opens fully.
     */
    public void onTouchUp(boolean needReturn, boolean open) {
        int currScrollY = getScrollY();
        if (needReturn) {
            if (open) {
                opened = true;

                // Animating the scrollY property goes through scrollTo on each frame, so progress
                // callbacks still fire. The 0.8 overshoot can carry the panel briefly past
                // -pullDownHeight, since scrollTo only clamps above 0.
                ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollY", -pullDownHeight);
                animator.setDuration(300);
                animator.setInterpolator(new OvershootInterpolator(0.8f));
                animator.start();
            } else {
                opened = false;
                if (ScreenUtils.useShortAnimation()) {
                    animateScrollBy(-currScrollY, 200);
                } else {
                    animateScrollBy(-currScrollY, scrollDuration);
                }
            }
        } else {
            if (Math.abs(currScrollY) < pullDownHeight / 4) {
                opened = false;
                int targetDy = -currScrollY;

                if (ScreenUtils.useShortAnimation()) {
                    animateScrollBy(targetDy, 400);
                } else {
                    animateScrollBy(targetDy, scrollDuration);
                }
            } else if (Math.abs(currScrollY) > pullDownHeight / 4) {
                opened = true;

                ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollY", -pullDownHeight);
                animator.setDuration(300);
                animator.setInterpolator(new OvershootInterpolator(0.8f));
                animator.start();
            }
        }
    }

    /***
     * 保证不会过度滚动
     */
    @Override
    public void scrollTo(int x, int y) {
        // Keeps opened in step with every scroll, including scrolls from the scroller and from
        // animators; a y above 0 is clamped to 0, which is closed.
        if (y >= 0) {
            opened = false;
        } else {
            opened = true;
        }
        super.scrollTo(x, y >= 0 ? 0 : y);
        // postInvalidate queues a redraw and may be called from any thread.
        postInvalidate();
    }

    /**
     * 设置滚动进度监听
     */
    public void setOnScrollListener(ScrollProgressListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Sets the height used for the panel, the open position, the release thresholds and the
     * progress. The margin follows so the panel stays just above the top. initViews must have run
     * first, since pullDownView is used.
     */
    public void updatePullDownHeight(int avaliableArea) {
        //隐藏边框View的高度
        pullDownHeight = avaliableArea;
        if (pullDownParams == null) {
            pullDownParams = new FrameLayout.LayoutParams(pullDownWidth, pullDownHeight);
        }
        pullDownParams.height = pullDownHeight;
        pullDownParams.topMargin = -pullDownParams.height;
        // Re-lays out the panel so the new size and margin take effect.
        pullDownView.requestLayout();
    }
}
