/*
 * A RelativeLayout that runs its normal touch handling and then claims every touch, so touches on
 * it don't reach views behind it.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 拦截事件的view，防止事件透传
 */

public class InterceptorViewController extends RelativeLayout {

    public InterceptorViewController(Context context) {
        super(context);
    }

    public InterceptorViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptorViewController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);

        // Returning true even for DOWN keeps the whole gesture delivered here.
        return true;
    }
}
