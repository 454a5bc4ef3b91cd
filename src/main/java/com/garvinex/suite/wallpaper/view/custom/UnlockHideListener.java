/*
 * Ends the unlock box fade-out by making the box INVISIBLE, which lets setVisibilityUnlockWithAnim
 * accept the next show request. It leaves unlockAnimating untouched.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class UnlockHideListener extends AnimatorListenerAdapter {
    final VipWallpaperPageView owner;

    UnlockHideListener(VipWallpaperPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.unlockBox.setVisibility(View.INVISIBLE);
    }
}
