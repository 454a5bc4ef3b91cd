/*
 * Single no-argument callback that each layout keeps as interceptorListener.
 */
package com.garvinex.suite.wallpaper.view.custom;

public interface OnInterceptorListener {
    void onIntercept();
}
