/*
 * Pull-to-refresh ViewPager whose inner ViewPager gets a FillSpeedScroller with a 0.8 overshoot
 * and a fixed 350 ms duration. Every constructor calls initScroller after super, so the
 * refreshable view already exists when its scroller is swapped. As a result, every page settle
 * overshoots slightly and takes the same time, whatever the distance or fling speed.
 */
package com.garvinex.suite.wallpaper.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import com.handmark.pulltorefresh.library.PullToRefreshBase.AnimationStyle;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.lang.reflect.Field;

public class PullToRefreshFillSpeedViewPager extends com.handmark.pulltorefresh.extras.viewpager.PullToRefreshViewPager {

    public PullToRefreshFillSpeedViewPager(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        initScroller();
    }

    public PullToRefreshFillSpeedViewPager(Context context, Mode mode) {
        super(context, mode);
        initScroller();
    }

    public PullToRefreshFillSpeedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public PullToRefreshFillSpeedViewPager(Context context) {
        super(context);
        initScroller();
    }

    /**
     * Replaces the inner ViewPager's private mScroller through reflection; any failure, such as
     * a missing field, is printed and swallowed so construction still completes.
     */
    private void initScroller() {
        try {
            // The lookup uses ViewPager.class because getDeclaredField sees only fields declared
            // by that exact class, not its subclasses.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);

            FillSpeedScroller mScroller = new FillSpeedScroller(this, getContext(), new OvershootInterpolator(0.8f));
            // FillSpeedScroller ignores the durations ViewPager requests, so this 350 ms applies
            // to every page scroll.
            mScroller.setDuration(350);
            scrollerField.set(getRefreshableView(), mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
