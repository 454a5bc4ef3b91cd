/*
 * Queried on a far pull-up release; true delays onSetWallpaper by 300 ms, false runs it at once.
 */
package com.garvinex.suite.wallpaper.view.custom;

public interface OnSetWallpaperListener {

    void onSetWallpaper();

    boolean canSetWallpaper();
}
