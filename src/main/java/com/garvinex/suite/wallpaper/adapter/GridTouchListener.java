/*
 * Records where each touch on a grid cell starts and, on release, whether it moved beyond the
 * adapter's touch slop, so ItemClickListener can drop drags.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

class GridTouchListener implements View.OnTouchListener {
    final ImageGridAdapter adapter;

    GridTouchListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                adapter.moved = false;
                adapter.touchDownPoint.set((int) motionEvent.getX(), (int) motionEvent.getY());
                break;

            case MotionEvent.ACTION_UP:
                Point curPoint = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                adapter.moved = adapter.isMovedBeyondSlop(adapter.touchDownPoint, curPoint);
                break;
        }

        // Returning false lets the view handle the touch itself, so its click still fires after
        // moved is updated.
        return false;
    }

}
