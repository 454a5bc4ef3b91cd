/*
 * Tracks fadeImage's fade-in the same way ShowDateAnimListener tracks its set: start raises the
 * owner's animating flag, and end, also reached through cancel, makes the mask image VISIBLE, runs
 * the optional callback and clears the flag.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;

class ShowImageAnimListener extends AnimatorListenerAdapter {

    final WallpaperPreviewFragment owner;
    final SingleWallpaperFragment image;
    final CompletionCallback callback;

    ShowImageAnimListener(WallpaperPreviewFragment owner, SingleWallpaperFragment image, CompletionCallback callback) {
        this.owner = owner;
        this.image = image;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (image != null && image.getMaskImage() != null) {
            image.getMaskImage().setVisibility(View.VISIBLE);
        }

        if (callback != null) {
            callback.onComplete();
        }

        // Cleared after the callback, so the flag still reads true while the callback runs.
        owner.animating = false;
    }


    @Override
    public void onAnimationStart(Animator animation) {
        owner.animating = true;
    }
}
