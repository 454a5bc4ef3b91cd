/*
 * FrameLayout that animates its own scroll offset with an overshoot Scroller (tension 1.2), so it
 * moves past the target and then settles back. smoothScrollTo starts the scroller and invalidates.
 * Each later computeScroll applies the scroller's current position and invalidates again until the
 * scroller is done. Every resulting scroll change reports scrollX to the listener.
 */
package com.garvinex.suite.wallpaper.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class ZMTabWidget extends FrameLayout {
    private Scroller scroller;
    private TabScrollListener tabScrollListener;

    public ZMTabWidget(Context context) {
        super(context);
        init();
    }

    public ZMTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZMTabWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        scroller = new Scroller(getContext(), new OvershootInterpolator(1.2f));
    }

    /**
     * Runs on every computeScroll in which the scroller is idle or has just finished.
     */
    private void disableChildDrawingCache() {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setDrawingCacheEnabled(false);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (!scroller.isFinished()) {
            if (scroller.computeScrollOffset()) {
                int oldx = getScrollX();
                int oldy = getScrollY();
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();

                // Calls scrollTo only when the position actually changed, which avoids redundant
                // onScrollChanged callbacks.
                if (oldx != x || oldy != y) {
                    scrollTo(x, y);
                }
                // Invalidating keeps frames coming, so computeScroll runs again until the
                // animation finishes.
                invalidate();
            } else {
                disableChildDrawingCache();
            }
        } else {
            disableChildDrawingCache();
        }
    }

    public TabScrollListener getOnTabScrollListener() {
        return tabScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (tabScrollListener != null) {
            // The int scrollX is widened to the float the listener expects.
            tabScrollListener.onTabScrolled(getScrollX());
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        // postInvalidate queues a redraw through the view's message queue after every jump.
        postInvalidate();
    }

    public void setOnTabScrollListener(TabScrollListener tabScrollListener) {
        this.tabScrollListener = tabScrollListener;
    }

    public void smoothScrollTo(int targetX) {
        // Default animation length is 300 ms.
        smoothScrollTo(targetX, 300);
    }

    public void smoothScrollTo(int targetX, int duration) {
        // Starts from the current offset with dx as the distance to the target; moving from
        // scrollX 100 to targetX 400 gives dx 300.
        scroller.startScroll(getScrollX(), getScrollY(), targetX - getScrollX(), getScrollY(), duration);
        invalidate();
    }

}
