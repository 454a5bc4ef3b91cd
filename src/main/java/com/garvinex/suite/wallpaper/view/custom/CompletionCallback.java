/*
 * Single-method callback that panel and date-view code call to signal that a step has been
 * reached.
 */
package com.garvinex.suite.wallpaper.view.custom;

public interface CompletionCallback {
    void onComplete();
}
