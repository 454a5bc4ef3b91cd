package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;

/**
 * End handler for hideDateWithDesc. It hides contentBox and the cropped image, then reports done.
 */
class HideDateAnimListener
        extends AnimatorListenerAdapter {

    final WallpaperDetailDateView pager;
    final SingleWallpaperFragment currFragment;
    final CompletionCallback callback;

    HideDateAnimListener(WallpaperDetailDateView pager, SingleWallpaperFragment currFragment, CompletionCallback callback) {
        this.pager = pager;
        this.currFragment = currFragment;
        this.callback = callback;
    }

    /**
     * A cancelled set also calls this, so the hide and the callback still happen when the set is
     * interrupted.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        pager.contentBox.setVisibility(View.GONE);
        if (currFragment != null && currFragment.getMaskImage() != null) {
            currFragment.getMaskImage().setVisibility(View.GONE);
        }
        if (callback != null) {
            callback.onComplete();
        }
        pager.isAnimating = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        pager.isAnimating = true;
    }
}
