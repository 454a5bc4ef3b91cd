/*
 * Empty end listener for the restore set in onHideSubToolViews; unlike the other listeners here it
 * never changes the owner's animating flag.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NoOpAnimListener extends AnimatorListenerAdapter {

    final WallpaperPreviewFragment owner;

    NoOpAnimListener(WallpaperPreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }
}
