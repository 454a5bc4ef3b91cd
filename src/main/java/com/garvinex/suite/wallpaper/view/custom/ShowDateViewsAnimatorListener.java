/*
 * Keeps the owner's isAnimating flag set for the length of an animation. When the animation ends,
 * it makes the fragment's mask image visible and runs the optional completion callback.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;

class ShowDateViewsAnimatorListener extends AnimatorListenerAdapter {

    final VipWallpaperPageView owner;
    final SingleWallpaperFragment target;
    final CompletionCallback callback;

    ShowDateViewsAnimatorListener(VipWallpaperPageView owner, SingleWallpaperFragment target, CompletionCallback callback) {
        this.owner = owner;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A null fragment or mask skips only the visibility step; the callback and flag reset
        // still run.
        if (target != null && target.getMaskImage() != null)
        {
            // VISIBLE reverses the GONE that HideViewAnimatorListener sets on the same mask image.
            target.getMaskImage().setVisibility(View.VISIBLE);
        }
        if (callback != null)
        {
            callback.onComplete();
        }
        // This is cleared after the callback, so code in onComplete still sees isAnimating as
        // true.
        owner.isAnimating = false;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        owner.isAnimating = true;
    }
}
