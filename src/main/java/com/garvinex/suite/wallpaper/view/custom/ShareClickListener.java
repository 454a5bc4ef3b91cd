/*
 * Callbacks the share panel makes for its item actions and for the start and end of hiding.
 */
package com.garvinex.suite.wallpaper.view.custom;

public interface ShareClickListener {
    public void onDownload();

    public void onShare(String shareRef);

    public void onHideStart();

    public void onHideEnd();

    public void onLocker();

    public void onSetWallpaper();
}
