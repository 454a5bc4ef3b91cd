/*
 * Single-method callback that DialogActionClickListener calls when its view is clicked.
 */
package com.garvinex.suite.wallpaper.view.custom;

public interface ActionCallback {
    public void onAction();
}
