/*
 * Sets the owner's isAnimating flag for the span of a view-showing animation on
 * DateDescViewController.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;

/**
 * When the animation ends, makes the content box and the fragment's getMaskImage view
 * visible, then calls back.
 */
class ShowViewAnimListener extends AnimatorListenerAdapter
{
    final DateDescViewController owner;
    final SingleWallpaperFragment fragment;
    final CompletionCallback callback;

    ShowViewAnimListener(DateDescViewController owner, SingleWallpaperFragment imgFragment, CompletionCallback callback)
    {
        this.owner = owner;
        this.fragment = imgFragment;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        owner.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // contentBox is used without a null check, so it must be set before the animation ends.
        owner.contentBox.setVisibility(View.VISIBLE);
        if (fragment != null && fragment.getMaskImage() != null) {
            fragment.getMaskImage().setVisibility(View.VISIBLE);
        }
        if (callback != null)
            callback.onComplete();
        // Reset after the callback, so the callback runs while the owner still counts as
        // animating.
        owner.isAnimating = false;
    }
}
