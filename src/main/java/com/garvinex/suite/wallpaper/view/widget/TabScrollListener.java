/*
 * Callback that receives the scroll position each time the tab container scrolls.
 */
package com.garvinex.suite.wallpaper.view.widget;

public interface TabScrollListener {
    public void onTabScrolled(float position);
}
