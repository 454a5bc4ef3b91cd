/*
 * A GridView that runs its normal touch handling but reports every touch as not consumed.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 处理触摸后不消费事件的Grid
 */

public class InterceptorGridViewController extends GridView {
    public InterceptorGridViewController(Context context) {
        super(context);
    }

    public InterceptorGridViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptorGridViewController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        // When no child claims an event, this false result passes it to the parent's handling, and
        // a DOWN left unclaimed means the rest of that gesture isn't sent here.
        return false;
    }
}
