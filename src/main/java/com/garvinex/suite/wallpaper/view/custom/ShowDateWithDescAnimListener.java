/*
 * Listener for the set built in onShowDateViews, doing the same steps as
 * ShowDateBySettingsAnimListener. It raises isAnimating on start, then at the end shows contentBox
 * and the mask image, runs the callback and clears the flag.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;

class ShowDateWithDescAnimListener
        extends AnimatorListenerAdapter {

    final WallpaperDetailDateView detail;
    final SingleWallpaperFragment currFragment;
    final CompletionCallback callback;

    ShowDateWithDescAnimListener(WallpaperDetailDateView detail, SingleWallpaperFragment currFragment, CompletionCallback callback) {
        this.detail = detail;
        this.currFragment = currFragment;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        detail.contentBox.setVisibility(View.VISIBLE);
        if (currFragment != null && currFragment.getMaskImage() != null) {
            currFragment.getMaskImage().setVisibility(View.VISIBLE);
        }
        // The callback runs before isAnimating is cleared, so during the callback the detail still
        // reports an animation in progress.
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
