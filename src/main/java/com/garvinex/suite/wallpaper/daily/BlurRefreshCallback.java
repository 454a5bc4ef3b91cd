/*
 * Receives the bitmap requested by animateToBlur, keeps it as blurBitmap so recycleBitmaps can
 * free it, and puts it in the back image.
 */
package com.garvinex.suite.wallpaper.daily;

import android.graphics.Bitmap;

import com.garvinex.suite.wallpaper.download.BitmapCallback;

class BlurRefreshCallback implements BitmapCallback {

    final SingleWallpaperFragment owner;

    BlurRefreshCallback(SingleWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bmp) {
        owner.blurBitmap = bmp;
        owner.backImage.setImageBitmap(bmp);
    }
}
