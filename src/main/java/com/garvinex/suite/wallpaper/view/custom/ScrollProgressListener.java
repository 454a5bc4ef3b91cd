/*
 * Receives pull-down progress as a fraction: 0 when closed, 1 at pullDownHeight.
 */
package com.garvinex.suite.wallpaper.view.custom;

public interface ScrollProgressListener {
    public void onScrollProgress(float scrollY);
}
