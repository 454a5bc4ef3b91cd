/*
 * End listener for the set built in VipWallpaperPageView.onHideSubToolViews. Its end handler is
 * empty, so nothing further happens when that set finishes.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SubToolAnimListener extends AnimatorListenerAdapter {
    final VipWallpaperPageView owner;

    SubToolAnimListener(VipWallpaperPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator anim) {
    }
}
