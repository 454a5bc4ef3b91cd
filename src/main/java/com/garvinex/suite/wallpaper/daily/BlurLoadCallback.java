/*
 * Receives the bitmap requested by setSlideProgress, keeps it as blurBitmap so recycleBitmaps can
 * free it, and puts it in the back image.
 */
package com.garvinex.suite.wallpaper.daily;

import android.graphics.Bitmap;

import com.garvinex.suite.wallpaper.download.BitmapCallback;

class BlurLoadCallback implements BitmapCallback {

    final SingleWallpaperFragment owner;

    BlurLoadCallback(SingleWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        owner.blurBitmap = bitmap;
        owner.backImage.setImageBitmap(bitmap);
    }
}
