/*
 * Listens to the image-loader request made by loadImage. A completed load goes to
 * BitmapCheckThread for a background file check, unless the fragment is already destroyed, in
 * which case the bitmap is taken over only to be recycled. A failed load hides the progress bar
 * and shows a message chosen by the failure type.
 */
package com.garvinex.suite.wallpaper.daily;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.garvinex.suite.wallpaper.international.R;

class ImageLoadCallback implements ImageLoadingListener {

    final SingleWallpaperFragment owner;

    ImageLoadCallback(SingleWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if ( !owner.isDetachedFromActivity() ) {
            // Storing the bitmap as sourceBitmap before recycleBitmaps makes it get recycled
            // rather than left alive with nothing holding it.
            if ( owner.isDestroyed() ) {
                owner.sourceBitmap = loadedImage;
                owner.recycleBitmaps();
                return;
            } else {
                new BitmapCheckThread(this, loadedImage).start();
            }
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if ( !owner.isDetachedFromActivity() ) {
            if ( !owner.isDestroyed() ) {
                owner.progressBar.setVisibility(View.GONE);
                // Enum names are compared, so IO_ERROR gives the picture message and every other
                // failure type gives the wallpaper message.
                if ( failReason.getType().name().equals(FailReason.FailType.IO_ERROR.name()) ) {
                    owner.failText.setText(owner.getStringSafe(R.string.pic_load_fail));
                } else {
                    owner.failText.setText(owner.getStringSafe(R.string.wallpaper_load_fail));
                }
                owner.showLoadFailure();
            }
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // Unlike the other callbacks here, this one does not check for detach or destroy first.
        owner.progressBar.setVisibility(View.GONE);
    }
}
