/*
 * Receives each frame's interpolated time from FlipAnimation before the view is rotated.
 */
package com.garvinex.suite.wallpaper.animation;

public interface FlipListener {

    public abstract void onFlipProgress(float flipProgress);
}
