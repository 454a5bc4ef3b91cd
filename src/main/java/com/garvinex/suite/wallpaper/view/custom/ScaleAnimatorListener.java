/*
 * Listener that animateTabSwitch attaches to each tab-scale AnimatorSet; its onAnimationEnd is
 * empty, so the end of the animation triggers nothing.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ScaleAnimatorListener extends AnimatorListenerAdapter
{
    final WallpaperGridView gridView;

    ScaleAnimatorListener(WallpaperGridView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
    }

}
