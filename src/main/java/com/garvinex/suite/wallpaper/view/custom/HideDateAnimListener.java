/*
 * Listener for the set built in hideDateWithDesc. It raises the detail's isAnimating flag when the
 * set starts. At the end it hides contentBox and the fragment's mask image, runs the completion
 * callback and clears the flag.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;

class HideDateAnimListener
        extends AnimatorListenerAdapter {

    final WallpaperDetailDateView detail;
    final SingleWallpaperFragment currFragment;
    final CompletionCallback callback;

    HideDateAnimListener(WallpaperDetailDateView detail, SingleWallpaperFragment currFragment, CompletionCallback callback) {
        this.detail = detail;
        this.currFragment = currFragment;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also fires when the set is cancelled, so a hide cut short by a show
        // method still sets these views GONE. The show methods set them VISIBLE again after
        // starting.
        detail.contentBox.setVisibility(View.GONE);
        if (currFragment != null && currFragment.getMaskImage() != null) {
            currFragment.getMaskImage().setVisibility(View.GONE);
        }
        if (callback != null) {
            callback.onComplete();
        }
        detail.isAnimating = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        detail.isAnimating = true;
    }
}
