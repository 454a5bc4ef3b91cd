/*
 * Receives the new total VIP key count after each change.
 */
package com.garvinex.suite.wallpaper.download;

public interface KeyCountListener {
    void onCountChanged(int keyCount);
}
