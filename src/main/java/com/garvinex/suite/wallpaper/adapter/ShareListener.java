/*
 * Callback that receives the ShareType of the share item the user clicked.
 */
package com.garvinex.suite.wallpaper.adapter;

public interface ShareListener {
    public void onShareSelected(ShareType type);
}
