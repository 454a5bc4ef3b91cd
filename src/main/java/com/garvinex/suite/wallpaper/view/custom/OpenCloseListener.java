/*
 * Callbacks PullDownLayout invokes when its scroll settles closed or opened.
 */
package com.garvinex.suite.wallpaper.view.custom;

public interface OpenCloseListener {
    void onOpened();
    void onClosed();
}
