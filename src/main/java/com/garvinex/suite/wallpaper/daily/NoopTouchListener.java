/*
 * Set on the list by setListTouchListener; returning false leaves every touch event to the list's
 * own handling.
 */
package com.garvinex.suite.wallpaper.daily;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener {

    final PullRefreshFragment owner;

    NoopTouchListener(PullRefreshFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
