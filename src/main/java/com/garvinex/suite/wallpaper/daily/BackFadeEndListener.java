/*
 * Runs when the fade toward the back image in animateToBlur ends, leaving the front image at seek
 * 0 and the back image at seek 1, the reverse of their starting values.
 */
package com.garvinex.suite.wallpaper.daily;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BackFadeEndListener extends AnimatorListenerAdapter {

    final SingleWallpaperFragment owner;

    BackFadeEndListener(SingleWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.frontImage.setSeek(0f);
        owner.backImage.setSeek(1f);
    }

}
