package com.garvinex.suite.wallpaper.daily;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

/**
 * Records the touch-down point in owner.touchDownPoint. On release, touchMoved is set when the
 * finger moved beyond touchSlop, so the click that follows is ignored. Returns false so click and
 * long-click still fire.
 */
class ScrollTouchListener implements View.OnTouchListener {

    final SingleWallpaperFragment owner;

    ScrollTouchListener(SingleWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.touchMoved = false;
                owner.touchDownPoint.set((int) ev.getX(), (int) ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                Point upPoint = new Point((int) ev.getX(), (int) ev.getY());
                owner.touchMoved = owner.isTouchMoved(owner.touchDownPoint, upPoint);

                break;
            default:
                break;
        }
        return false;
    }
}
