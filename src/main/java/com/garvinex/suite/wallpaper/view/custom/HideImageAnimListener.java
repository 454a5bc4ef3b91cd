/*
 * Tracks a fade-out of the current page's mask image: on start it raises the owner's animating
 * flag; on end, which AnimatorSet also reaches through cancel, it makes the mask image GONE, runs
 * the optional callback and then clears the flag.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;

class HideImageAnimListener extends AnimatorListenerAdapter {

    final WallpaperPreviewFragment owner;
    final SingleWallpaperFragment image;
    final CompletionCallback callback;

    HideImageAnimListener(WallpaperPreviewFragment owner, SingleWallpaperFragment image, CompletionCallback callback) {
        this.owner = owner;
        this.image = image;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Image or mask may be null when no page fragment existed as the set was built.
        if (image != null && image.getMaskImage() != null) {
            image.getMaskImage().setVisibility(View.GONE);
        }

        if (callback != null) {
            callback.onComplete();
        }

        owner.animating = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.animating = true;
    }
}
