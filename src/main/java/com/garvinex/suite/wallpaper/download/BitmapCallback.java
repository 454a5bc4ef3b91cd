/*
 * Callback for a decoded wallpaper bitmap, which may be null.
 */
package com.garvinex.suite.wallpaper.download;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
