package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;

/**
 * Keeps the owner marked as animating while a hide runs. At the end it hides the content box and
 * the fragment's getMaskImage view, then calls back.
 */
class HideViewAnimListener extends AnimatorListenerAdapter
{
    final DateDescViewController owner;
    final SingleWallpaperFragment fragment;
    final CompletionCallback callback;

    HideViewAnimListener(DateDescViewController owner, SingleWallpaperFragment imgFragment, CompletionCallback callback)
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
        owner.contentBox.setVisibility(View.GONE);

        if (fragment != null && fragment.getMaskImage() != null) {
            fragment.getMaskImage().setVisibility(View.GONE);
        }
        if (callback != null) {
            callback.onComplete();
        }
        // Reset after the callback, so the callback still sees the owner as animating.
        owner.isAnimating = false;
    }
}
