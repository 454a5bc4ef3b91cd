/*
 * Scroller that always animates for its own stored duration, 1000 ms unless set otherwise. Both
 * startScroll overloads ignore any duration the caller passes and forward the field instead, so a
 * host pager's distance-based timing is replaced by one fixed length.
 */
package com.garvinex.suite.wallpaper.view.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FillSpeedScroller extends Scroller {

    private int duration = 1000;
    final PullToRefreshFillSpeedViewPager pager;

    public FillSpeedScroller(PullToRefreshFillSpeedViewPager pager,
                             Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.pager = pager;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is deliberately ignored in favor of this.duration.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
