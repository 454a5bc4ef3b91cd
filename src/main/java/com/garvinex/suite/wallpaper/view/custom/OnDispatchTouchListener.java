/*
 * Receives true when a touch gesture starts and false when it ends or is cancelled.
 */
package com.garvinex.suite.wallpaper.view.custom;

public interface OnDispatchTouchListener {
    void onDispatchTouch(boolean touchable);
}
