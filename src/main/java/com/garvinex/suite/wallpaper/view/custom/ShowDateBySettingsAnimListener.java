package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;

/**
 * End handler for playShowDateAnimation. It keeps contentBox and the cropped image visible and
 * reports done.
 */
class ShowDateBySettingsAnimListener
        extends AnimatorListenerAdapter {

    final WallpaperDetailDateView pager;
    final SingleWallpaperFragment currFragment;
    final CompletionCallback callback;

    ShowDateBySettingsAnimListener(WallpaperDetailDateView pager, SingleWallpaperFragment currFragment, CompletionCallback callback) {
        this.pager = pager;
        this.currFragment = currFragment;
        this.callback = callback;
    }

    /**
     * Also runs on cancel, so the callback fires and isAnimating is cleared even if the set is
     * interrupted.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        pager.contentBox.setVisibility(View.VISIBLE);
        if (currFragment != null && currFragment.computeCropImageUrl() != null) {
            currFragment.computeCropImageUrl().setVisibility(View.VISIBLE);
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
