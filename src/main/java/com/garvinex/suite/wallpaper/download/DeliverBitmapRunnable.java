/*
 * Hands the bitmap decoded by DecodeRunnable to its callback on the main looper's thread. The
 * bitmap may be null, and a null callback drops it.
 */
package com.garvinex.suite.wallpaper.download;

import android.graphics.Bitmap;

class DeliverBitmapRunnable implements Runnable {
    final DecodeRunnable task;
    final Bitmap bitmap;

    DeliverBitmapRunnable(DecodeRunnable task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if(task.callback!=null)
            task.callback.onBitmapLoaded(bitmap);
    }
}
