/*
 * Animator listener that hides the owning fragment's time tips card once an animation ends. GONE
 * also frees the card's layout space. The start, cancel and repeat callbacks do nothing.
 */
package com.garvinex.suite.wallpaper.daily;

import android.animation.Animator;
import android.view.View;

class HideOnAnimationEndListener implements Animator.AnimatorListener {
    final WallpaperListFragment fragment;

    HideOnAnimationEndListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.timeTipsCard.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
