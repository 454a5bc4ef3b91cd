package com.garvinex.library.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Tells RippleView.onTouchEvent that a touch was a single tap, which starts the ripple.
 */
class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {

    final RippleView view;

    RippleGestureListener(RippleView view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
