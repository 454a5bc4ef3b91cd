/*
 * Runnable posted by OpenAdClickListener that reaches the fragment through that listener and plays
 * its unlock animation.
 */
package com.garvinex.suite.wallpaper.daily;

class UnlockAnimationRunnable implements Runnable {
    final OpenAdClickListener clickListener;

    UnlockAnimationRunnable(OpenAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.fragment.playUnlockAnimation();
    }
}
