/*
 * Decodes a cached file from the loader's cache directory on the loader's executor, then hands the
 * result to the main-looper handler for delivery.
 */
package com.garvinex.suite.wallpaper.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

class DecodeRunnable implements Runnable {
    final WallpaperImageLoader loader;
    final String fileName;
    final BitmapCallback callback;

    DecodeRunnable(WallpaperImageLoader loader, String fileName, BitmapCallback loadCallback) {
        this.loader = loader;
        this.fileName = fileName;
        this.callback = loadCallback;
    }

    @Override
    public void run() {
        // BitmapFactory.decodeFile returns null when the file is missing or can't be decoded, and
        // that null is still delivered.
        Bitmap bitmap = BitmapFactory.decodeFile(loader.cacheDir + File.separator + fileName);
        loader.mainHandler.post(new DeliverBitmapRunnable(this, bitmap));
    }
}
