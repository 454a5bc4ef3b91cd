/*
 * Cancels the owning WallpaperTargetDialog once the 300 ms delay posted by TogetherClickListener
 * has passed.
 */
package com.garvinex.suite.wallpaper.view.custom;

class TogetherDismissRunnable implements Runnable {
    final TogetherClickListener owner;

    TogetherDismissRunnable(final TogetherClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.owner.cancel();
    }
}
