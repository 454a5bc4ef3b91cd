/*
 * Ends the unlock box fade-in. The box becomes VISIBLE only here, and clearing unlockAnimating
 * lets setVisibilityUnlockWithAnim start another fade-in after a later hide.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class UnlockShowListener extends AnimatorListenerAdapter {
    final VipWallpaperPageView owner;

    UnlockShowListener(VipWallpaperPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.unlockBox.setVisibility(View.VISIBLE);
        owner.unlockAnimating = false;
    }
}
